/*
 * Adapts a fixed list of brand filters to a ListView with search, an alphabetic fast-scroll index
 * and selection state. The full brands list is never replaced; searching swaps displayBrands,
 * which drives getCount, getItem and getView. Selection changes flip Filter.isSelected, persist
 * through Repository, then redraw the list.
 */
package sic.software.utastationsfinder.ui.fragments.filter.brand.components

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filterable
import android.widget.SectionIndexer
import androidx.core.content.ContextCompat
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.repository.Repository

/**
 * brandSelected is called each time a single row is toggled.
 */
class FilterBrandAdapter(context: Context?, private val brands: List<Filter>, private val brandSelected: () -> Unit): BaseAdapter(), Filterable, SectionIndexer {

    /**
     * These are the rows currently shown. It starts as the full list and is replaced by search
     * results or by resetFilter.
     */
    private var displayBrands: List<Filter> = brands

    /**
     * Built once from the full list, so section positions refer to unfiltered positions even while
     * a search is active.
     */
    private var indices: LinkedHashMap<String, Int> = generateIndices(brands)
    /**
     * The index letters sorted alphabetically, which getPositionForSection looks up by array
     * index.
     */
    private var sections: Array<String> = generateSections(indices)

    private val layoutInflater: LayoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    @SuppressLint("ViewHolder", "InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val viewHolder: FilterBrandViewHolder
        val view: View

        // Recycled rows carry their holder in the tag, which avoids repeating the findViewById
        // calls.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.layout_filter_brand_view_holder, parent, false)
            viewHolder = FilterBrandViewHolder()
            viewHolder.titleTextView = view.findViewById(R.id.id_text_view_filter_brand_title)
            viewHolder.checkMarkImageView = view.findViewById(R.id.id_image_view_selected_check_mark)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as FilterBrandViewHolder
        }

        val filter = displayBrands[position]

        viewHolder.titleTextView.text = filter.localizationId

        // The colour and the check mark visibility are both set only when the parent has a
        // context. Selected rows get the accent colour and a visible check mark; other rows get
        // the dark colour with the mark gone.
        parent?.context?.let {
            viewHolder.titleTextView.setTextColor(ContextCompat.getColor(it, when (filter.isSelected) {
                true -> {
                    viewHolder.checkMarkImageView.visibility = View.VISIBLE
                    R.color.colorAccent
                }
                else -> {
                    viewHolder.checkMarkImageView.visibility = View.GONE
                    R.color.colorPrimaryDark
                }
            }))
        }

        return view
    }

    override fun getItemId(position: Int): Long = position.toLong()
    override fun getItem(position: Int): Filter = displayBrands[position]
    override fun getCount(): Int = displayBrands.size

    //Filterable
    override fun getFilter(): android.widget.Filter = object : android.widget.Filter() {
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // Runs on the UI thread after performFiltering, which android.widget.Filter runs on a
            // worker thread.
            if (filterResults != null) {
                @Suppress("UNCHECKED_CAST")
                displayBrands = filterResults.values as List<Filter>
                notifyDataSetChanged()
            }
        }

        override fun performFiltering(charSequence: CharSequence?): FilterResults {

            val filterResults = FilterResults()
            if (charSequence == null) return filterResults

            // Matches against id case-insensitively, not against the shown localizationId. For
            // example, the query "ar" keeps an id containing "AR".
            val displayedBrands = brands.filter { it.id.contains(charSequence, true) }
            filterResults.values = displayedBrands
            filterResults.count = displayedBrands.size
            return filterResults
        }
    }

    //SectionIndexer
    override fun getSections(): Array<String> = sections
    /**
     * A missing letter falls back to position 0. For example, with sections [A, B] and B first at
     * position 5, section index 1 returns 5.
     */
    override fun getPositionForSection(sectionIndex: Int): Int = indices.getOrElse(sections[sectionIndex]) { 0 }
    /**
     * Every position reports section 0.
     */
    override fun getSectionForPosition(position: Int): Int = 0

    // Maps each upper-cased initial letter to the first position that starts with it
    private fun generateIndices(filters: List<Filter>): LinkedHashMap<String, Int> {
        val map = LinkedHashMap<String, Int>()

        for (i in filters.indices) {
            val brand = filters[i]
            // Requires a non-empty localizationId. For brands starting "Aral" and "Avia" at
            // positions 0 and 1, "A" is mapped to 0.
            val alphabeticIndex = brand.localizationId.substring(0, 1).toUpperCase()
            map.getOrPut(alphabeticIndex) { i }
        }
        return map
    }
    private fun generateSections(indices: LinkedHashMap<String, Int>): Array<String> {
        return indices.keys.sorted().toTypedArray()
    }

    /**
     * Used when the search text becomes empty.
     */
    fun resetFilter() {
        displayBrands = brands
        notifyDataSetChanged()
    }

    fun toggleSingleSelection(position: Int) {
        // The callback fires before the flip and the repository write.
        brandSelected()
        // This indexes displayBrands, so the position must come from the rows currently shown.
        val filter = displayBrands[position]
        filter.isSelected = !filter.isSelected
        Repository.sharedInstance.setFilterSelected(filter.id, filter.isSelected)
        notifyDataSetChanged()
    }

    fun setAllSelection(selected: Boolean) {
        Repository.sharedInstance.apply {
            // Walks the full list, so brands hidden by a search are changed too.
            for (filter in brands) {

                filter.isSelected = selected
                setFilterSelected(filter.id, selected)
            }
      }
        notifyDataSetChanged()
    }
}
