/*
 * Builds and shows one flat list that mixes category names with the feature filters that belong to
 * them. Setting any of the ten filter lists or the category list rebuilds the flat list from all
 * current values and then calls notifyDataSetChanged, so the properties can be set in any order.
 * Each position's row type comes from its item: a category String becomes a header row, and
 * everything else becomes a filter row that forwards taps to the listener.
 */
package sic.software.utastationsfinder.ui.fragments.filter.feature.components

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.repository.Repository

class FilterFeatureAdapter(private val listener: (Filter) -> Unit) : RecyclerView.Adapter<FeatureViewHolder>() {

    /**
     * Every setter rebuilds allFilters from scratch, so assigning all eleven properties runs the
     * rebuild eleven times.
     */
    var petrolProducts: List<Filter> = emptyList()
        set(value) {
            field = value
            updateFilterList()
            notifyDataSetChanged()
        }
    var petrolServices: List<Filter> = emptyList()
        set(value) {
            field = value
            updateFilterList()
            notifyDataSetChanged()
        }
    var washFeatures: List<Filter> = emptyList()
        set(value) {
            field = value
            updateFilterList()
            notifyDataSetChanged()
        }
    var parkingFeatures: List<Filter> = emptyList()
        set(value) {
            field = value
            updateFilterList()
            notifyDataSetChanged()
        }
    var tollFeatures: List<Filter> = emptyList()
        set(value) {
            field = value
            updateFilterList()
            notifyDataSetChanged()
        }
    var repairFeatures: List<Filter> = emptyList()
        set(value) {
            field = value
            updateFilterList()
            notifyDataSetChanged()
        }
    var ferryFeatures: List<Filter> = emptyList()
        set(value) {
            field = value
            updateFilterList()
            notifyDataSetChanged()
        }
    var breakFeatures: List<Filter> = emptyList()
        set(value) {
            field = value
            updateFilterList()
            notifyDataSetChanged()
        }
    var entryFeatures: List<Filter> = emptyList()
        set(value) {
            field = value
            updateFilterList()
            notifyDataSetChanged()
        }
    var miscFeatures: List<Filter> = emptyList()
        set(value) {
            field = value
            updateFilterList()
            notifyDataSetChanged()
        }

    /**
     * These names set both the order of the groups in the list and which String items count as
     * headers.
     */
    var categoryFeatureFilters: List<String> = emptyList()
        set(value) {
            field = value
            updateFilterList()
            notifyDataSetChanged()
        }

    /**
     * Category Strings and Filters in display order; an index here is the adapter position.
     */
    private var allFilters: List<Any> = emptyList()
    /**
     * All ten lists concatenated in a fixed order; readable from outside and rebuilt on each
     * update.
     */
    var subFilters: List<Filter> = emptyList()
        private set


    /**
     * View type 0 is a filter row and 1 is a header, matching getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder =
        if (viewType == 0) {
            FeatureFilterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_feature_filter, parent, false)
            ) { filter ->
                listener(filter)
            }
        } else {
            FeatureHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_feature_header, parent, false)
            )
        }

    /**
     * Dispatches on the item's runtime type; the holder was chosen by getItemViewType for the same
     * position, and the overload that does not fit the holder does nothing.
     */
    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) =
        when (val item = allFilters[position]) {
            is String -> {
                holder.onBind(item)
            }
            is Filter -> {
                holder.onBind(item)
            }
            else -> {

            }
        }

    override fun getItemCount() = allFilters.size

    /**
     * Only Strings listed in categoryFeatureFilters are headers; since allFilters takes its
     * Strings only from that list, every String in it gets type 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = allFilters[position]
        return if (item is String && categoryFeatureFilters.contains(item)) {
            1
        } else {
            0
        }
    }


    private fun updateFilterList() {
        val flattedList = mutableListOf<Any>()

        subFilters = listOf(
            petrolProducts,
            petrolServices,
            washFeatures,
            parkingFeatures,
            tollFeatures,
            repairFeatures,
            ferryFeatures,
            breakFeatures,
            entryFeatures,
            miscFeatures,
        ).flatten()

        // For each category, the collection Repository returns is matched against each filter's
        // id, and a null result matches nothing. With categories ["Fuel", "Wash"] where only
        // filters a and b match Fuel, the result is ["Fuel", a, b]; Wash gets no header. A filter
        // matched by two categories appears twice, and one matched by none is not shown.
        for (categoryName in categoryFeatureFilters) {
            val filterResIds = Repository.sharedInstance.filterFeaturesForCategory(categoryName)
            val categoryFilters = subFilters.filter { filterResIds?.contains(it.id) ?: false }

            if (categoryFilters.isEmpty()) {
                continue
            }

            flattedList.add(categoryName)
            flattedList.addAll(categoryFilters)
        }
        // The finished list replaces the old one in a single assignment after the loop.
        allFilters = flattedList
    }
}
