/*
 * Feeds a RecyclerView with a flat list built from one category list and five type lists: each
 * category is followed by the type filters whose ids the shared Repository links to it. Every
 * setter rebuilds the cached allFilters and redraws all rows, so the six lists can be set in any
 * order. Categories get header rows and other filters get content rows, and both report clicks to
 * the same callback. toggleAll flips selection in place, then reports the listed ids to the
 * Repository.
 */
package sic.software.utastationsfinder.ui.fragments.filter.type.components

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.repository.Repository

class FilterTypeAdapter(
    private val filterSelectedListener: (Filter) -> Unit
) : RecyclerView.Adapter<FilterTypeViewHolder>() {
    /**
     * Each of the six setters does the same three things: store the list, rebuild allFilters from
     * all six lists, and redraw every row.
     */
    var petrolTypes: List<Filter> = emptyList()
        set(value) {
            field = value
            this.allFilters = this.filterList()
            this.notifyDataSetChanged()
        }
    var repairTypes: List<Filter> = emptyList()
        set(value) {
            field = value
            this.allFilters = this.filterList()
            this.notifyDataSetChanged()
        }
    var washTypes: List<Filter> = emptyList()
        set(value) {
            field = value
            this.allFilters = this.filterList()
            this.notifyDataSetChanged()
        }
    var parkingTypes: List<Filter> = emptyList()
        set(value) {
            field = value
            this.allFilters = this.filterList()
            this.notifyDataSetChanged()
        }
    var ferryTypes: List<Filter> = emptyList()
        set(value) {
            field = value
            this.allFilters = this.filterList()
            this.notifyDataSetChanged()
        }
    var categoryTypeFilters: List<Filter> = emptyList()
        set(value) {
            field = value
            this.allFilters = this.filterList()
            this.notifyDataSetChanged()
        }

    /**
     * Built at construction while all six lists are still empty, so it starts empty and the
     * Repository is not queried; it is replaced on every list change and by toggleAll.
     */
    var allFilters: List<Filter> = this.filterList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTypeViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_filter_type_view_holder_header,
                parent,
                false
            )
            return FilterTypeHeaderViewHolder(
                view,
                this.filterSelectedListener
            )
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_filter_type_view_holder_content,
                parent,
                false
            )
            return FilterTypeContentViewHolder(
                view,
                this.filterSelectedListener
            )
        }
    }

    override fun onBindViewHolder(holder: FilterTypeViewHolder, position: Int) {
        val filter = this.allFilters[position]
        holder.onBind(filter)
    }

    override fun getItemCount(): Int {
        return this.allFilters.size
    }

    override fun getItemViewType(position: Int): Int {
        val filter = this.allFilters[position]
        // Category filters map to type 0, which onCreateViewHolder turns into the header layout;
        // every other filter maps to type 1, the content layout.
        return if (!this.categoryTypeFilters.contains(filter)) 1 else 0
    }

    fun toggleAll(selection: Boolean) {
        this.petrolTypes.forEach {
            it.isSelected = selection
        }
        this.repairTypes.forEach {
            it.isSelected = selection
        }
        this.washTypes.forEach {
            it.isSelected = selection
        }
        this.parkingTypes.forEach {
            it.isSelected = selection
        }
        this.ferryTypes.forEach {
            it.isSelected = selection
        }
        this.categoryTypeFilters.forEach {
            it.isSelected = selection
        }
        this.allFilters = this.filterList()
        this.notifyDataSetChanged()
        // The ids come from allFilters, so filters whose flag was set above but that sit under no
        // category are not reported.
        if (selection) {
            Repository.sharedInstance.selectFilters(this.allFilters.map { it.id })
        } else {
            Repository.sharedInstance.deselectFilters(this.allFilters.map { it.id })
        }
    }

    /**
     * Example: categories [A, B], the Repository links A to ids {3, 5}, petrol holds id 5 and wash
     * holds id 3; the result is A, petrol 5, wash 3, B, and B stands alone when its id list is
     * null, empty or matches nothing. Sub types keep the petrol, repair, wash, parking, ferry
     * order rather than the order of the id list, and one linked to two categories is listed
     * twice.
     */
    private fun filterList(): List<Filter> {
        val list = mutableListOf<Filter>()
        val subTypes = listOf<List<Filter>>(
            this.petrolTypes,
            this.repairTypes,
            this.washTypes,
            this.parkingTypes,
            this.ferryTypes
        ).flatten()
        this.categoryTypeFilters.forEachIndexed { _, category ->
            list += category
            Repository.sharedInstance.filterTypesForCategory(category.id)?.let { typeIds ->
                if (typeIds.isNotEmpty()) {
                    list += subTypes.filter {
                        typeIds.contains(it.id)
                    }
                }
            }
        }
        return list
    }
}
