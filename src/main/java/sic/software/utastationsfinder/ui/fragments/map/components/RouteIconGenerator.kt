/*
 * Builds the origin and destination pins for a route from an inflated layout with an outline, a
 * body and an inner icon. The three views are found once in the constructor. iconForRoute picks
 * the start or finish drawable and tints the outline and icon with secondaryColor and the body
 * with primaryColor. It then renders the layout. updateCustomizations changes only icons made
 * afterwards.
 */
package sic.software.utastationsfinder.ui.fragments.map.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.google.maps.android.ui.IconGenerator

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.dataobjects.Customizations

class RouteIconGenerator(context: Context): IconGenerator(context) {

    /**
     * These defaults are the same values StationClusterRenderer.customize passes: secondaryDark
     * for the pin body and primaryLight for the outline and icon.
     */
    private var primaryColor = Customizations().secondaryDark
    private var secondaryColor = Customizations().primaryLight

    private lateinit var outlinePinImageView: ImageView
    private lateinit var pinImageView: ImageView
    private lateinit var iconImageView: ImageView

    init {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout: View? = mInflater.inflate(R.layout.layout_map_marker_origin_destination, null)
        if(layout != null) {
            outlinePinImageView = layout.findViewById(R.id.id_image_view_map_marker_origin_destination_marker_outline)
            pinImageView = layout.findViewById(R.id.id_image_view_map_marker_origin_destination_marker)
            iconImageView = layout.findViewById(R.id.id_image_view_map_marker_origin_destination_icon)
            setContentView(layout)
        }
        setBackground(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    fun updateCustomizations(primaryColor: Int, secondaryColor: Int) {
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
    }

    fun iconForRoute(isOrigin: Boolean): Bitmap {
        // The drawable is set on every call because one ImageView serves both ends of the route.
        // true gives the start icon and false gives the finish icon.
        if(isOrigin) iconImageView.setImageResource(R.drawable.ic_route_start) else iconImageView.setImageResource(R.drawable.ic_route_finish)
        outlinePinImageView.setColorFilter(secondaryColor)
        pinImageView.setColorFilter(primaryColor)
        iconImageView.setColorFilter(secondaryColor)
        return makeIcon()
    }
}
