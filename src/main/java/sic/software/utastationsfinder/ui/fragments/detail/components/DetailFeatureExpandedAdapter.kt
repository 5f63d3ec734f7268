package sic.software.utastationsfinder.ui.fragments.detail.components

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.utils.inflate
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.helpers.brandCi

/** Die Allgemeine DetailFeatureExpanded Adapter Klasse erbt von RecyclerView.Adapter und benötigt dazu hier als Typ den ViewHolder Typ.
 */
class DetailFeatureExpandedAdapter(val detailsFeatures: List<Filter>) :
        RecyclerView.Adapter<DetailFeatureExpandedViewHolder>() {

    private lateinit var circleImageView: ImageView
    private lateinit var iconImageView: ImageView
    private lateinit var textTextView: TextView

    /**
     * Das onBindViewHolder wird für jeden *GELADENEN* Eintrag einzeln aufgerufen (beim Scrollen). Man sollte den prozedurale Overhead minimal
     * halten.
     */
    override fun onBindViewHolder(holder: DetailFeatureExpandedViewHolder, position: Int) {
        // RecyclerView does not bind when getItemCount() is zero, so this guard never changes the
        // result.
        if (detailsFeatures.isNotEmpty()) {
            // If resId() is null, the row shows no icon rather than a recycled holder's previous one.
            detailsFeatures[position].resId()?.let {
                holder.detailsFeatureIcon.setImageResource(it)
            } ?: holder.detailsFeatureIcon.setImageDrawable(null)
            holder.detailsFeatureText.text = detailsFeatures[position].localizationId.localized()
        }
    }

    /**
     * Die Anzahl der Elemente im RecyclerView
     */
    override fun getItemCount(): Int = detailsFeatures.size

    /**
     * Wird nur aufgerufen, wenn kein ViewHolder vorhanden ist. Der größte Teil des ViewHolders wird im onCrateViewHolder() implementiert.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailFeatureExpandedViewHolder {
        // The empty listener means taps on these rows do nothing; binding also bypasses onBind, so
        // no click listener or selection colouring is applied.
        val vh = DetailFeatureExpandedViewHolder(parent.inflate(R.layout.layout_details_feature_recycler_view_holder_big, false), {})
        // These fields hold only the views of the most recently created holder; tinting is applied
        // to each new holder's views once, at creation.
        circleImageView = vh.itemView.findViewById(R.id.id_image_view_circle)
        circleImageView.brandCi() // Highlight einfärben
        iconImageView = vh.itemView.findViewById(R.id.id_image_view_feature_icon_big)
        iconImageView.brandCi()
        textTextView = vh.itemView.findViewById(R.id.id_text_view_feature_title)
        textTextView.brandCi()
        return vh
    }
}
