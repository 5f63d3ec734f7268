/*
 * Feeds a RecyclerView with an optional current-location row followed by the recent routes, and
 * passes taps back through the two callbacks given to the constructor. The two update methods
 * replace the stored state and redraw the whole list. getItemCount and onBindViewHolder both check
 * currentPosition, so the row count and the index shift always agree.
 */
package sic.software.utastationsfinder.ui.fragments.search.route.components

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.RecentRoute
import sic.software.utastationsfinder.data.utils.inflate

class RouteCurrentPositionRecentAdapter(private val recentCallback: (RecentRoute) -> Unit,
                                        private val currentCallback: (LatLng) -> Unit) : RecyclerView.Adapter<RouteCurrentPositionRecentViewHolder>() {

    private var recentRouteList : List<RecentRoute> = emptyList()
    private var currentPosition : LatLng? = null

    /**
     * Keeps the given list as it is and redraws every row. With an empty list, the only row left
     * is the location row, and only if a location has been set.
     */
    fun updateRecentRoute(recentRoute: List<RecentRoute>) {
        recentRouteList = recentRoute
        notifyDataSetChanged()
    }

    fun updateUserLocation(location: LatLng) {
        currentPosition = location
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteCurrentPositionRecentViewHolder {
        return RouteCurrentPositionRecentViewHolder(parent.inflate(R.layout.layout_search_route_view_holder_current_position_recent),
            recentCallback, currentCallback)
    }

    override fun onBindViewHolder(holder: RouteCurrentPositionRecentViewHolder, position: Int) {
        // When the current position is known it takes the first row and shifts the recent routes by one
        if (currentPosition != null) {
            if (position == 0) {
                holder.onBind(currentPosition!!)
            } else
                holder.onBind(recentRouteList[position-1])
        } else {
            holder.onBind(recentRouteList[position])
        }

    }

    override fun getItemCount(): Int {
        // Example: a known location and three recent routes give four rows. The location is at row
        // 0, and routes 0 to 2 fill rows 1 to 3.
        return if (currentPosition != null) recentRouteList.size+1 else recentRouteList.size
    }

}
