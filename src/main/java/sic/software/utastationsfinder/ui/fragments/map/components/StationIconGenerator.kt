/*
 * Renders a station's map marker as a Bitmap by filling one inflated marker layout and letting the
 * Google Maps IconGenerator draw it. The constructor inflates the layout once and keeps its child
 * views, and each iconForStationMarker call overwrites their image, tints, visibility and text for
 * one StationClusterItem before makeIcon draws them. Because every call reuses the same views,
 * each branch sets visibility explicitly so state from the previous marker never carries over.
 * Colors come from three fields that start from a fresh Customizations and can be replaced through
 * updateCustomizations.
 */
package sic.software.utastationsfinder.ui.fragments.map.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.maps.android.ui.IconGenerator

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.dataobjects.Customizations
import sic.software.utastationsfinder.ui.utils.TopAlignSuperscriptSpan

class StationIconGenerator(context: Context) : IconGenerator(context) {

    private lateinit var distanceTextView: TextView
    private lateinit var priceTextView: TextView
    private lateinit var outlinePinImageView: ImageView
    private lateinit var pinImageView: ImageView
    private lateinit var selectedPinImageView: ImageView
    private lateinit var iconImageView: ImageView

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent ignores the root's layout params; the view is only measured
        // and drawn by IconGenerator.
        val markerView = layoutInflater.inflate(R.layout.layout_map_marker_station, null)
        markerView?.let { mView ->
            distanceTextView = mView.findViewById(R.id.id_text_view_distance)
            priceTextView = mView.findViewById(R.id.id_text_view_price)
            outlinePinImageView = mView.findViewById(R.id.id_image_view_pin_outline)
            pinImageView = mView.findViewById(R.id.id_image_view_pin)
            selectedPinImageView = mView.findViewById(R.id.id_image_view_pin_selected)
            iconImageView = mView.findViewById(R.id.id_image_view_station_icon)
            setContentView(mView)
        }
        // Transparent background replaces the generator's default frame, so only the marker layout
        // shows.
        setBackground(ColorDrawable(Color.TRANSPARENT))
    }

    private var ciColor = Customizations().ci
    private var primaryColor = Customizations().secondaryDark
    private var secondaryColor = Customizations().primaryLight

    /**
     * New colors affect only icons made after this call; bitmaps already handed out keep their old
     * tints.
     */
    fun updateCustomizations(ci: Int, primary: Int, secondary: Int) {
        ciColor = ci
        primaryColor = primary
        secondaryColor = secondary
    }

    fun iconForStationMarker(stationMarker: StationClusterItem): Bitmap {
        // The first true flag wins in this order, so a station flagged both as wash and petrol
        // station gets the wash icon.
        val resId = when {
            stationMarker.station.isRepairStation -> R.drawable.ic_service_werkstaetten
            stationMarker.station.isWashStation -> R.drawable.ic_service_fahrzeugreinigung
            stationMarker.station.isFerry -> R.drawable.ic_service_ferry
            stationMarker.station.isTruckParkingSpace -> R.drawable.ic_service_parking
            stationMarker.station.isTireService -> R.drawable.ic_service_werkstaetten
            stationMarker.station.isPetrolStation -> R.drawable.ic_station
            else -> R.drawable.ic_station
        }
        iconImageView.setImageResource(resId)

        // Colorize pins
        outlinePinImageView.setColorFilter(secondaryColor)
        // Pin body uses ciColor when the marker is the cheapest or the closest, otherwise
        // primaryColor.
        pinImageView.setColorFilter(
                if (stationMarker.isCheapest || stationMarker.isClosest) ciColor else primaryColor)
        selectedPinImageView.setColorFilter(secondaryColor)
        // When selected, the extra pin layer shows and the icon takes the pin's highlight color;
        // otherwise the icon is tinted secondaryColor to stand out on the pin.
        when {
            stationMarker.isSelected -> {
                selectedPinImageView.visibility = View.VISIBLE
                iconImageView.setColorFilter(
                        if (stationMarker.isCheapest || stationMarker.isClosest) ciColor else primaryColor)
            }
            else -> {
                selectedPinImageView.visibility = View.GONE
                iconImageView.setColorFilter(secondaryColor)
            }
        }

        // Write distance
        stationMarker.distance?.let { distance ->
            distanceTextView.visibility = View.VISIBLE
            // SRC_IN keeps the background's shape but paints it one color; only the closest
            // station gets ciColor here, not the cheapest.
            distanceTextView.background?.setColorFilter(
                    PorterDuffColorFilter(if (stationMarker.isClosest) ciColor else primaryColor, PorterDuff.Mode.SRC_IN))
            distanceTextView.setTextColor(secondaryColor)
            // Divides by 1000 and keeps one decimal, e.g. 12500.0 gives "12.5 km"; String.format
            // uses the default locale, so the separator may be a comma.
            distanceTextView.text = String.format("%.1f km", distance / 1000)
        } ?: distanceTextView.setVisibility(View.GONE)

        // Write price
        stationMarker.price?.let { price ->
            priceTextView.visibility = View.VISIBLE
            // Only the cheapest station's price badge gets ciColor; the closest one stays
            // primaryColor.
            priceTextView.background?.setColorFilter(
                    PorterDuffColorFilter(if (stationMarker.isCheapest) ciColor else primaryColor, PorterDuff.Mode.SRC_IN))
            priceTextView.setTextColor(secondaryColor)
            val priceText = SpannableString(java.lang.String.format("%.3f", price))
            // The last digit is raised as a superscript, e.g. 1.459 shows "1.45" with a small
            // raised "9"; the formatted text always has at least one character.
            priceText.setSpan(TopAlignSuperscriptSpan(0.35f), priceText.length - 1, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            priceTextView.text = priceText
        } ?: priceTextView.setVisibility(View.GONE)

        // Draws the views as they stand now into a new Bitmap, so all the setup above must come
        // first.
        return makeIcon()
    }
}
