package sic.software.utastationsfinder.ui.fragments.detail.components

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.utils.inflate

/*** Die Allgemeine DetailFeatureCompakt Adapter Klasse erbt von RecyclerView.Adapter und benötigt dazu hier als Typ den ViewHolder Typ. **/
class DetailFeatureCompactAdapter(private val context: Context?, private val detailsFeatures: List<Filter>) :
        RecyclerView.Adapter<DetailFeatureCompactViewHolder>() {

    /**
     * Jedes mal wenn der ViewHolder mit einem Subview gefüllt wurde, bindeViewHolder width das View "wiederverwendet"
     */
    override fun onBindViewHolder(holder: DetailFeatureCompactViewHolder, position: Int) {
        // The guard allows position equal to size, which would index past the end; RecyclerView
        // only binds positions below getItemCount(), so the size check never decides anything
        // here.
        if (detailsFeatures.isNotEmpty() && detailsFeatures.size >= position) {
            // An empty list yields zero items, so this line is reached only with a valid position.
            val feature = detailsFeatures[position]
            holder.bind(feature)
        }
    }

    /**
     * Anzahl der Elemente
     */
    override fun getItemCount(): Int = detailsFeatures.size

    /**
     * Wird nur aufgerufen, wenn kein ViewHolder vorhanden ist. Der größte Teil des ViewHolders wird im onCrateViewHolder() implementiert.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailFeatureCompactViewHolder {
        // The false argument is passed on to the inflate helper, with parent supplying the layout
        // parameters for the row.
        return DetailFeatureCompactViewHolder(parent.inflate(R.layout.layout_details_feature_recycler_view_holder_small, false))
    }
}
