/*
 * Holds a category header row in the feature filter list; only the title overload does anything,
 * setting the text to the localized category name.
 */
package sic.software.utastationsfinder.ui.fragments.filter.feature.components

import android.view.View
import android.widget.TextView

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.utils.localized

class FeatureHeaderViewHolder(itemView: View) : FeatureViewHolder(itemView) {

    private val featureHeaderTextView: TextView = itemView.findViewById(R.id.featureHeaderTextView)

    override fun onBind(filter: Filter) {
        // NO ACTION
    }

    override fun onBind(title: String) {
        featureHeaderTextView.text = localized(title)
    }
}
