package sic.software.utastationsfinder.data.dataobjects

import android.graphics.Color

/**
 * Colours of the map icons: the CI colour, the dark body and the light outline.
 */
class Customizations(
        val ci: Int = Color.parseColor(Constants.DEFAULT_CI),
        val secondaryDark: Int = Color.parseColor(Constants.DEFAULT_SECONDARY_DARK),
        val primaryLight: Int = Color.parseColor("#ffffff"))
