/*
 * Flattens three favorite lists into one RecyclerView sequence: stations, then radius searches,
 * then routes. Each section is preceded by a header row, but only when that section is non-empty.
 * Each list setter stores the data, tells the owner through toggleList whether anything is left to
 * show, and refreshes the whole list. getItemViewType and onBindViewHolder compute the same
 * section offsets from the list sizes to map a position to a header or an item. onCreateViewHolder
 * builds the matching holder, whose tap handler logs an analytics event if allowed and turns the
 * favorite into a Search for the listener.
 */
package sic.software.utastationsfinder.ui.fragments.favorite.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.analytics.Analytics
import sic.software.utastationsfinder.data.database.entities.FavoriteRadius
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.dataobjects.Direction
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized

class FavoriteAdapter(
        private val listener: (Search) -> Unit,
        private val toggleList: (Boolean) -> Unit
) : RecyclerView.Adapter<FavoriteViewHolder>() {

    /**
     * Holders are chosen by ordinal, which equals identifier for every value here.
     */
    enum class ViewType(val identifier: Int) {
        RADIUS(0),
        ROUTE(1),
        STATION(2),
        HEADER(3)
    }

    /**
     * Each setter passes toggleList whether any of the three lists has items, not just this one,
     * then redraws everything.
     */
    var stations: List<Station> = emptyList()
        set(value) {
            field = value
            toggleList(isNotEmpty())
            notifyDataSetChanged()
        }

    var radius: List<FavoriteRadius> = emptyList()
        set(value) {
            field = value
            toggleList(isNotEmpty())
            notifyDataSetChanged()
        }

    var routes: List<FavoriteRoute> = emptyList()
        set(value) {
            field = value
            toggleList(isNotEmpty())
            notifyDataSetChanged()
        }

    /**
     * View types other than RADIUS, ROUTE and STATION, which in practice means HEADER, fall
     * through to a header holder that has no tap handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        return when (viewType) {
            ViewType.RADIUS.ordinal ->
                FavoriteRadiusViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.view_holder_favorite_radius,
                                parent,
                                false
                        )
                ) { favoriteRadius: FavoriteRadius ->
                    if (Repository.sharedInstance.isAnalyticsAllowed()) {
                        Analytics.trackEvent("Favorit_Umkreis_Ausgewählt", Bundle())
                    }
                    // Rebuilds a radius search from the stored centre, radius and filters.
                    listener(
                            Search(
                                    favoriteRadius.title,
                                    LatLng(
                                            favoriteRadius.latitude,
                                            favoriteRadius.longitude
                                    ),
                                    favoriteRadius.radius,
                                    favoriteRadius.brands,
                                    favoriteRadius.features,
                                    favoriteRadius.types
                            )
                    )
                }
            ViewType.ROUTE.ordinal ->
                FavoriteRouteViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.view_holder_favorite_route,
                                parent,
                                false
                        )
                ) { route: FavoriteRoute ->
                    if (Repository.sharedInstance.isAnalyticsAllowed()) {
                        Analytics.trackEvent("Favorit_Route_Ausgewählt", Bundle())
                    }
                    // The route search title joins the two names with " - ", so origin "A" and
                    // destination "B" give "A - B".
                    listener(
                            Search(
                                    route.originName + " - " + route.destinationName,
                                    Direction(
                                            route.originName,
                                            route.originLatitude,
                                            route.originLongitude,
                                            route.destinationName,
                                            route.destinationLatitude,
                                            route.destinationLongitude,
                                            route.polyline,
                                            route.distanceInMeters,
                                            route.travelTimeInSeconds
                                    ),
                                    route.brands,
                                    route.features,
                                    route.types
                            )
                    )
                }
            ViewType.STATION.ordinal ->
                FavoriteStationViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.view_holder_favorite_station,
                                parent,
                                false
                        )
                ) { station: Station ->
                    if (Repository.sharedInstance.isAnalyticsAllowed()) {
                        Analytics.trackEvent("Favorit_Stationsnummer_Ausgewählt", Bundle())
                    }

                    // Station favorites search by name and id only, with no filters.
                    listener(Search(station.name, station.id))
                }
            else ->
                FavoriteHeaderViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.view_holder_favorite_header,
                                parent,
                                false
                        )
                )
        }
    }

    /**
     * A worked example with 2 stations, 1 radius and 3 routes. stationOffset = 3, with the header
     * at 0 and stations at 1–2. radiusOffset = 2, with the header at 3 and the radius at 4. The
     * routes header is at 5 and the routes are at 6–8, matching getItemCount = 3 + 2 + 4 = 9.
     */
    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val stationSectionHeader = if (stations.isNotEmpty()) 1 else 0
        val stationOffset = stations.size + stationSectionHeader

        val radiusSectionHeader = if (radius.isNotEmpty()) 1 else 0
        val radiusOffset = radius.size + radiusSectionHeader

        val routeOffset = routes.size

        // With no stations, stationOffset is 0, so this branch is skipped and position 0 belongs
        // to the next non-empty section.
        if (position < stationOffset) {
            // stations
            if (position == 0) {
                holder.onBind(localized("STR_TITLE_STATIONS_UTA"))
                return
            }

            // Subtracting 1 skips the stations header.
            val station = stations[position - 1]
            holder.onBind(station)
        } else if (position >= stationOffset && position < stationOffset + radiusOffset) {
            // radius
            if (position == stationOffset) {
                holder.onBind(localized("STR_SEARCH"))
                return
            }

            val radius = radius[(position - stationOffset - 1)]
            holder.onBind(radius)
        } else {
            // routes
            if (position == stationOffset + radiusOffset) {
                holder.onBind(localized("STR_BUTTON_ROUTE"))
                return
            }

            // Subtracts both earlier sections and the routes header; in the example above,
            // position 6 gives routes[0].
            val route = routes[(position - stationOffset - radiusOffset - 1)]
            holder.onBind(route)
        }
    }

    /**
     * Each non-empty list adds its items plus one header, so three empty lists give 0 rows.
     */
    override fun getItemCount(): Int {
        var counter = 0

        if (stations.isNotEmpty()) {
            counter += (stations.size + 1)
        }
        if (radius.isNotEmpty()) {
            counter += (radius.size + 1)
        }

        if (routes.isNotEmpty()) {
            counter += (routes.size + 1)
        }

        return counter
    }

    /**
     * Must use the same offsets as onBindViewHolder, so that every position it binds with a title
     * gets a header holder.
     */
    override fun getItemViewType(position: Int): Int {
        val stationSectionHeader = if (stations.isNotEmpty()) 1 else 0
        val stationOffset = stations.size + stationSectionHeader

        val radiusSectionHeader = if (radius.isNotEmpty()) 1 else 0
        val radiusOffset = radius.size + radiusSectionHeader

        val routeOffset = routes.size

        // If stations and radius are both empty, all three checks match position 0, which is then
        // the routes header.
        if (position == 0 || position == stationOffset || position == stationOffset + radiusOffset
        ) {
            return ViewType.HEADER.ordinal
        }
        return if (position < stationOffset) {
            ViewType.STATION.ordinal
        } else if (position >= stationOffset && position < stationOffset + radiusOffset) {
            ViewType.RADIUS.ordinal
        } else {
            ViewType.ROUTE.ordinal
        }
    }

    /* PRIVATE */

    private fun isNotEmpty() =
            stations.isNotEmpty() || radius.isNotEmpty() || routes.isNotEmpty()
}
