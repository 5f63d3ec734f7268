/*
 * Fills one expanded feature row from a Filter: localized title, its icon or none, and a circle
 * image picked by the selection state. One color, accent when selected and gray otherwise, tints
 * circle, icon and text alike, and a row tap passes the bound filter to the constructor's
 * listener.
 */
package sic.software.utastationsfinder.ui.fragments.detail.components

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.utils.localized

class DetailFeatureExpandedViewHolder(itemView: View, private val listener: (Filter) -> Unit) : RecyclerView.ViewHolder(itemView) {

    var detailsFeatureCircle: ImageView = itemView.findViewById(R.id.id_image_view_circle)
    var detailsFeatureIcon: ImageView = itemView.findViewById(R.id.id_image_view_feature_icon_big)
    var detailsFeatureText: TextView = itemView.findViewById(R.id.id_text_view_feature_title)

    /**
     * Befüllt die Ansicht und färbt Kreis, Icon und Text je nach Auswahlzustand ein
     */
    fun onBind(filter: Filter) {
        // Set again on every bind, so a recycled holder reports the filter it now shows, not an
        // earlier one.
        itemView.setOnClickListener { listener(filter) }

        detailsFeatureText.text = filter.localizationId.localized()

        // Without a resource id no image is shown, rather than the previous one.
        filter.resId()?.let {
            detailsFeatureIcon.setImageResource(it)
        } ?: detailsFeatureIcon.setImageDrawable(null)

        val color = if (filter.isSelected) {
            detailsFeatureCircle.setImageResource(R.drawable.bt_circle_check)
            ContextCompat.getColor(itemView.context, R.color.colorAccent)
        } else {
            detailsFeatureCircle.setImageResource(R.drawable.bt_circle)
            ContextCompat.getColor(itemView.context, R.color.colorGray)
        }

        // SRC_IN keeps each drawable's shape but paints it in the chosen color, so circle and icon
        // match the text.
        val porterDuffColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

        detailsFeatureCircle.colorFilter = porterDuffColorFilter
        detailsFeatureIcon.colorFilter = porterDuffColorFilter
        detailsFeatureText.setTextColor(color)
    }
}
