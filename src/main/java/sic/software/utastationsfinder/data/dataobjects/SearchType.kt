/*
 * Names the three query modes a Search can run in.
 */
package sic.software.utastationsfinder.data.dataobjects

enum class SearchType {
    RADIUS, ROUTE, STATION_ID
}
