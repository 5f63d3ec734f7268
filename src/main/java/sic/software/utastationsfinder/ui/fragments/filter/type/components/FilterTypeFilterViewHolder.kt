/*
 * Binds one filter row for both header and content rows: a click reports the bound filter, the
 * icon and localized title are shown, and selection shows a check mark with accent tint, while no
 * selection hides it and uses the dark tint. Subclasses only supply the title view from their own
 * layout.
 */
package sic.software.utastationsfinder.ui.fragments.filter.type.components

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat


import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.utils.localized

abstract class FilterTypeFilterViewHolder(
    itemView: View,
    private val filterSelectedListener: (Filter) -> Unit
) : FilterTypeViewHolder(itemView) {
    /**
     * Read only in onBind, after the subclass has finished building, so a subclass may set it from
     * its own layout; both row layouts must also hold the symbol and selection image ids.
     */
    protected abstract val titleTextView: TextView
    private val typeImageView: ImageView =
        itemView.findViewById(R.id.id_image_view_view_holder_filter_type_symbol)
    private val selectedImageView: ImageView =
        itemView.findViewById(R.id.id_image_view_view_holder_filter_type_selection)

    override fun onBind(filter: Filter) {
        // Set again on every bind so a recycled row reports its current filter, not the one it
        // showed first.
        this.itemView.setOnClickListener {
            this.filterSelectedListener(filter)
        }
        // When resId is null no image is shown, so a recycled view shows no icon of a filter it
        // showed earlier.
        filter.resId()?.let { resId ->
            this.typeImageView.setImageResource(resId)
        } ?: this.typeImageView.setImageDrawable(null)
        this.titleTextView.text = filter.localizationId.localized()
        // Both branches set the mark, icon tint and text colour, so a recycled row never keeps the
        // look of its previous filter; SRC_IN recolours the icon while keeping its shape.
        if (filter.isSelected) {
            this.selectedImageView.visibility = View.VISIBLE
            this.typeImageView.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this.itemView.context, R.color.colorAccent),
                PorterDuff.Mode.SRC_IN
            )
            this.titleTextView.setTextColor(ContextCompat
                .getColor(this.itemView.context, R.color.colorAccent))
        } else {
            this.selectedImageView.visibility = View.GONE
            this.typeImageView.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this.itemView.context, R.color.colorPrimaryDark),
                PorterDuff.Mode.SRC_IN
            )
            this.titleTextView.setTextColor(ContextCompat
                .getColor(this.itemView.context, R.color.colorPrimaryDark))
        }
    }
}
