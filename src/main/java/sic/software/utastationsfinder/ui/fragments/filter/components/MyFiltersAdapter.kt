/*
 * Shows the selected filters as a RecyclerView list: each row inflates the selected-filter cell
 * and passes the Filter at its position to MyFiltersHolder.onBind.
 */
package sic.software.utastationsfinder.ui.fragments.filter.components

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter

/**
 * The list comes only from the constructor; nothing here replaces it or calls a notify method.
 */
class MyFiltersAdapter(private var selectedFilters: List<Filter>) : RecyclerView.Adapter<MyFiltersHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFiltersHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_filter_recycler_cell, parent, false)
        return MyFiltersHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyFiltersHolder, position: Int) = holder.onBind(selectedFilters[position])

    override fun getItemCount() =  selectedFilters.size
}
