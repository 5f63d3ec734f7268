/*
 * Common base for the row holders, so the adapter can call onBind with any filter.
 */
package sic.software.utastationsfinder.ui.fragments.filter.type.components

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import sic.software.utastationsfinder.data.database.entities.Filter

abstract class FilterTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(filter: Filter)
}
