/*
 * Declares an empty public final class that has no members at all.
 */
package sic.software.utastationsfinder.data.database.entities

public final class FavoriteRadiusExternalSyntheticBackport0 {
}
