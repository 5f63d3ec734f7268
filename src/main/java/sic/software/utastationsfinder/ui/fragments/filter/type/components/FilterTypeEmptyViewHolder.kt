/*
 * Row holder whose binding leaves its view untouched, so it shows whatever its layout holds.
 */
package sic.software.utastationsfinder.ui.fragments.filter.type.components

import android.view.View

import sic.software.utastationsfinder.data.database.entities.Filter

class FilterTypeEmptyViewHolder(itemView: View) : FilterTypeViewHolder(itemView) {
    override fun onBind(filter: Filter) {
        // Do nothing.
    }
}
