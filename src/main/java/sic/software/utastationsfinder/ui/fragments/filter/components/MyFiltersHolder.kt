/*
 * Binds one selected filter to a cell that shows either an icon or a localized text label, never
 * both at once.
 */
package sic.software.utastationsfinder.ui.fragments.filter.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.utils.localized

class MyFiltersHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    var title: TextView = itemView.findViewById(R.id.id_text_view_filter_selected)
    var icon: ImageView = itemView.findViewById(R.id.id_image_view_filter_selected)

    /**
     * Both branches set the visibility of both views because a recycled holder keeps the state of
     * its previous bind; a filter with a drawable from resId() shows only the icon, otherwise only
     * the localized title.
     */
    fun onBind(filter: Filter) {
        val resId = filter.resId()
        if (resId != null) {
            icon.visibility = View.VISIBLE
            icon.setImageResource(resId)
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = localized(filter.localizationId)
            icon.visibility = View.GONE
        }
    }
}
