/*
 * Renders one selectable feature filter as an icon inside a circle with a localized caption, and
 * passes taps to the listener given by the adapter. Selected filters get the checked circle and
 * the accent colour, others the plain circle and gray, and one SRC_IN tint is applied to circle,
 * icon and caption alike. Category titles are not handled here.
 */
package sic.software.utastationsfinder.ui.fragments.filter.feature.components

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.text.Layout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat


import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.utils.localized

import timber.log.Timber

class FeatureFilterViewHolder(itemView: View, private val listener: (Filter) -> Unit) : FeatureViewHolder(itemView) {

    // UI
    var detailsFeatureText: TextView = itemView.findViewById(R.id.id_text_view_feature_title)
    var detailsFeatureIcon: ImageView = itemView.findViewById(R.id.id_image_view_feature_icon_big)
    var detailsFeatureCircle: ImageView = itemView.findViewById(R.id.id_image_view_circle)

    override fun onBind(filter: Filter) {
        // The click listener is set again on every bind so a recycled view reports the filter it
        // shows now.
        itemView.setOnClickListener {
            listener(filter)
        }

        // Full hyphenation needs API 23; it is applied in a posted runnable and any error is only
        // logged, so binding goes on either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            detailsFeatureText.post {
                try {
                    detailsFeatureText.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
                } catch (error: Throwable) {
                    Timber.e(error)
                }
            }
        }

        // A zero-width space after each hyphen adds a line-break point, so "Car-Wash" can wrap as
        // "Car-" and "Wash".
        detailsFeatureText.text = localized(filter.localizationId).replace("-", "-\u200B")

        filter.resId()?.let { detailsFeatureIcon.setImageResource(it) }

        val color = if (filter.isSelected) {
            detailsFeatureCircle.setImageResource(R.drawable.bt_circle_check)
            ContextCompat.getColor(itemView.context, R.color.colorAccent)
        } else {
            detailsFeatureCircle.setImageResource(R.drawable.bt_circle)
            ContextCompat.getColor(itemView.context, R.color.colorGray)
        }

        // SRC_IN keeps each drawable's shape but paints it entirely in the chosen colour.
        val colorFilterSelected = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        detailsFeatureCircle.colorFilter = colorFilterSelected
        detailsFeatureIcon.colorFilter = colorFilterSelected

        detailsFeatureText.setTextColor(color)
    }

    override fun onBind(title: String) {
        // NO ACTION
    }
}
