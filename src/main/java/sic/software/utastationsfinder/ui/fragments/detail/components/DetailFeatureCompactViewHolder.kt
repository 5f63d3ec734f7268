package sic.software.utastationsfinder.ui.fragments.detail.components

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.ui.helpers.brandCi

class DetailFeatureCompactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var detailsFeatureIcon: ImageView = itemView.findViewById(R.id.id_image_view_feature_icon_small)

    init {
        // Tinting happens once per created holder, not on every bind, because the icon view is
        // reused across rows.
        detailsFeatureIcon.brandCi()
    }

    fun bind(filter: Filter) {
        // A filter without a resource id shows no image, not the one the recycled view showed.
        filter.resId()?.let { res ->
            detailsFeatureIcon.setImageResource(res)
        } ?: detailsFeatureIcon.setImageDrawable(null)
    }
}
