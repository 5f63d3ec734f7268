/*
 * Shows the details of one station, or a list of stations that leads to one station's details,
 * inside a host that supplies the close and slide actions and the scroll target. After
 * onCreateView binds every view, onActivityCreated subscribes to the view model's search results,
 * caching the latest non-null one in searchResult, and takes the activity as
 * DetailFragmentListener when it implements that interface; onDestroyView ends the subscription.
 * The public entry points singleStation and stationList, and the private setup path that filters
 * the cached search result by station id, all end in showSingle. showSingle fills every section
 * from one Station through the prepare methods in a fixed order. Toggle buttons switch the address
 * and feature sections between compact and detailed forms, while the favorite, route, call and
 * feedback buttons hand their work to the repository, to other apps or to FeedbackDialog, which
 * reports back through onFeedbackPressed.
 */
package sic.software.utastationsfinder.ui.fragments.detail

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.analytics.Analytics
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.dataobjects.temp.SearchResult
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.feedback.FeedbackDialog
import sic.software.utastationsfinder.ui.dialogs.feedback.FeedbackDialogListener
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.detail.components.DetailFeatureCompactAdapter
import sic.software.utastationsfinder.ui.fragments.detail.components.DetailFeatureExpandedAdapter
import sic.software.utastationsfinder.ui.fragments.detail.listener.DetailFragmentListener
import sic.software.utastationsfinder.ui.fragments.list.components.ListAdapter
import sic.software.utastationsfinder.ui.fragments.list.components.SortMode
import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterItem
import sic.software.utastationsfinder.ui.utils.TopAlignSuperscriptSpan

/**
 * Implements FeedbackDialogListener so that the feedback dialog opened in prepareSendFeedback can
 * hand its mail intent back to onFeedbackPressed.
 */
class DetailFragment : BaseFragment(), FeedbackDialogListener {

    /**
     * Subscription made in onActivityCreated and disposed in onDestroyView, so each view has at
     * most one live subscription to the search results.
     */
    private var searchResultsDisposable: Disposable? = null
    /**
     * Latest non-null search result from the view model. It stays null until the first emission
     * and keeps its previous value when a null arrives. setup, setupSingle and setupList pick
     * stations from its stationClusterItems, while singleStation and stationList never read it.
     */
    private var searchResult: SearchResult? = null
    /**
     * Station ids chosen by setup. setupSingle and setupList only show cluster items whose station
     * id is in this list, and onCreateView rebuilds the content from it when it is not empty.
     */
    private var displayedStationItems: List<Long> = emptyList()

    /**
     * Host callbacks for the close and slide buttons of both headers, defaulting to doing nothing.
     * The click lambdas read these properties at tap time, so assigning them after the view exists
     * still takes effect.
     */
    var onCloseTapped: () -> Unit = { }
    var onSlideTapped: () -> Unit = { }

    /**
     * Set only when the hosting activity implements DetailFragmentListener, and nothing in this
     * class resets it to null; while it is null, the setAsScrollable calls are skipped.
     */
    private var listener: DetailFragmentListener? = null
    /**
     * Every lateinit view below is assigned in onCreateView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var singleScrollView: ScrollView
    private lateinit var listScrollView: ScrollView
    private lateinit var singleLinearLayout: LinearLayout
    private lateinit var headerNameTextView: TextView
    private lateinit var headerStationIdTextView: TextView
    private lateinit var amountParkingPositionTextView: TextView
    private lateinit var headerSlideButton: ImageButton
    private lateinit var headerCloseButton: ImageButton
    private lateinit var priceSeparator: ConstraintLayout
    private lateinit var priceTitleTextView: TextView
    private lateinit var priceTypeTextView: TextView
    private lateinit var priceLabelTextView: TextView
    private lateinit var priceCurrencyTaxTextView: TextView
    private lateinit var priceNoticeTextView: TextView
    private lateinit var priceDateTextView: TextView
    private lateinit var priceDisclaimerTextView: TextView
    private lateinit var favoriteButton: ConstraintLayout
    private lateinit var favoriteButtonImageView: ImageView
    private lateinit var favoriteButtonTextView: TextView
    private lateinit var routeButton: ConstraintLayout
    private lateinit var routeButtonImageView: ImageView
    private lateinit var routeButtonTextView: TextView
    private lateinit var addressSeparator: ConstraintLayout
    private lateinit var addressTitleTextView: TextView
    private lateinit var addressStreetTextView: TextView
    private lateinit var addressCityTextView: TextView
    private lateinit var addressCountryTextView: TextView
    private lateinit var addressPhoneTextView: TextView
    private lateinit var addressFaxTextView: TextView
    private lateinit var addressLatitudeTextView: TextView
    private lateinit var addressLongitudeTextView: TextView
    private lateinit var addressNearHighwayTextView: TextView
    private lateinit var addressHomepageTextView: TextView
    private lateinit var addressToggleDetailsButton: ToggleButton
    private lateinit var featureSeparator: ConstraintLayout
    private lateinit var featureTitleTextView: TextView
    private lateinit var featureToggleDetailsToggleButton: ToggleButton
    private lateinit var featureProductsTitleTextView: TextView
    private lateinit var featureProductsRecyclerView: RecyclerView
    private lateinit var featureServicesTitleTextView: TextView
    private lateinit var featureServicesRecyclerView: RecyclerView
    private lateinit var featureCompactRecyclerView: RecyclerView
    private lateinit var openingHoursSeparator: ConstraintLayout
    private lateinit var openingHoursTitleTextView: TextView
    private lateinit var openingHoursMondayToFridayTextView: TextView
    private lateinit var openingHoursSaturdayTextView: TextView
    private lateinit var openingHoursSundayTextView: TextView
    /**
     * Clickable container of the call action; prepareCallStation shows, hides and wires it for
     * each station.
     */
    private lateinit var callStationBackground: ConstraintLayout
    private lateinit var callStationSeparator: ConstraintLayout
    private lateinit var callStationTextView: TextView
    private lateinit var callStationCircleImageView: ImageView
    private lateinit var callStationBubbleImageView: ImageView
    /**
     * Clickable container of the feedback action; prepareSendFeedback attaches a new click
     * listener for each station.
     */
    private lateinit var stationFeedbackBackground: ConstraintLayout
    private lateinit var stationFeedbackSeparator: ConstraintLayout
    private lateinit var stationFeedbackTextView: TextView
    private lateinit var stationFeedbackCircleImageView: ImageView
    private lateinit var stationFeedbackBubbleImageView: ImageView
    private lateinit var listLinearLayout: LinearLayout
    private lateinit var headerSingle: ConstraintLayout
    private lateinit var listHeaderSlideButton: ImageButton
    private lateinit var listHeaderCloseButton: ImageButton
    /**
     * Holds the ListAdapter built in showList and is handed to the listener as scroll target while
     * the list is being set up.
     */
    private lateinit var listRecyclerView: RecyclerView

