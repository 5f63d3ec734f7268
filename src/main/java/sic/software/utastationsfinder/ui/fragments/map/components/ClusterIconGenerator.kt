/*
 * Draws the bitmap for a group of stations as a two-tone pin showing how many stations the group
 * holds. The layout is inflated once in the constructor and its three views are kept. Each call to
 * iconForStationCluster recolors those same views with the current colors and renders them.
 * Because of this, updateCustomizations only changes icons made after it is called.
 */
package sic.software.utastationsfinder.ui.fragments.map.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.ui.IconGenerator

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.dataobjects.Customizations

class ClusterIconGenerator(context: Context): IconGenerator(context) {

    private var primaryColor = Customizations().secondaryDark
    private var secondaryColor = Customizations().primaryLight

    private lateinit var outlinePinImageView: ImageView
    private lateinit var pinImageView: ImageView
    private lateinit var countTextView: TextView

    init {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout: View? = mInflater.inflate(R.layout.layout_map_marker_cluster, null)
        // The views are assigned only when the layout inflates, and iconForStationCluster relies
        // on them being set.
        if(layout != null) {
            outlinePinImageView = layout.findViewById(R.id.id_image_view_pin_outline)
            pinImageView = layout.findViewById(R.id.id_image_view_pin)
            countTextView = layout.findViewById(R.id.id_text_view_station_count)
            setContentView(layout)
        }
        // A transparent background replaces the generator's default bubble, so only the pin shape
        // shows.
        setBackground(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    fun updateCustomizations(primaryColor: Int, secondaryColor: Int) {
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
    }

    fun iconForStationCluster(stationCluster: Cluster<StationClusterItem>): Bitmap {
        outlinePinImageView.setColorFilter(secondaryColor)
        pinImageView.setColorFilter(primaryColor)
        countTextView.setTextColor(secondaryColor)
        // For example, a cluster of 7 stations shows "7". The outline and the count share
        // secondaryColor, and the pin body uses primaryColor.
        countTextView.text = stationCluster.size.toString()
        return makeIcon()
    }
}
