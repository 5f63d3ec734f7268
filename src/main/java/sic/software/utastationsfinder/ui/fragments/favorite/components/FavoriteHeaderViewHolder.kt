/*
 * Header row of the favorites list. It only shows the section title passed to onBind(String); the
 * entity overloads do nothing, because the adapter binds header positions only with a title.
 */
package sic.software.utastationsfinder.ui.fragments.favorite.components

import android.view.View
import android.widget.TextView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.FavoriteRadius
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.Station

class FavoriteHeaderViewHolder(itemView: View) : FavoriteViewHolder(itemView) {

    private val favoriteHeaderTextView: TextView = itemView.findViewById(R.id.favoriteHeaderTextView)

    override fun onBind(station: Station) {
    }

    override fun onBind(favoriteRadius: FavoriteRadius) {
    }

    override fun onBind(favoriteRoute: FavoriteRoute) {
    }

    override fun onBind(title: String) {
        favoriteHeaderTextView.text = title
    }
}