    /**
     * Binds every view field and connects the header buttons to the host callbacks. If station ids
     * were already chosen, it also rebuilds the content for them before returning the inflated
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_details, container, false)
        singleScrollView = rootView.findViewById(R.id.id_scroll_view_details_single)
        listScrollView = rootView.findViewById(R.id.id_scroll_view_details_list)
        singleLinearLayout = rootView.findViewById(R.id.id_linear_layout_detail_single)
        this.headerNameTextView = rootView.findViewById(R.id.id_text_view_petrol_station_title)
        headerStationIdTextView = rootView.findViewById(R.id.id_text_view_petrol_station_id)
        amountParkingPositionTextView = rootView.findViewById(R.id.id_text_view_amount_parking_position)
        headerSlideButton = rootView.findViewById(R.id.id_button_slide)
        headerCloseButton = rootView.findViewById(R.id.id_button_close)
        priceSeparator = rootView.findViewById(R.id.id_constraint_layout_details_price_separator)
        priceTitleTextView = rootView.findViewById(R.id.id_text_view_details_price_title)
        priceTypeTextView = rootView.findViewById(R.id.id_text_view_details_price_type)
        priceLabelTextView = rootView.findViewById(R.id.id_text_view_details_price_label)
        priceCurrencyTaxTextView = rootView.findViewById(R.id.id_text_view_details_price_currency_tax)
        priceNoticeTextView = rootView.findViewById(R.id.id_text_view_details_price_notice)
        priceDateTextView = rootView.findViewById(R.id.id_text_view_details_price_date)
        priceDisclaimerTextView = rootView.findViewById(R.id.id_text_view_details_price_disclaimer)
        favoriteButton = rootView.findViewById(R.id.id_button_favorite)
        favoriteButtonImageView = rootView.findViewById(R.id.id_image_view_favorite)
        favoriteButtonTextView = rootView.findViewById(R.id.id_text_view_favorite)
        routeButton = rootView.findViewById(R.id.id_button_route)
        routeButtonImageView = rootView.findViewById(R.id.id_image_view_route)
        routeButtonTextView = rootView.findViewById(R.id.id_text_view_route)
        addressSeparator = rootView.findViewById(R.id.id_constraint_layout_details_address_separator)
        addressTitleTextView = rootView.findViewById(R.id.id_text_view_address_title)
        addressStreetTextView = rootView.findViewById(R.id.id_text_view_address_street)
        addressCityTextView = rootView.findViewById(R.id.id_text_view_address_city)
        addressCountryTextView = rootView.findViewById(R.id.id_text_view_address_country)
        addressPhoneTextView = rootView.findViewById(R.id.id_text_view_address_phone)
        addressFaxTextView = rootView.findViewById(R.id.id_text_view_address_fax)
        addressLatitudeTextView = rootView.findViewById(R.id.id_text_view_address_latitude)
        addressLongitudeTextView = rootView.findViewById(R.id.id_text_view_address_longitude)
        addressNearHighwayTextView = rootView.findViewById(R.id.id_text_view_address_near_highway)
        addressHomepageTextView = rootView.findViewById(R.id.id_text_view_address_homepage)
        addressToggleDetailsButton = rootView.findViewById(R.id.id_button_address_toggle_details)
        featureSeparator = rootView.findViewById(R.id.id_constraint_layout_details_features_separator)
        featureTitleTextView = rootView.findViewById(R.id.id_text_view_features_header)
        featureToggleDetailsToggleButton = rootView.findViewById(R.id.id_toggle_button_features_toggle_details)
        featureProductsTitleTextView = rootView.findViewById(R.id.id_text_view_feature_products_title)
        featureProductsRecyclerView = rootView.findViewById(R.id.id_recycler_view_features_products)
        featureServicesTitleTextView = rootView.findViewById(R.id.id_text_view_feature_services_title)
        featureServicesRecyclerView = rootView.findViewById(R.id.id_recycler_view_features_services)
        featureCompactRecyclerView = rootView.findViewById(R.id.id_recycler_view_features_compact)
        openingHoursSeparator = rootView.findViewById(R.id.id_constraint_layout_details_opening_hours_separator)
        openingHoursTitleTextView = rootView.findViewById(R.id.id_text_view_opening_hours_title)
        openingHoursMondayToFridayTextView = rootView.findViewById(R.id.id_text_view_opening_hours_monday_to_friday)
        openingHoursSaturdayTextView = rootView.findViewById(R.id.id_text_view_opening_hours_saturday)
        openingHoursSundayTextView = rootView.findViewById(R.id.id_text_view_opening_hours_sunday)
        callStationBackground = rootView.findViewById(R.id.id_constraint_layout_call_station_background)
        callStationSeparator = rootView.findViewById(R.id.id_constraint_layout_details_call_separator)
        callStationTextView = rootView.findViewById(R.id.id_text_view_call_station)
        callStationCircleImageView = rootView.findViewById(R.id.id_image_view_call_station_circle)
        callStationBubbleImageView = rootView.findViewById(R.id.id_image_view_call_station_bubble)
        stationFeedbackBackground =
            rootView.findViewById(R.id.id_constraint_layout_station_feedback_background)
        stationFeedbackSeparator =
            rootView.findViewById(R.id.id_constraint_layout_details_feedback_separator)
        stationFeedbackTextView = rootView.findViewById(R.id.id_text_view_station_feedback)
        stationFeedbackCircleImageView = rootView.findViewById(R.id.id_image_view_feedback_circle)
        stationFeedbackBubbleImageView = rootView.findViewById(R.id.id_image_view_feedback_bubble)

        listLinearLayout = rootView.findViewById(R.id.id_linear_layout_detail_list)
        headerSingle = rootView.findViewById(R.id.id_details_header_single)
        listHeaderSlideButton = rootView.findViewById(R.id.id_button_slide_list)
        listHeaderCloseButton = rootView.findViewById(R.id.id_button_close_list)
        listRecyclerView = rootView.findViewById(R.id.id_recycler_view_detail_list)

        // Both headers forward to the same two callbacks, so the single and list layouts close and
        // slide the panel the same way.
        headerSlideButton.setOnClickListener { this.onSlideTapped() }
        headerCloseButton.setOnClickListener { this.onCloseTapped() }
        listHeaderSlideButton.setOnClickListener { this.onSlideTapped() }
        listHeaderCloseButton.setOnClickListener { this.onCloseTapped() }

        // The toggle buttons get their font in code. When the fragment has no context yet, they
        // keep the font from the layout.
        this.context?.let {
            featureToggleDetailsToggleButton.typeface = ResourcesCompat.getFont(it, R.font.montserrat_regular)
            addressToggleDetailsButton.typeface = ResourcesCompat.getFont(it, R.font.montserrat_regular)
        }

        // Only ids that still appear in the cached search result are passed on. If none remain,
        // nothing is set up and the views keep their layout defaults.
        if (displayedStationItems.isNotEmpty()) {
            val stationItems = searchResult
                    ?.stationClusterItems
                    ?.filter { displayedStationItems.contains(it.station().id) }
                    ?: listOf()
            if (stationItems.isNotEmpty()) {
                this.setup(stationItems.map { it.station().id })
            }
        }

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null emissions are ignored and errors go to an empty handler, so a failing stream leaves
        // searchResult as it was instead of crashing the fragment.
        searchResultsDisposable = viewModel
                .searchResultObserver
                .subscribe({
                    it?.let {
                        searchResult = it
                    }
                }, { })
        activity?.let {
            if (it is DetailFragmentListener) {
                this.listener = it
            }
        }
    }

    override fun onDestroyView() {
        // Subscribed again in onActivityCreated for the next view.
        searchResultsDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Sets the fixed labels of all sections from one batch lookup of keys. The per-station texts
     * are written later by the prepare methods that showSingle calls.
     */
    override fun localize() {
        super.localize()

        val localizationKeys = listOf(
                "STR_BUTTON_SEARCH_SORT_PRICE",
                "STR_LABEL_PRICE_FILTER_TAX",
                "STR_LABEL_PRICE_WARRANTY",
                "STR_BUTTON_ROUTE",
                "STR_DETAILS_ADDRESS",
                "STR_DETAILS_HIDE",
                "STR_DETAILS_SHOW",
                "STR_TITLE_FEATURES",
                "STR_DETAILS_HIDE",
                "STR_DETAILS_SHOW",
                "STR_FILTER_SERVICES_PRODUCTS",
                "STR_TITLE_FEATURES_FILTER_UTA",
                "STR_TITLE_OPENING_HOURS",
                "STR_BUTTON_DO_CALL",
                "STR_STATION_FEEDBACK"
        )
        val localizations = localized(localizationKeys)

        // The price title and the tax notice get a colon appended to the looked-up text.
        priceTitleTextView.text = "${localizations["STR_BUTTON_SEARCH_SORT_PRICE"]}:"
        priceNoticeTextView.text = "${localizations["STR_LABEL_PRICE_FILTER_TAX"]}:"
        priceDisclaimerTextView.text = localizations["STR_LABEL_PRICE_WARRANTY"]
        routeButtonTextView.text = localizations["STR_BUTTON_ROUTE"]

        addressTitleTextView.text = localizations["STR_DETAILS_ADDRESS"]
        // A ToggleButton shows textOn while checked. Both toggles are set to checked in
        // prepareAddress and prepareFeatures, and checked means the details are collapsed. The
        // collapsed state therefore shows the show text, and the expanded state shows the hide
        // text.
        addressToggleDetailsButton.textOff = localizations["STR_DETAILS_HIDE"]
        addressToggleDetailsButton.textOn = localizations["STR_DETAILS_SHOW"]
        featureTitleTextView.text = localizations["STR_TITLE_FEATURES"]
        featureToggleDetailsToggleButton.textOff = localizations["STR_DETAILS_HIDE"]
        featureToggleDetailsToggleButton.textOn = localizations["STR_DETAILS_SHOW"]
        featureProductsTitleTextView.text = localizations["STR_FILTER_SERVICES_PRODUCTS"]
        featureServicesTitleTextView.text = localizations["STR_TITLE_FEATURES_FILTER_UTA"]
        openingHoursTitleTextView.text = localizations["STR_TITLE_OPENING_HOURS"]
        callStationTextView.text = localizations["STR_BUTTON_DO_CALL"]
        stationFeedbackTextView.text = localizations["STR_STATION_FEEDBACK"]
    }

