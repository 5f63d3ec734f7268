/*
 * A ConstraintLayout that inflates one search row and fills it from a SearchResult according to
 * its search type. updateSearchResult is the entry point: it rebinds the favorite-icon click, sets
 * the star from whichever favorite list matches the type, and shows either the single title line
 * (radius and station searches) or the route dots, line and two text rows (route searches). Clicks
 * on the whole row go to onSearchClicked, and clicks on the star go to onFavoriteClicked with the
 * bound result.
 */
package sic.software.utastationsfinder.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.FavoriteRadius
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.dataobjects.SearchType
import sic.software.utastationsfinder.data.dataobjects.temp.SearchResult
import sic.software.utastationsfinder.data.utils.localized

class SearchView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Must stay above the findViewById fields, because property initializers run in declaration
     * order and those lookups need the inflated children.
     */
    private val view: View = inflate(context, R.layout.view_search, this)

    /* UI Views */
    private val routeTopDotImageView: ImageView = findViewById(R.id.id_image_view_route_top_dot)
    private val routeLineImageView: ImageView = findViewById(R.id.id_image_view_route_line)
    private val routeBottomDotImageView: ImageView = findViewById(R.id.id_image_view_route_bottom_dot)
    private val routeStartEndTextView: TextView = findViewById(R.id.id_text_view_route_start_end)
    private val radiusStationTextView: TextView = findViewById(R.id.id_text_view_radius_station)
    private val routeDistanceTimeTextView: TextView = findViewById(R.id.id_text_view_route_distance_time)
    private val favoriteImageView: ImageView = findViewById(R.id.id_image_view_favorite)


    /**
     * Receives the SearchResult most recently passed to updateSearchResult, not the searchResult
     * property.
     */
    var onFavoriteClicked: (Any) -> Unit = {}
    var onSearchClicked: () -> Unit = {}

    init {
        // Set on click listener
        this.setOnClickListener {
            onSearchClicked.invoke()
        }
    }

    var searchResult: SearchResult? = null


    fun updateSearchResult(
        searchResult: SearchResult,
        radiusFavorites: List<FavoriteRadius>?,
        routeFavorites: List<FavoriteRoute>?,
        stationFavorites: List<Station>?
    ) {
        // Rebinding on every update replaces the previous listener, so the star always reports the
        // result currently shown.
        favoriteImageView.setOnClickListener { onFavoriteClicked.invoke(searchResult) }

        when (searchResult.search.type) {
            SearchType.RADIUS -> {
                // Update favorite
                radiusFavorites?.let { markAsFavorite(it.isNotEmpty() && it.any { it.equals(searchResult.search) }) }

                // Every branch sets the visibility of both view groups, so a row bound earlier
                // with another type shows no leftover rows.
                routeTopDotImageView.visibility = View.GONE
                routeLineImageView.visibility = View.GONE
                routeBottomDotImageView.visibility = View.GONE
                routeStartEndTextView.visibility = View.GONE
                routeDistanceTimeTextView.visibility = View.GONE

                radiusStationTextView.visibility = View.VISIBLE
                // The radius is in meters and %.0f rounds half up, so 1500 shows as "2".
                radiusStationTextView.text = java.lang.String.format(
                    "%s - %.0f " + localized("STR_SEARCH_AREA_TITLE_FORMAT"),
                    searchResult.search.title, searchResult.search.radius / 1000.0
                )

                if (searchResult.search.title == localized("STR_BUTTON_CURRENT_LOCATION")) {
                }

            }

            SearchType.ROUTE -> {
                // Update favorite
                routeFavorites?.let { markAsFavorite(it.isNotEmpty() && it.any { it.equals(searchResult.search) }) }

                radiusStationTextView.visibility = View.GONE

                routeTopDotImageView.visibility = View.VISIBLE
                routeLineImageView.visibility = View.VISIBLE
                routeBottomDotImageView.visibility = View.VISIBLE
                routeStartEndTextView.visibility = View.VISIBLE
                routeDistanceTimeTextView.visibility = View.VISIBLE

                routeStartEndTextView.text = searchResult.search.title
                val distanceInKm = searchResult.search.direction.distanceInMeters / 1000
                val timeInSec = searchResult.search.direction.travelTimeInSeconds
                // The minutes part drops whole hours, for example 5430 s gives 1 h and 1830 / 60 =
                // 30 m, shown as "01 h 30 m". Hours are not capped at 24.
                val timeInMin = timeInSec % 3600 / 60
                routeDistanceTimeTextView.text = java.lang.String.format(
                    "%s %s",
                    java.lang.String.format(localized("STR_SEARCH_AREA_SUBTITLE_FORMAT"), distanceInKm),
                    java.lang.String.format("%02d h %02d m", timeInSec / 3600, timeInMin)
                )

            }

            SearchType.STATION_ID -> {
                // Update favorite
                stationFavorites?.let { markAsFavorite(it.isNotEmpty() && it.any { it.equals(searchResult.search) }) }

                routeTopDotImageView.visibility = View.GONE
                routeLineImageView.visibility = View.GONE
                routeBottomDotImageView.visibility = View.GONE
                routeStartEndTextView.visibility = View.GONE
                routeDistanceTimeTextView.visibility = View.GONE

                radiusStationTextView.visibility = View.VISIBLE
                radiusStationTextView.text = searchResult.search.title
            }
        }
    }

    /**
     * Only swaps the drawable. The click behavior is set separately in updateSearchResult.
     */
    private fun markAsFavorite(favorite: Boolean) {
        if (favorite) {
            favoriteImageView.setImageResource(R.drawable.ic_star_filled)
        } else {
            favoriteImageView.setImageResource(R.drawable.ic_star)
        }
    }
}
