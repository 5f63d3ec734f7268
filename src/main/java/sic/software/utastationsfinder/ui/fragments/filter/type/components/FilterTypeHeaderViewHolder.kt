/*
 * Header row for category filters (view type 0): it only looks up its title in the header layout
 * and takes all binding from the shared filter holder.
 */
package sic.software.utastationsfinder.ui.fragments.filter.type.components

import android.view.View
import android.widget.TextView

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter

class FilterTypeHeaderViewHolder(
    itemView: View,
    filterSelectedListener: (Filter) -> Unit
) : FilterTypeFilterViewHolder(
    itemView,
    filterSelectedListener
) {
    override val titleTextView: TextView =
        itemView.findViewById(R.id.id_text_view_view_holder_filter_type_header_title)
}