    private fun setup(stationIds: List<Long>) {
        // Stored first, so the filter below and the filters in setupSingle and setupList all see
        // the new ids.
        this.displayedStationItems = stationIds
        if (stationIds.isNotEmpty()) {
            val stationItems = searchResult
                    ?.stationClusterItems
                    ?.filter { displayedStationItems.contains(it.station().id) }
                    ?: listOf()
            if (stationItems.isNotEmpty()) {
                // The layout is chosen by the number of ids asked for, not by how many matched.
                // For ids [4, 7] where only 4 is in the search result, setupList still runs and
                // lists that one station. With no match at all, neither path runs.
                if (stationIds.size > 1) {
                    this.setupList()
                } else {
                    this.setupSingle()
                }
            }
        }

    }

    private fun setupSingle() {

        // Reports the detail screen and a detail-view event, each only when the repository allows
        // analytics.
        if (Repository.sharedInstance.isAnalyticsAllowed()) {
            val screenBundle = Bundle()
            screenBundle.putString("screen_name", "Detail-Station")
            Analytics.trackScreen(screenBundle)
        }
        if (Repository.sharedInstance.isAnalyticsAllowed()) {
            Analytics.trackEvent("Detailansicht", Bundle())
        }

        // Takes the first cluster item, in search-result order, whose station id is displayed.
        // first throws NoSuchElementException when nothing matches, which setup rules out by
        // checking for a match before calling. If the result or its item list is null, nothing
        // happens.
        searchResult
                ?.stationClusterItems
                ?.first { displayedStationItems.contains(it.station().id) }
                ?.station()
                ?.let { station ->
                    this.toggleStationList(false)
                    this.showSingle(station)
                }
    }

