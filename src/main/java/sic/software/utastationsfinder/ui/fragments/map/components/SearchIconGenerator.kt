/*
 * Renders the filled search-spot icon from a single untinted ImageView on a transparent
 * background, setting the drawable again on each call before making the bitmap.
 */
package sic.software.utastationsfinder.ui.fragments.map.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import com.google.maps.android.ui.IconGenerator

import sic.software.utastationsfinder.R

class SearchIconGenerator(context: Context): IconGenerator(context) {

    private val searchImageView = ImageView(context)

    init {
        setContentView(searchImageView)
        setBackground(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    /**
     * Takes no colors and changes nothing, yet StationClusterRenderer.customize still calls it
     * alongside the other generators.
     */
    fun updateCustomizations() {
        // NOT NECESSARY
    }

    fun iconForLocation(): Bitmap {
        searchImageView.setImageResource(R.drawable.ic_location_spot_filled)
        return makeIcon()
    }
}
