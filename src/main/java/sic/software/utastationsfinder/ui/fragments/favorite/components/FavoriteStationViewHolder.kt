/*
 * Shows one favorite station as a list row. Binding a Station picks an icon from the station's
 * service flags, shows or hides the price view to match, and sets the name, the id and a click
 * handler that hands the station to the constructor's listener. Only rows with none of the checked
 * service flags fill the price view, which also reads the tax type from Repository.sharedInstance.
 * The header, route and radius overloads leave the row unchanged.
 */
package sic.software.utastationsfinder.ui.fragments.favorite.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.FavoriteRadius
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.views.PriceView

class FavoriteStationViewHolder(itemView: View, private val listener: (Station) -> Unit) : FavoriteViewHolder(itemView) {

    private val iconImageView: ImageView = itemView.findViewById(R.id.id_image_view_favorite_list_row_icon)
    private val titleTextView: TextView = itemView.findViewById(R.id.id_text_view_favorite_list_title)
    private val detailTextView: TextView = itemView.findViewById(R.id.id_text_view_favorite_list_detail)
    private val favoritePriceView: PriceView = itemView.findViewById(R.id.favoritePriceView)

    override fun onBind(title: String) {
        // Header not supported
    }

    override fun onBind(station: Station) {
        itemView.setOnClickListener { listener(station) }
        // The when takes the first flag that matches, so a station marked as both wash and repair
        // gets the wash icon; reordering the checks changes which icon wins.
        iconImageView.setImageResource(
            when {
                station.isWashStation -> {
                    // Each branch sets the visibility itself because rows are recycled: a price
                    // view hidden for a service row must be made visible again by the else branch
                    // when the row next shows a priced station.
                    favoritePriceView.visibility = View.GONE
                    R.drawable.ic_service_fahrzeugreinigung
                }
                station.isRepairStation -> {
                    favoritePriceView.visibility = View.GONE
                    R.drawable.ic_service_werkstaetten
                }
                station.isFerry -> {
                    favoritePriceView.visibility = View.GONE
                    R.drawable.ic_service_ferry
                }
                station.isTireService -> {
                    favoritePriceView.visibility = View.GONE
                    R.drawable.ic_service_werkstaetten
                }
                station.isTruckParkingSpace -> {
                    favoritePriceView.visibility = View.GONE
                    R.drawable.ic_service_parking
                }
                else -> {
                    favoritePriceView.visibility = View.VISIBLE
                    // Tax type comes from the shared price settings rather than the station, so
                    // every priced row uses the same setting.
                    // Minus one marks an unknown price (StationDao.resetStationPrices), not a price.
                    favoritePriceView.setPrice(
                        station.price?.takeUnless { it == -1f },
                        station.priceCurrency,
                        Repository.sharedInstance.priceSettings().taxType,
                        station.priceTimestamp
                    )
                    R.drawable.ic_list_station
                }
            }
        )
        titleTextView.text = station.name
        // The detail line shows the station id as plain text, with no formatting.
        detailTextView.text = station.id.toString()
    }

    override fun onBind(favoriteRoute: FavoriteRoute) {
        // Not supported
    }

    override fun onBind(favoriteRadius: FavoriteRadius) {
        // Not supported
    }
}