    /**
     * Registers the single-station scroll view with the listener and then fills every section from
     * the station. Each prepare call writes or hides the views of its own section, so showSingle
     * can be called again for another station without clearing anything first.
     */
    private fun showSingle(station: Station) {
        listener?.setAsScrollable(singleScrollView)

        this.prepareHeader(station)
        this.preparePrice(station)
        this.prepareFavoriteAndRoute(station)
        this.prepareAddress(station)
        this.prepareFeatures(station)
        this.prepareOpeningHours(station)
        this.prepareCallStation(station)
        this.prepareSendFeedback(station)
    }

    /**
     * Screen tracking here reports the list screen; unlike setupSingle, no detail-view event is
     * sent.
     */
    private fun setupList() {

        if (Repository.sharedInstance.isAnalyticsAllowed()) {
            val screenBundle = Bundle()
            screenBundle.putString("screen_name", "Detail-Station-Liste")
            Analytics.trackScreen(screenBundle)
        }

        // Uses the same id filter as setup, so the list only contains cluster items of displayed
        // ids.
        val stationItems = searchResult
                ?.stationClusterItems
                ?.filter { displayedStationItems.contains(it.station().id) }
                ?: listOf()
        if (stationItems.isNotEmpty()) {
            this.toggleStationList(true)
            this.showList(stationItems)
        }
    }

    /**
     * Shows the list and, right away, the details of its first station below it. Tapping an entry
     * hides the list and shows that station. Because showSingle runs last, the scroll view
     * registered with the listener at the end is the single-station one, not the list.
     */
    private fun showList(stations: List<StationClusterItem>) {
        // The list is made visible here as well as in setupList, so the public stationList path
        // shows it too.
        this.toggleStationList(true)
        listener?.setAsScrollable(listRecyclerView)
        val listAdapter = ListAdapter(SortMode.DISTANCE, { stationItem: StationClusterItem ->
            toggleStationList(false)
            this.showSingle(stationItem.station())
        }, null)
        // Items are set before the adapter is attached. The first station is then read back from
        // the adapter's displayStations rather than from the given list, so the station shown
        // first follows the adapter's order. first() throws NoSuchElementException if that list is
        // empty.
        listAdapter.stationClusterItems = stations
        listRecyclerView.adapter = listAdapter
        this.showSingle(listAdapter.displayStations.first().station)
    }

    /**
     * Public entry that shows one given station directly. It neither reads searchResult nor
     * changes displayedStationItems, and it sends the same analytics as setupSingle.
     */
    fun singleStation(stationClusterItem: StationClusterItem) {
        if (Repository.sharedInstance.isAnalyticsAllowed()) {
            val screenBundle = Bundle()
            screenBundle.putString("screen_name", "Detail-Station")
            Analytics.trackScreen(screenBundle)
        }
        if (Repository.sharedInstance.isAnalyticsAllowed()) {
            Analytics.trackEvent("Detailansicht", Bundle())
        }

        this.toggleStationList(false)
        this.showSingle(stationClusterItem.station)
    }

    /**
     * Public entry for a list of stations. It passes them straight to showList without filtering
     * them against searchResult.
     */
    fun stationList(stations: List<StationClusterItem>) {
        if (Repository.sharedInstance.isAnalyticsAllowed()) {
            val screenBundle = Bundle()
            screenBundle.putString("screen_name", "Detail-Station-Liste")
            Analytics.trackScreen(screenBundle)
        }
        this.showList(stations)
    }

