/*
 * Lets the user pick an origin and a destination, turns them into coordinates, requests a route
 * and hands the result to the shared view model. Pressing search on the destination field geocodes
 * the origin, then the destination, and passes both to startRoute. startRoute calls the direction
 * service, turns the response into a Search for the view model, and on a non-empty result saves a
 * RecentRoute and pops back. The localized current-location label stands for userLocation, which
 * the view model's position feed and the recent-routes adapter keep up to date. Subscriptions and
 * observers are released in onDestroyView.
 */
package sic.software.utastationsfinder.ui.fragments.search.route

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.RecentRoute
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.dataobjects.SearchLocation
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.databinding.FragmentSearchRouteBinding
import sic.software.utastationsfinder.ui.dialogs.search_failed.SearchFailedFilterDialog
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.search.route.components.RouteCurrentPositionRecentAdapter
import timber.log.Timber

class SearchRouteFragment : BaseFragment() {

    /**
     * Coordinates behind the current-location label. requestSearchLocations returns this instead
     * of geocoding when a field's text equals that label. It stays null until the view model or
     * the adapter supplies a position.
     */
    private var userLocation: SearchLocation? = null
    private lateinit var geocoder: Geocoder

    /**
     * Each startRoute call disposes and replaces this, so only the latest route request reports
     * back.
     */
    private var searchDisposable: Disposable? = null
    private var geocodingDisposable: Disposable? = null

    private lateinit var currentPositionRecentAdapter: RouteCurrentPositionRecentAdapter

    private lateinit var binding: FragmentSearchRouteBinding
    /**
     * These getters read binding on every access, so they work only after onCreateView has
     * assigned it.
     */
    private val swapImageView get() = binding.swapImageView
    private val routesRecyclerView get() = binding.routesRecyclerView
    private val originEditText get() = binding.originEditText
    private val destinationEditText get() = binding.destinationEditText
    private val routeCalculationProgressBar get() = binding.routeCalculationProgressBar

    /**
     * For a non-null position, the view model's current value becomes userLocation and the origin
     * field is set to the label, overwriting any typed origin. The adapter also gets the position,
     * so its current-position entry can use it.
     */
    private val userLocationObserver = Observer<LatLng> { latLng ->
        Timber.d("userLocationObserver - $latLng")
        latLng?.let {
            viewModel?.userLocation?.value?.let { latLng ->
                val searchLocation = localized("STR_BUTTON_CURRENT_LOCATION")
                userLocation = SearchLocation(searchLocation, latLng)
                originEditText.setText(searchLocation, TextView.BufferType.EDITABLE)
            }
        }
        latLng?.let { currentPositionRecentAdapter.updateUserLocation(it) }
    }

