/*
 * Holds one reusable row that shows either the current-location entry or a recent route. The
 * adapter picks which onBind overload to call for each position, and each overload sets the title,
 * the icon and which callback a tap triggers.
 */
package sic.software.utastationsfinder.ui.fragments.search.route.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.RecentRoute
import sic.software.utastationsfinder.data.utils.localized

class RouteCurrentPositionRecentViewHolder(itemView: View,
                                           private val recentCallback: (RecentRoute) -> Unit,
                                           private val currentCallback: (LatLng) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val iconImageView: ImageView = itemView.findViewById(R.id.id_image_view_search_route_current_position_recent_icon)
    private val titleTextView: TextView = itemView.findViewById(R.id.id_text_view_search_route_current_position_recent_title)

    fun onBind(latLng: LatLng) {
        // The title comes from a fixed localization key, not from the coordinates; the coordinates
        // reach only the callback.
        titleTextView.text = "STR_BUTTON_CURRENT_LOCATION".localized()
        iconImageView.setImageResource(R.drawable.ic_list_location)
        // Each bind replaces the click listener, so a recycled row calls only the callback for the
        // item it was last bound to.
        itemView.setOnClickListener {
            currentCallback(latLng)
        }
    }

    fun onBind(recentRoute: RecentRoute) {
        titleTextView.text = recentRoute.title
        iconImageView.setImageResource(R.drawable.ic_list_recentsearch)
        itemView.setOnClickListener {
            recentCallback(recentRoute)
        }
    }
}