    /**
     * Prepares the header view, which contains the station name, station id and parking positions
     *
     * @param station Station
     */
    private fun prepareHeader(station: Station) {
        this.headerNameTextView.text = station.name
        this.headerStationIdTextView.text = localized("STR_DETAILS_STATION_NUMBER") + ": " + station.id
        // Only truck parking spaces get a count. reduce starts with the secured count and adds the
        // unsecured one, treating a missing value as 0 once a sum exists. (3, 5) gives 8, (3,
        // null) gives 3, (null, 5) gives 5 and (null, null) gives null.
        val truckParkingSpots = if (station.isTruckParkingSpace) listOf(station.amountLkwParkingPositionSecured, station.amountLkwParkingPositionUnsecured).reduce { acc, value: Int? -> acc?.plus(value ?: 0) ?: value } else null

        // The let block yields Unit, so the elvis branch runs only when the count is null. In that
        // case the row is removed with GONE instead of showing a number.
        truckParkingSpots?.let {
            this.amountParkingPositionTextView.text = localized("STR_DETAILS_PARKING_SPOTS") + ": $it"
            this.amountParkingPositionTextView.visibility = View.VISIBLE
        }?: also {
            this.amountParkingPositionTextView.visibility = View.GONE
        }

    }

    /**
     * Prepare the price view.
     * If the station is no petrol station, the view will be hidden
     *
     * @param station Station
     */
    private fun preparePrice(station: Station) {
        // Non-petrol stations hide all seven price views and return here, so no price settings are
        // read for them.
        if (!station.isPetrolStation) {
            this.priceTitleTextView.visibility = View.GONE
            this.priceTypeTextView.visibility = View.GONE
            this.priceLabelTextView.visibility = View.GONE
            this.priceCurrencyTaxTextView.visibility = View.GONE
            this.priceNoticeTextView.visibility = View.GONE
            this.priceDateTextView.visibility = View.GONE
            this.priceDisclaimerTextView.visibility = View.GONE
            return
        } else {
            this.priceTitleTextView.visibility = View.VISIBLE
            this.priceTypeTextView.visibility = View.VISIBLE
            this.priceLabelTextView.visibility = View.VISIBLE
            this.priceCurrencyTaxTextView.visibility = View.VISIBLE
            this.priceNoticeTextView.visibility = View.VISIBLE
            this.priceDateTextView.visibility = View.VISIBLE
            this.priceDisclaimerTextView.visibility = View.VISIBLE
        }

        // These price settings drive the fuel label and the tax label below. fuelType "E5" and
        // "E10" get their own labels; any other value, including unknown ones, gets the diesel
        // label.
        val priceSettings = Repository.sharedInstance.priceSettings()

        // 1. show fuel type name
        this.priceTypeTextView.text = when (priceSettings.fuelType) {
            "E5" -> localized("STR_LABEL_PRICE_FILTER_GASSORT_E5")
            "E10" -> localized("STR_LABEL_PRICE_FILTER_GASSORT_E10")
            else -> localized("STR_LABEL_PRICE_FILTER_GASSORT_DIESEL")
        }

        // 2. price label
        station.price
                ?.let {
                    // Three decimals in the device's default locale, so the separator may be a dot
                    // or a comma: 1.659 becomes "1.659" or "1,659". The span covers only the last
                    // character, here the 9, which is drawn as a top-aligned superscript.
                    val priceString = String.format("%.3f", it)
                    val substrPriceString = SpannableString(priceString)
                    substrPriceString.setSpan(TopAlignSuperscriptSpan(0.35f), substrPriceString.length - 1, substrPriceString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    this.priceLabelTextView.text = substrPriceString
                } ?: run {
            // Without a price, the label shows a placeholder with no superscript.
            this.priceLabelTextView.text = "-.--"
        }

        // 3. show currency and tax type
        station.priceCurrency?.let {
            // A lookup result equal to its own key counts as a missing translation, and the
            // currency line is then left empty. Otherwise the text is a format string filled with
            // the currency first and the tax label second. taxType "BRUTTO" selects the BRUTTO
            // label, and any other value selects the NETTO label.
            val currencyString = localized("STR_TAX_TYPE")
            if (currencyString != "STR_TAX_TYPE") {
                var taxString: String = localized("STR_LABEL_PRICE_FILTER_TAX_NETTO")
                if (priceSettings.taxType == "BRUTTO") {
                    taxString = localized("STR_LABEL_PRICE_FILTER_TAX_BRUTTO")
                }
                this.priceCurrencyTaxTextView.text = String.format(currencyString, it, taxString)
            } else {
                this.priceCurrencyTaxTextView.text = ""
            }
        } ?: run {
            this.priceCurrencyTaxTextView.text = ""
        }

        // 4. show timestamp of price
        station.priceTimestamp?.let {
            // The timestamp must hold a date, the letter T, hours and minutes and a numeric zone
            // offset, with no seconds. Any other shape makes parse throw ParseException, which is
            // not caught here. The result is rewritten as day.month.year - hours:minutes in the
            // default time zone and is inserted into the STR_DATE_TIME format only when that key
            // has a translation.
            this.priceNoticeTextView.visibility = View.VISIBLE
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US)
            val priceDate: Date? = inputDateFormat.parse(it)
            val outputDateFormat = SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale.US)
            val priceString = outputDateFormat.format(priceDate)
            val locString = localized("STR_DATE_TIME")
            if (locString != "STR_DATE_TIME") {
                this.priceDateTextView.text = String.format(locString, priceString)
            } else {
                this.priceDateTextView.text = ""
            }
        } ?: run {
            this.priceDateTextView.text = ""
            // Without a timestamp, the notice is made INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            this.priceNoticeTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Prepares the favorite and route buttons
     *
     * @param station Station
     */
    private fun prepareFavoriteAndRoute(station: Station) {

        // 1. favorite
        this.customizeFavoriteButton(station)
        // Both listeners capture this station and are replaced on every showSingle, so a click
        // always acts on the station currently shown.
        this.favoriteButton.setOnClickListener { this.toggleFavorite(station) }
        this.routeButton.setOnClickListener { this.planRoute(station) }

    }

    /**
     * A null flag counts as not favorite. The new value is written both to the shown Station
     * object and to the repository, then the button is redrawn from the object.
     */
    private fun toggleFavorite(station: Station) {
        val favorite = station.isFavorite ?: false
        station.isFavorite = !favorite
        Repository.sharedInstance.toggleStationFavorite(station.id, !favorite)
        this.customizeFavoriteButton(station)
    }

    /**
     * A null flag is drawn like false. The accent tint is reapplied after the icon is replaced, so
     * both star icons get the same color. requireContext throws IllegalStateException if the
     * fragment is no longer attached.
     */
    private fun customizeFavoriteButton(station: Station) {
        station.isFavorite
                ?.let { favorite ->
                    if (favorite) {
                        this.customizeFavoriteSelected()
                    } else {
                        this.customizeFavoriteDeselected()
                    }
                } ?: run {
            this.customizeFavoriteDeselected()
        }
        this.favoriteButtonImageView.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN)
    }

