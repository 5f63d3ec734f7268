package sic.software.utastationsfinder.data.dataobjects

import android.graphics.Color

/**
 * Colours of the map icons: the CI colour, the dark body and the light outline.
 */
class Customizations(
        val ci: Int = Color.parseColor("#e1081c"),
        val secondaryDark: Int = Color.parseColor("#4b4b4b"),
        val primaryLight: Int = Color.parseColor("#ffffff"))
