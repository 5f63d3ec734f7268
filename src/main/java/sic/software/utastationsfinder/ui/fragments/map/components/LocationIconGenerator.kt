/*
 * Renders the marker icons for the user's location and for a searched spot, tinted with the ci
 * color. Both icons come from one shared ImageView on a transparent background. Each call sets the
 * drawable and the tint before rendering, so the two methods can alternate on the same instance.
 */
package sic.software.utastationsfinder.ui.fragments.map.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import com.google.maps.android.ui.IconGenerator

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.dataobjects.Customizations

class LocationIconGenerator(context: Context): IconGenerator(context) {

    private val locationImageView = ImageView(context)
    private var ciColor: Int = Customizations().ci

    init {
        setContentView(locationImageView)
        setBackground(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    /**
     * Only icons rendered after this call use the new tint.
     */
    fun updateCustomizations(ci: Int) {
        this.ciColor = ci
    }

    fun iconForLocation(): Bitmap {
        locationImageView.setImageResource(R.drawable.ic_location)
        locationImageView.setColorFilter(ciColor)
        return makeIcon()
    }

    fun iconForSearch(): Bitmap {
        locationImageView.setImageResource(R.drawable.ic_location_spot)
        locationImageView.setColorFilter(ciColor)
        return makeIcon()
    }
}
