/*
 * Base holder for favorites rows: each subclass implements all four onBind overloads, and Kotlin
 * picks the overload from the argument's static type, so callers can bind any item kind to any
 * holder.
 */
package sic.software.utastationsfinder.ui.fragments.favorite.components

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import sic.software.utastationsfinder.data.database.entities.FavoriteRadius
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.Station

abstract class FavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBind(title: String)

    abstract fun onBind(favoriteRadius: FavoriteRadius)
    abstract fun onBind(favoriteRoute: FavoriteRoute)
    abstract fun onBind(station: Station)
}