    /**
     * A null list is ignored; otherwise the adapter's recent-route entries are replaced.
     */
    private val recentRouteObserver = Observer<List<RecentRoute>> { recentRoutes ->
        recentRoutes?.let { currentPositionRecentAdapter.updateRecentRoute(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_search_route, container, false).also { binding = FragmentSearchRouteBinding.bind(it) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The Geocoder is created here, so requestSearchLocations must not run before
        // onActivityCreated.
        geocoder = Geocoder(requireContext())
        swapImageView.setOnClickListener {
            switchOriginDestination()
        }

        // The first callback fires when a recent route is tapped and starts that route at once.
        // The second fires when the current-position entry is tapped and only fills in the origin.
        currentPositionRecentAdapter = RouteCurrentPositionRecentAdapter(
            { recentRoute ->
                onRecentPressed(recentRoute)
            },
            { location ->
                onCurrentTapped(location)
            })
        routesRecyclerView.adapter = currentPositionRecentAdapter

        // Only the search action is consumed. Other editor actions return false and keep their
        // default handling.
        destinationEditText.setOnEditorActionListener { textView, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {

                    // Resolve the origin first, then the destination, and route between both
                    requestSearchLocations(
                        originEditText.text.toString()
                    ) { originSearchLocations ->
                        if (originSearchLocations.isNotEmpty()) {
                            // Only the first match is used. Each field is rewritten with the
                            // resolved name, so the user sees which place was matched.
                            val originSearchLocation = originSearchLocations.first()
                            originEditText.setText(originSearchLocation.text)

                            requestSearchLocations(
                                destinationEditText.text.toString()
                            ) { destinationSearchLocations ->
                                if (destinationSearchLocations.isNotEmpty()) {
                                    val destinationSearchLocation = destinationSearchLocations.first()
                                    destinationEditText.setText(destinationSearchLocation.text)
                                    startRoute(originSearchLocation, destinationSearchLocation)
                                } else {
                                    showAlertDialog(localized("STR_ALERT_STATION_NOT_FOUND_UTA"))
                                }
                            }
                        } else {
                            showAlertDialog(localized("STR_ALERT_STATION_NOT_FOUND_UTA"))
                        }
                    }
                    // Returns before either lookup finishes, because both lookups report back
                    // asynchronously through their listeners.
                    true
                }
                else -> false
            }
        }

        // Applies an already known position right away, before the observers below are attached.
        viewModel?.userLocation?.value?.let { latLng ->
            val searchLocation = localized("STR_BUTTON_CURRENT_LOCATION")
            userLocation = SearchLocation(searchLocation, latLng)
            originEditText.setText(searchLocation, TextView.BufferType.EDITABLE)
        }
        // Both observers are tied to viewLifecycleOwner and are also removed explicitly in
        // onDestroyView.
        viewModel?.userLocation?.observe(viewLifecycleOwner, userLocationObserver)
        viewModel?.recentRoute?.observe(viewLifecycleOwner, recentRouteObserver)
    }

    override fun onPause() {
        // Hides the soft keyboard using the view's window token. If the view is already gone,
        // nothing is done.
        view?.let {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A route request or place lookup still running ends with the view it reports to.
        searchDisposable?.dispose()
        geocodingDisposable?.dispose()
        viewModel?.userLocation?.removeObserver(userLocationObserver)
        viewModel?.recentRoute?.removeObserver(recentRouteObserver)
    }

    /**
     * Field hints come from the localized strings, so they follow the app's language rather than
     * layout text.
     */
    override fun localize() {
        super.localize()
        originEditText.hint = localized("STR_SEARCH_ROUTE_START_POINT")
        destinationEditText.hint = localized("STR_SEARCH_ROUTE_TARGET_POINT")
    }

    fun startRoute(originLocation: SearchLocation, destinationLocation: SearchLocation) {
        routeCalculationProgressBar.visibility = View.VISIBLE

        val originLocationString =
            originLocation.location.latitude.toString() + ", " + originLocation.location.longitude.toString()
        val destinationLocationString = destinationLocation.location.latitude.toString() + ", " +
                destinationLocation.location.longitude.toString()
        // Origin and destination are sent to the direction service as "lat, lng" strings, for
        // example "40.76, -111.89". A route still being requested is replaced by this one.
        searchDisposable?.dispose()
        searchDisposable =
            App.directionService.requestDirection(originLocationString, destinationLocationString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMapSingle { directionResponse ->
                    val directionResult = directionResponse.directionResult(
                        originLocation,
                        destinationLocation
                    )
                    directionResult?.let {
                        // The search title joins both names, e.g. "Airport" and "Downtown" give
                        // "Airport - Downtown".
                        viewModel?.startSearch(
                            Search(
                                originLocation.text + " - " + destinationLocation.text,
                                it
                            )
                        )
                    } ?: Single.error(Throwable(""))
                }
                .doOnSubscribe {
                    // The progress bar is also shown synchronously above, before subscribing.
                    // doFinally hides it on success, error or dispose. After the view is gone the
                    // binding still holds the old bar, so late callbacks do not throw.
                    routeCalculationProgressBar?.visibility = View.VISIBLE
                }
                .doFinally {
                    routeCalculationProgressBar?.visibility = View.INVISIBLE
                }
                .subscribe({ searchResult ->
                    if (searchResult.stationClusterItems.isEmpty()) {
                        showDialog(SearchFailedFilterDialog.dialog(this))
                    } else {
                        // Stores both titles and coordinates plus the current time in
                        // milliseconds, so onRecentPressed can later rebuild the same two
                        // SearchLocations.
                        val recentRoute = RecentRoute(
                            searchResult.search.title,
                            originLocation.text,
                            originLocation.location.latitude,
                            originLocation.location.longitude,
                            destinationLocation.text,
                            destinationLocation.location.latitude,
                            destinationLocation.location.longitude,
                            System.currentTimeMillis()
                        )
                        Repository.sharedInstance.recentRoute(recentRoute)

                        // Leaves the screen only after the recent route has been handed to the
                        // repository.
                        popBack()
                    }
                }, {
                    // Any failure, whether the network, a missing result or startSearch itself,
                    // gives the same alert.
                    showAlertDialog(localized("STR_ALERT_ROUTE_NOT_FOUND"))
                })
    }

    private fun switchOriginDestination() {
        val originText = originEditText.editableText
        val destinationText = destinationEditText.editableText

        originEditText.setText(destinationText)
        destinationEditText.setText(originText)

        // Focus moves to the other field and the cursor goes to its end, so the text being edited
        // stays under the cursor. If neither field has focus, focus is left alone.
        if (originEditText.hasFocus()) {
            destinationEditText.requestFocus()
            destinationEditText.setSelection(destinationEditText.text.length)
        } else if (destinationEditText.hasFocus()) {
            originEditText.requestFocus()
            originEditText.setSelection(originEditText.text.length)
        }
    }

    /**
     * Later searches whose text equals the label resolve to this tapped position.
     */
    private fun onCurrentTapped(latLng: LatLng) {
        userLocation = SearchLocation(localized("STR_BUTTON_CURRENT_LOCATION"), latLng)
        originEditText.setText(localized("STR_BUTTON_CURRENT_LOCATION"))
    }

    /**
     * Recent routes skip geocoding entirely and reuse the stored coordinates.
     */
    private fun onRecentPressed(recentRoute: RecentRoute) {
        startRoute(
            SearchLocation(
                recentRoute.startTitle,
                LatLng(recentRoute.startLatitude, recentRoute.startLongitude)
            ), SearchLocation(
                recentRoute.destinationTitle,
                LatLng(recentRoute.destinationLatitude, recentRoute.destinationLongitude)
            )
        )
    }

    /**
     * Resolves a search term to a list of locations. Callers only check whether the list is empty.
     * The label returns userLocation at once, or an empty list if it is unknown. Any other term is
     * geocoded off the main thread, and the listener runs on the main thread. Errors also give an
     * empty list. For example, "Salt Lake City" with maxResults 1 yields at most one Address and
     * so one SearchLocation.
     */
    private fun requestSearchLocations(
        searchTerm: String,
        maxResults: Int = 1,
        listener: (List<SearchLocation>) -> Unit
    ) {
        if (searchTerm == localized("STR_BUTTON_CURRENT_LOCATION")) {
            userLocation?.let {
                listener(listOf(it))
            } ?: listener(emptyList())
        } else {
            // Each call replaces this reference, so the destination lookup replaces the origin
            // lookup's subscription.
            geocodingDisposable = Observable.create<List<Address>> {
                // getFromLocationName blocks, so it runs on the io scheduler. If it throws, the
                // error handler below gives an empty list.
                val addresses = geocoder.getFromLocationName(searchTerm, maxResults)
                if (addresses != null) {
                    it.onNext(addresses)
                } else {
                    it.onNext(emptyList())
                }
                it.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addresses ->
                    if (addresses != null) {
                        // The address's locality becomes the display text and its latitude and
                        // longitude become the position.
                        val searchLocations = addresses.map { address ->
                            SearchLocation(
                                address.locality,
                                LatLng(address.latitude, address.longitude)
                            )
                        }
                        listener(searchLocations)
                    } else {
                        listener(emptyList())
                    }
                }, {
                    listener(emptyList())
                })
        }
    }
}
