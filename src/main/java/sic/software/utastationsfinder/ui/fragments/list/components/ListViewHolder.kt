/*
 * Holds the views of one station row and fills them from a StationClusterItem and the current
 * PriceSettings. View lookups and the map button's visibility are fixed once in init. onBind runs
 * again each time RecyclerView reuses the holder for another station, so it resets listeners,
 * texts and visibilities on every call. A missing value is hidden with INVISIBLE where the column
 * width must stay, or with GONE where neighbours should close the gap.
 */
package sic.software.utastationsfinder.ui.fragments.list.components

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.PriceSettings
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterItem
import sic.software.utastationsfinder.ui.utils.TopAlignSuperscriptSpan

class ListViewHolder(
    itemView: View, selectionListener: (StationClusterItem) -> Unit,
    mapOpenListener: ((StationClusterItem) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    private val selectionListener: (StationClusterItem) -> Unit
    private val mapOpenListener: ((StationClusterItem) -> Unit)?

    val titleTextView: TextView
    val priceTextView: TextView
    val priceTaxTypeTextView: TextView
    val priceTimestampTextView: TextView
    val distanceTextView: TextView
    val mapImageButton: ImageButton

    init {
        this.titleTextView = itemView.findViewById(R.id.id_text_view_station_list_title)
        this.priceTextView = itemView.findViewById(R.id.id_text_view_station_list_price)
        this.priceTaxTypeTextView = itemView.findViewById(R.id.id_text_view_station_list_tax_type)
        this.priceTimestampTextView = itemView.findViewById(R.id.id_text_view_station_list_timestamp)
        this.distanceTextView = itemView.findViewById(R.id.id_text_view_station_list_distance)
        this.mapImageButton = itemView.findViewById(R.id.mapImageButton)

        this.selectionListener = selectionListener
        this.mapOpenListener = mapOpenListener

        // The map button is only shown when a map listener is given.
        if (this.mapOpenListener == null) {
            mapImageButton.visibility = View.GONE
        } else {
            mapImageButton.visibility = View.VISIBLE
        }
    }

    /**
     * Listeners are set again on each bind, so a recycled holder reports the station it now shows,
     * not an earlier one.
     */
    fun onBind(stationClusterItem: StationClusterItem, priceSettings: PriceSettings) {

        // Clicking the item selects the station
        itemView.setOnClickListener {
            selectionListener.invoke(stationClusterItem)
        }

        // Clicking the map button only opens the map
        mapOpenListener?.let {
            mapImageButton.setOnClickListener {
                mapOpenListener.invoke(stationClusterItem)
            }
        }

        // The title is always made visible and set, since station() is not treated as nullable
        // here.
        stationClusterItem.station().let {
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = it.name
        }

        stationClusterItem.price?.let {

            priceTextView.visibility = View.VISIBLE

            // "%.3f" always gives three decimals, so the superscript covers the third decimal: 1.4
            // becomes "1.400" with the final "0" raised. The format uses the default locale, so
            // the separator may be a comma.
            var priceString = String.format("%.3f", it)
            // The last digit is shown as a superscript span
            val price = SpannableString(priceString)
            price.setSpan(
                TopAlignSuperscriptSpan(0.35f),
                price.length - 1,
                price.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            priceTextView.text = price

        } ?: run {
            // INVISIBLE keeps the space of the view in the layout
            priceTextView.visibility = View.INVISIBLE
        }

        stationClusterItem.station().priceCurrency?.let {
            priceTaxTypeTextView.visibility = View.VISIBLE
            // Any taxType other than "BRUTTO" selects the netto label. A currency of "EUR" yields
            // "EUR/l " followed by that label.
            val tax = if (priceSettings.taxType == "BRUTTO") {
                localized("STR_LABEL_PRICE_FILTER_TAX_BRUTTO")
            } else {
                localized("STR_LABEL_PRICE_FILTER_TAX_NETTO")
            }
            priceTaxTypeTextView.text = "$it/l $tax"
        } ?: run {
            // GONE will realign the elements
            priceTaxTypeTextView.visibility = View.GONE
        }


        stationClusterItem.station().priceTimestamp?.let {
            priceTimestampTextView.visibility = View.VISIBLE
            // The input needs minutes and a numeric zone offset; a string that does not match
            // makes parse throw ParseException, which is not caught here. Output uses the device's
            // default time zone and omits the year.
            val dateReadFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US)
            val date = dateReadFormat.parse(it)
            val dateFormat = SimpleDateFormat("dd.MM - HH:mm", Locale.US)
            priceTimestampTextView.text = dateFormat.format(date)
        } ?: run {
            priceTimestampTextView.visibility = View.GONE
        }

        stationClusterItem.distance?.let {
            distanceTextView.visibility = View.VISIBLE
            // Distance is divided by 1000 for the km label: 2345.0 gives 2.345, printed as "2.3
            // km".
            distanceTextView.text = String.format("%.1f km", it / 1000)
        } ?: run {
            // INVISIBLE keeps the space of the view in the layout
            distanceTextView.visibility = View.INVISIBLE
        }
    }

}
