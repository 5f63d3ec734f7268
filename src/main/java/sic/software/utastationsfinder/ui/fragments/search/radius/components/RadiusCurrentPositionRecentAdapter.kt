/*
 * Feeds a list that shows an optional current-location row followed by recent radius searches. The
 * owner pushes data through updateRecentRadius and updateUserLocation, and each of them redraws
 * the whole list. Binding then picks which holder overload to call for each row. Taps go back to
 * the owner through the two callbacks passed in.
 */
package sic.software.utastationsfinder.ui.fragments.search.radius.components

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.RecentRadius
import sic.software.utastationsfinder.data.utils.inflate

class RadiusCurrentPositionRecentAdapter(
    private val recentCallback: (RecentRadius) -> Unit,
    private val currentCallback: (LatLng) -> Unit,
) : RecyclerView.Adapter<RadiusCurrentPositionRecentViewHolder>() {

    /**
     * Stays null until updateUserLocation is called. After that it can only be replaced, so the
     * extra first row stays from then on.
     */
    private var currentPosition: LatLng? = null
    private var recentRadiusResults: List<RecentRadius> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RadiusCurrentPositionRecentViewHolder = parent
        .inflate(
            R.layout.layout_search_radius_view_holder_current_position_recent
        )
        .let { RadiusCurrentPositionRecentViewHolder(it, recentCallback, currentCallback) }

    override fun onBindViewHolder(holder: RadiusCurrentPositionRecentViewHolder, position: Int) {
        // When the user location is known, it occupies the first row and shifts the recent entries by one
        currentPosition?.let {
            if (position == 0) {
                holder.onBind(it)
            } else {
                // For example, with a location and three recents, position 2 shows
                // recentRadiusResults[1].
                holder.onBind(recentRadiusResults[position - 1])
            }
        } ?: run { holder.onBind(recentRadiusResults[position]) }

    }

    /**
     * Adds one row for the location when it is known: three recents give 4 rows with a location
     * and 3 without.
     */
    override fun getItemCount() = currentPosition?.run { recentRadiusResults.size + 1 }
        ?: recentRadiusResults.size

    fun updateRecentRadius(recentRadius: List<RecentRadius>) {
        recentRadiusResults = recentRadius
        notifyDataSetChanged()
    }

    fun updateUserLocation(location: LatLng) {
        currentPosition = location
        notifyDataSetChanged()
    }
}
