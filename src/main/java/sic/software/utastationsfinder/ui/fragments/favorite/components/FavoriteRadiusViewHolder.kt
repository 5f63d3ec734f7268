/*
 * Shows one saved search-area favorite as a list row. Binding a FavoriteRadius sets its title, a
 * kilometer subtitle built from a localized format string, and a click handler that hands the same
 * item to the listener given at construction. The header, station and route overloads of onBind do
 * nothing here, so calling them leaves the row unchanged.
 */
package sic.software.utastationsfinder.ui.fragments.favorite.components

import android.view.View
import android.widget.TextView

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.FavoriteRadius
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.utils.localized

class FavoriteRadiusViewHolder(itemView: View, private val listener: (FavoriteRadius) -> Unit) : FavoriteViewHolder(itemView) {

    private val titleTextView: TextView = itemView.findViewById(R.id.id_text_view_favorite_list_title)
    private val detailTextView: TextView = itemView.findViewById(R.id.id_text_view_favorite_list_detail)

    override fun onBind(title: String) {
        // Header not supported
    }

    override fun onBind(station: Station) {
        // Not supported
    }

    override fun onBind(favoriteRoute: FavoriteRoute) {
        // Not supported
    }

    /**
     * Integer division truncates: a radius of 2500.0 becomes 2500 and then 2, so the subtitle
     * shows 2, and any radius below 1000 shows 0.
     */
    override fun onBind(favoriteRadius: FavoriteRadius) {
        itemView.setOnClickListener { listener(favoriteRadius) }
        titleTextView.text = favoriteRadius.title
        // Radius is stored in meters, shown in kilometers
        detailTextView.text = String.format(localized("STR_SEARCH_AREA_SUBTITLE_FORMAT"),
                favoriteRadius.radius.toInt() / 1000)
    }
}