    private fun customizeFavoriteSelected() {
        this.favoriteButtonTextView.text = localized("STR_DETAILS_REMOVE_FAV")
        // Without an activity, the drawable is null and the image is cleared.
        this.favoriteButtonImageView.setImageDrawable(this.activity?.getDrawable(R.drawable.ic_star_filled))
    }

    private fun customizeFavoriteDeselected() {
        this.favoriteButtonTextView.text = localized("STR_DETAILS_ADD_FAV")
        this.favoriteButtonImageView.setImageDrawable(this.activity?.getDrawable(R.drawable.ic_star))
    }

    /**
     * Opens a directions URL through ACTION_VIEW, with the station's latitude and longitude as
     * destination. When no app can handle it, startActivity throws ActivityNotFoundException and
     * an alert with fixed texts is shown instead.
     */
    private fun planRoute(station: Station) {
        try {
            val gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${station.latitude},${station.longitude}")
            val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            this.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // just in case we throw an alert
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Fehler")
            builder.setMessage("Für die gewählte Aktion wurde keine Standardapp gefunden")
            builder.setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * Prepare the station address
     *
     * @param station Station
     */
    private fun prepareAddress(station: Station) {
        // Each address line is written only when its value is non-null, after all were emptied, so
        // nothing of the previous station stays. The city line needs both postal code and city.
        listOf(addressStreetTextView, addressCityTextView, addressCountryTextView, addressPhoneTextView, addressFaxTextView).forEach { it.text = null }
        station.street?.let { this.addressStreetTextView.text = it }
        station.postalCode?.let { postal ->
            station.city?.let { city ->
                this.addressCityTextView.text = "$postal $city"
            }
        }
        station.country?.let { this.addressCountryTextView.text = it }

        // Truck parking spaces get no phone or fax lines. Those rows stay empty, and
        // toggleAddressDetails keeps them hidden.
        if (!station.isTruckParkingSpace) {
            station.phoneNumber?.let { this.addressPhoneTextView.text = "${localized("STR_LABEL_CONTACT_PHONE")}: $it" }
            station.faxNumber?.let { this.addressFaxTextView.text = "${localized("STR_LABEL_CONTACT_FAX")}: $it" }
        }
        // Coordinates and the near-highway line are written for every station. The near-highway
        // line is empty for stations that are not near a highway, which keeps it hidden when
        // expanded.
        this.addressLatitudeTextView.text = "${localized("STR_LATITUDE")}: ${station.latitude}"
        this.addressLongitudeTextView.text = "${localized("STR_LONGITUDE")}: ${station.longitude}"
        this.addressNearHighwayTextView.text = if (station.isNearHighwayPetrolStation) localized("STR_NEAR_HIGHWAY_STATION") else ""
        // A null website leaves the homepage row empty, and toggleAddressDetails then keeps it
        // hidden.
        this.addressHomepageTextView.text = station.website

        // The state is reset before the listener is replaced. On a repeated showSingle, a change
        // to checked therefore goes through the previous station's listener, which calls the same
        // toggleAddressDetails(true) and collapses the rows.
        this.addressToggleDetailsButton.isChecked = true
        this.addressToggleDetailsButton.setOnCheckedChangeListener { _, isChecked -> toggleAddressDetails(isChecked) }
    }

    /**
     * Checked collapses the details and unchecked expands them; only expanding sends the analytics
     * event. Street and city are not changed here and stay visible. Optional rows appear only when
     * expanding and only when their text is not blank. For example, an expanded truck parking
     * space shows country and coordinates but no phone or fax.
     */
    private fun toggleAddressDetails(isChecked: Boolean) {
        val vis = if (isChecked) {
            View.GONE
        } else {
            if (Repository.sharedInstance.isAnalyticsAllowed()) {
                Analytics.trackEvent("Adressdetails", Bundle())
            }
            View.VISIBLE
        }
        this.addressCountryTextView.visibility = vis
        this.addressPhoneTextView.visibility = if (!isChecked && this.addressPhoneTextView.text.isNotBlank()) View.VISIBLE else View.GONE
        this.addressFaxTextView.visibility = if (!isChecked && this.addressFaxTextView.text.isNotBlank()) View.VISIBLE else View.GONE
        this.addressLatitudeTextView.visibility = vis
        this.addressLongitudeTextView.visibility = vis
        this.addressNearHighwayTextView.visibility = if (!isChecked && this.addressNearHighwayTextView.text.isNotBlank()) View.VISIBLE else View.GONE
        this.addressHomepageTextView.visibility = if (!isChecked && this.addressHomepageTextView.text.isNotBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Prepare all the station offers, divided into products and services.
     *
     * @param station Station
     */
    private fun prepareFeatures(station: Station) {
        // Reset to the compact form before the adapters are rebuilt. A previous listener handling
        // this change only touches visibility, so it works with the old adapters still in place.
        this.featureToggleDetailsToggleButton.isChecked = true

        // Each true flag adds the filter looked up by its fixed id, and a flag whose filter is not
        // found is skipped. Seven flags feed the products group and the rest feed services. The
        // order of these checks is the order in which the filters are shown.
        val repo = Repository.sharedInstance
        val activeProductFilters = mutableListOf<Filter>()
        val activeServiceFilters = mutableListOf<Filter>()
        if (station.hasOptinet) {
            repo.filterForId("has_optinet")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasListPriceNetwork) {
            repo.filterForId("has_list_price_network")?.let { activeServiceFilters.add(it) }
        }
        if (station.isUtaPro) {
            repo.filterForId("is_uta_pro")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasBiodiesel) {
            repo.filterForId("has_biodiesel")?.let { activeProductFilters.add(it) }
        }
        if (station.hasHvo100) {
            repo.filterForId("has_hvo100")?.let { activeProductFilters.add(it) }
        }
        if (station.hasToll) {
            repo.filterForId("has_toll")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasOpenedAllDay) {
            repo.filterForId("has_opened_all_day")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasRestaurant) {
            repo.filterForId("has_restaurant")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasTakeaway) {
            repo.filterForId("has_takeaway")?.let { activeServiceFilters.add(it) }
        }
        if (station.isTruckParkingUnsecured) {
            repo.filterForId("is_truck_parking_unsecured")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasShower) {
            repo.filterForId("has_shower")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasGoBox) {
            repo.filterForId("has_go_box")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasAdBluePump) {
            repo.filterForId("has_ad_blue_pump")?.let { activeProductFilters.add(it) }
        }
        if (station.hasAdBlueCan) {
            repo.filterForId("has_ad_blue_can")?.let { activeProductFilters.add(it) }
        }
        if (station.hasNaturalGas) {
            repo.filterForId("has_natural_gas")?.let { activeProductFilters.add(it) }
        }
        if (station.hasLpg) {
            repo.filterForId("has_lpg")?.let { activeProductFilters.add(it) }
        }
        if (station.hasLng) {
            repo.filterForId("has_lng")?.let { activeProductFilters.add(it) }
        }
        if (station.hasDocStop) {
            repo.filterForId("has_doc_stop")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasFullSelectCard) {
            repo.filterForId("has_full_select_card")?.let { activeServiceFilters.add(it) }
        }
        if (station.isTruckParkingSecured) {
            repo.filterForId("is_truck_parking_secured")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasHighPressure) {
            repo.filterForId("has_high_pressure")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasElectronicLicenceControl) {
            repo.filterForId("has_electronic_license_control")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasPkw) {
            repo.filterForId("has_pkw")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasObuInstall) {
            repo.filterForId("has_obu_install")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasLkwOutsideCleaning) {
            repo.filterForId("has_lkw_outside_cleaning")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasTankWagonInsideCleaning) {
            repo.filterForId("has_tank_wagon_inside_cleaning")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasSiloWagonInsideCleaning) {
            repo.filterForId("has_silo_wagon_inside_cleaning")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasRefrigeratorWagonInsideCleaning) {
            repo.filterForId("has_refrigerator_wagon_inside_cleaning")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasFoodWagonInsideCleaning) {
            repo.filterForId("has_food_wagon_inside_cleaning")?.let { activeServiceFilters.add(it) }
        }
        if (station.isCarTireService) {
            repo.filterForId("is_car_tire_service")?.let { activeServiceFilters.add(it) }
        }
        if (station.isLightTruckTireService) {
            repo.filterForId("is_light_truck_tire_service")?.let { activeServiceFilters.add(it) }
        }
        if (station.isTruckTireService) {
            repo.filterForId("is_truck_tire_service")?.let { activeServiceFilters.add(it) }
        }
        if (station.isCarExteriorCleaning) {
            repo.filterForId("is_car_exterior_cleaning")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasCarDetailing) {
            repo.filterForId("has_car_detailing")?.let { activeServiceFilters.add(it) }
        }
        if (station.HasCockpitInteriorCleaning) {
            repo.filterForId("has_cockpit_interior_cleaning")?.let { activeServiceFilters.add(it) }
        }
        if (station.HasRepCoolingSystem) {
            repo.filterForId("has_rep_cooling_system")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasCarWindow) {
            repo.filterForId("has_car_window")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasSparePartsTruck) {
            repo.filterForId("has_spare_parts_truck")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasSparePartsCar) {
            repo.filterForId("has_spare_parts_car")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasTowingLkw) {
            repo.filterForId("has_towing_lkw")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasTowingLlkw) {
            repo.filterForId("has_towing_llkw")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasTowingPkw) {
            repo.filterForId("has_towing_pkw")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasParkingFacilityPkw) {
            repo.filterForId("has_parking_facility_pkw")?.let { activeServiceFilters.add(it) }
        }
        if (station.hasPkwParkingLot) {
            repo.filterForId("has_pkw_parking_lot")?.let { activeServiceFilters.add(it) }
        }
        if (station.isTowingCompany) {
            repo.filterForId("is_towing_company")?.let { activeServiceFilters.add(it) }
        }
        if (station.isTruckWorkshop) {
            repo.filterForId("is_truck_workshop")?.let { activeServiceFilters.add(it) }
        }
        if (station.isCarWorkshop) {
            repo.filterForId("is_car_workshop")?.let { activeServiceFilters.add(it) }
        }

        // The expanded groups are four-column grids. The compact list shows products followed by
        // services in a single adapter.
        this.featureProductsRecyclerView.layoutManager = GridLayoutManager(context, 4)
        this.featureProductsRecyclerView.adapter = DetailFeatureExpandedAdapter(activeProductFilters)
        this.featureServicesRecyclerView.layoutManager = GridLayoutManager(context, 4)
        this.featureServicesRecyclerView.adapter = DetailFeatureExpandedAdapter(activeServiceFilters)
        this.featureCompactRecyclerView.adapter = DetailFeatureCompactAdapter(context, activeProductFilters + activeServiceFilters)
        this.featureToggleDetailsToggleButton.setOnCheckedChangeListener { _, isChecked -> toggleFeatureDetails(isChecked) }
    }

    /**
     * Only the list scroll view is shown or hidden here; the single-station views are not changed.
     */
    private fun toggleStationList(visible: Boolean) {
        listScrollView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Toggle methods checks if feature details are enabled/disabled by user and updates views
     *
     * @param isChecked Boolean indicates if feature details are enabled/disabled
     */
    private fun toggleFeatureDetails(isChecked: Boolean) {
        // Checked shows the compact list and hides both expanded groups. Unchecked sends the
        // analytics event, hides the compact list and shows each group only when its adapter has
        // filters; an empty group keeps the visibility it already had. The casts rely on
        // prepareFeatures having set both adapters, which it does before attaching this listener.
        if (isChecked) {
            this.featureCompactRecyclerView.visibility = View.VISIBLE
            this.featureProductsTitleTextView.visibility = View.GONE
            this.featureProductsRecyclerView.visibility = View.GONE
            this.featureServicesTitleTextView.visibility = View.GONE
            this.featureServicesRecyclerView.visibility = View.GONE
        } else {
            if (Repository.sharedInstance.isAnalyticsAllowed()) {
                Analytics.trackEvent("Ausstattungsdetails", Bundle())
            }
            this.featureCompactRecyclerView.visibility = View.GONE
            if ((this.featureProductsRecyclerView.adapter as? DetailFeatureExpandedAdapter)!!.detailsFeatures.isNotEmpty()
            ) {
                this.featureProductsTitleTextView.visibility = View.VISIBLE
                this.featureProductsRecyclerView.visibility = View.VISIBLE
            }
            if ((this.featureServicesRecyclerView.adapter as? DetailFeatureExpandedAdapter)!!.detailsFeatures.isNotEmpty()
            ) {
                this.featureServicesTitleTextView.visibility = View.VISIBLE
                this.featureServicesRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    private fun prepareOpeningHours(station: Station) {
        // requireView throws IllegalStateException when the fragment has no view. Repair stations
        // hide the whole opening-hours block, and every other station shows it.
        val layout = requireView().findViewById<View>(R.id.layoutDetailsOpeningHours)
        layout.visibility = if (station.isRepairStation) View.GONE else View.VISIBLE

        // Each day line is written only when the station has hours for it, after all were emptied.
        // The day prefixes are themselves lookup keys.
        listOf(openingHoursMondayToFridayTextView, openingHoursSaturdayTextView, openingHoursSundayTextView).forEach { it.text = null }
        station.openingHoursWeekdays?.let { this.openingHoursMondayToFridayTextView.text = "${localized("Mo-Fr:")} ${convertOpeningHours(it)}" }
        station.openingHoursSaturday?.let { this.openingHoursSaturdayTextView.text = "${localized("Sa:")} ${convertOpeningHours(it)}" }
        station.openingHoursSunday?.let { this.openingHoursSundayTextView.text = "${localized("So:")} ${convertOpeningHours(it)}" }
    }

    /**
     * For input shaped like "08.00.00-20.00.00", dots become colons and dropLast(3) removes the
     * closing seconds, giving "08:00:00-20:00". Removing indices 5 to 7 then drops the opening
     * seconds, giving "08:00-20:00". Input shorter than 11 characters makes removeRange throw
     * IndexOutOfBoundsException.
     */
    private fun convertOpeningHours(openingHours: String): String {
        val start = openingHours.replace(".", ":").dropLast(3)
        // strip the seconds part of the opening time
        return start.removeRange(5, 8)
    }

    private fun prepareCallStation(station: Station) {
        // The call button is hidden for truck parking spaces. For other stations it is shown and
        // wired only when a phone number exists, otherwise it is hidden too.
        if (!station.isTruckParkingSpace) {
            station.phoneNumber?.let { number ->
                this.callStationBackground.setOnClickListener { this.callStation(number) }
                this.callStationBackground.visibility = View.VISIBLE
            } ?: run { this.callStationBackground.visibility = View.GONE }
        } else {
            this.callStationBackground.visibility = View.GONE
        }
    }

    /**
     * ACTION_DIAL only opens a dialer with the number filled in; the user still places the call.
     */
    private fun callStation(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel: $phoneNumber"))
        try {
            this.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no dialer available, nothing to do
        }
    }

    /**
     * The dialog gets this fragment as its listener and the station to report on, and it is shown
     * with an empty tag. When the fragment has no fragment manager, the click does nothing.
     */
    private fun prepareSendFeedback(station: Station) {
        this.stationFeedbackBackground.setOnClickListener {
            this.fragmentManager?.let { fm ->
                FeedbackDialog.dialog(
                        this,
                        station
                ).show(
                        fm,
                        ""
                )
            }
        }
    }

    /**
     * Called by the feedback dialog with a ready mail intent. The chooser lets the user pick a
     * mail app; when none can start, an alert with localized texts is shown.
     */
    override fun onFeedbackPressed(mailIntent: Intent) {
        try {
            startActivity(Intent.createChooser(mailIntent, localized("STR_STATION_FEEDBACK")))
        } catch (e: ActivityNotFoundException) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(localized("STR_ERROR_TITLE"))
            builder.setMessage(localized("STR_ANDROID_ERROR_MISSING_STANDARD_APP"))
            builder.setPositiveButton(localized("STR_OK")) { dialog, _ ->
                dialog.dismiss()
            }
            val alert = builder.create()
            alert.show()
        }
    }
}
