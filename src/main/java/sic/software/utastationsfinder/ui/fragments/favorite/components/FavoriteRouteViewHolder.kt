/*
 * Shows one saved route favorite as a list row, with the origin name as title and the destination
 * name as detail. Only the FavoriteRoute overload of onBind does anything; the other overloads
 * leave the row untouched.
 */
package sic.software.utastationsfinder.ui.fragments.favorite.components

import android.view.View
import android.widget.TextView

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.FavoriteRadius
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.Station

class FavoriteRouteViewHolder(itemView: View, private val listener: (FavoriteRoute) -> Unit) : FavoriteViewHolder(itemView) {

    private val titleTextView: TextView = itemView.findViewById(R.id.id_text_view_favorite_list_title)
    private val detailTextView: TextView = itemView.findViewById(R.id.id_text_view_favorite_list_detail)

    override fun onBind(title: String) {
        // Header not supported
    }

    override fun onBind(station: Station) {
        // Not supported
    }

    override fun onBind(favoriteRoute: FavoriteRoute) {
        // The listener is set again on every bind, so a recycled row reports the route it now
        // shows, not one bound to it earlier.
        itemView.setOnClickListener { listener(favoriteRoute) }
        titleTextView.text = favoriteRoute.originName
        detailTextView.text = favoriteRoute.destinationName
    }

    override fun onBind(favoriteRadius: FavoriteRadius) {
        // Not supported
    }
}
