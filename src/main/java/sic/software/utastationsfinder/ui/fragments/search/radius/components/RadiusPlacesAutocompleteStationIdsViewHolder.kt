/*
 * Draws one row of the merged suggestion and station list and wires its tap to the listener for
 * that item's type. Both onBind overloads write all three views and reset the click listener, so a
 * recycled row keeps nothing from its previous item.
 */
package sic.software.utastationsfinder.ui.fragments.search.radius.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.dataobjects.SearchLocation

class RadiusPlacesAutocompleteStationIdsViewHolder(
    itemView: View,
    private val searchLocationListener: (SearchLocation) -> Unit,
    private val stationListener: (Station) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView =
        itemView.findViewById(R.id.id_image_view_radius_search_view_holder)
    private val titleTextView: TextView =
        itemView.findViewById(R.id.id_text_view_radius_search_view_holder_title)
    private val detailTextView: TextView =
        itemView.findViewById(R.id.id_text_view_radius_search_view_holder_detail)


    fun onBind(searchLocation: SearchLocation) {
        titleTextView.text = searchLocation.text
        // Cleared because a recycled row may still hold a station name from an earlier bind.
        detailTextView.text = ""
        imageView.setImageResource(R.drawable.ic_list_pin)
        itemView.setOnClickListener { searchLocationListener(searchLocation) }
    }

    fun onBind(station: Station) {
        // The station id is shown as the title, with the station name in the detail line below.
        titleTextView.text = station.id.toString()
        detailTextView.text = station.name
        imageView.setImageResource(R.drawable.ic_list_station)
        itemView.setOnClickListener { stationListener(station) }
    }
}
