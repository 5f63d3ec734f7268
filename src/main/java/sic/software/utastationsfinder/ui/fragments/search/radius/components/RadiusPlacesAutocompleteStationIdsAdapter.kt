/*
 * Feeds one list that merges place suggestions and stations. Callers assign searchLocations and
 * stations separately, and each setter redraws the whole list. Binding splits the positions
 * between the two lists so that suggestions always come before stations. Row taps go to the
 * listener that matches the item's type.
 */
package sic.software.utastationsfinder.ui.fragments.search.radius.components

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.dataobjects.SearchLocation

class RadiusPlacesAutocompleteStationIdsAdapter(
    private val searchLocationListener: (SearchLocation) -> Unit,
    private val stationListener: (Station) -> Unit
) : RecyclerView.Adapter<RadiusPlacesAutocompleteStationIdsViewHolder>() {

    /**
     * Assigning any list, even one equal to the current one, triggers a full redraw.
     */
    var searchLocations: List<SearchLocation> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var stations: List<Station> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RadiusPlacesAutocompleteStationIdsViewHolder = LayoutInflater
        .from(parent.context)
        .inflate(
            R.layout.layout_search_radius_view_holder_places_autocomplete_station_ids,
            parent,
            false
        )
        .let { RadiusPlacesAutocompleteStationIdsViewHolder(it, searchLocationListener, stationListener) }

    override fun onBindViewHolder(holder: RadiusPlacesAutocompleteStationIdsViewHolder, position: Int) {
        // Search locations come first, followed by the stations
        val s = searchLocations.size
        when {
            position < s -> holder.onBind(searchLocations[position])
            // For example, with 2 locations, position 2 maps to stations[0] and position 4 maps to
            // stations[2].
            position >= s  -> holder.onBind(stations[position - s])
        }
    }

    override fun getItemCount(): Int = stations.size + searchLocations.size
}
