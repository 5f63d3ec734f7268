/*
 * Names the brand color roles that colorForCustomColor resolves to repository colors.
 */
package sic.software.utastationsfinder.ui.helpers

enum class CustomColor {
    CI,
    PRIMARY_FOREGROUND,
    PRIMARY_BACKGROUND,
    SECONDARY_LIGHT,
    SECONDARY_MEDIUM,
    SECONDARY_DARK
}
