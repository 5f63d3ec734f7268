/*
 * Draws one row of the current-position and recent list and wires up its tap. Both onBind
 * overloads write to the same icon and title views. The LatLng overload shows a localized
 * current-location label, and the RecentRadius overload shows the saved title. Each overload
 * replaces the click listener, so a recycled row never fires the previous item's callback.
 */
package sic.software.utastationsfinder.ui.fragments.search.radius.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.RecentRadius
import sic.software.utastationsfinder.data.utils.localized

class RadiusCurrentPositionRecentViewHolder(
    itemView: View,
    private val recentCallback: (RecentRadius) -> Unit,
    private val currentCallback: (LatLng) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val iconImageView: ImageView =
        itemView.findViewById(R.id.id_image_view_search_radius_view_holder_current_position_recent_icon)
    private val titleTextView: TextView =
        itemView.findViewById(R.id.id_text_view_search_radius_view_holder_current_position_recent_title)

    fun onBind(latLng: LatLng) {
        titleTextView.text = "STR_BUTTON_CURRENT_LOCATION".localized()
        iconImageView.setImageResource(R.drawable.ic_list_location)
        // The coordinates are captured at bind time and passed unchanged to currentCallback.
        itemView.setOnClickListener { currentCallback(latLng) }
    }

    fun onBind(recentRadius: RecentRadius) {
        titleTextView.text = recentRadius.title
        iconImageView.setImageResource(R.drawable.ic_list_recentsearch)
        itemView.setOnClickListener { recentCallback(recentRadius) }
    }
}
