/*
 * Lets the user choose the center of a radius search for stations and the radius itself. Typed
 * text is sent to the view model as a station-number pattern, and the keyboard search action
 * geocodes the text on an IO thread into up to five addresses. One address starts a search at
 * once, and several become choices in the autocomplete adapter. The list swaps between a
 * recent/current-position adapter and the autocomplete adapter depending on whether the field is
 * empty. Every search runs through startSearch, which pops back when stations are found and shows
 * a failed-search dialog otherwise.
 */
package sic.software.utastationsfinder.ui.fragments.search.radius

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.RecentRadius
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.dataobjects.SearchLocation
import sic.software.utastationsfinder.data.dataobjects.SearchType
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.search_failed.SearchFailedFilterDialog
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.search.radius.components.RadiusCurrentPositionRecentAdapter
import sic.software.utastationsfinder.ui.fragments.search.radius.components.RadiusPlacesAutocompleteStationIdsAdapter

class SearchRadiusFragment : BaseFragment() {

    private lateinit var geocoder: Geocoder
    /**
     * Holds the subscription of the latest search; each call to startSearch replaces it.
     */
    private lateinit var searchDisposable: Disposable
    /**
     * Stays null until the first keyboard search and is disposed in onDestroyView.
     */
    private var addressesDisposable: Disposable? = null

    private lateinit var currentPositionRecentAdapter: RadiusCurrentPositionRecentAdapter
    private lateinit var placesAutocompleteStationIdsAdapter: RadiusPlacesAutocompleteStationIdsAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_radius, container, false)
    }

    /**
     * Returns the most specific name available, trying locality, then subLocality, then
     * subAdminArea, and falling back to countryName when the other three are null.
     */
    private fun locationSubLocationFinder(address: Address): String =
        if (address.locality != null) {
            address.locality
        } else if (address.subLocality != null) {
            address.subLocality
        } else if (address.subAdminArea != null) {
            address.subAdminArea
        } else {
            address.countryName
        }

    /**
     * Listeners are registered before the adapters are created, which works because they only read
     * the adapters once the user acts; the seek-bar listener must exist before the progress
     * assignment below so that the label gets filled.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        geocoder = Geocoder(requireContext())

        requireView().findViewById<EditText>(R.id.radiusSearchEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // A null sequence changes nothing; an empty one brings back the
            // recent/current-position list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.radiusRecyclerView).adapter =
                                placesAutocompleteStationIdsAdapter

                        // The text goes to the view model with a trailing % appended, so typing 12
                        // sends 12%.
                        viewModel?.setStationNumbersInput("$s%")
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.radiusRecyclerView).adapter =
                                currentPositionRecentAdapter
                    }
                }
            }
        })

        requireView().findViewById<EditText>(R.id.radiusSearchEditText).setOnEditorActionListener { textView, actionId, _ ->
            when {
                // Only the search action is handled; returning false for other actions leaves them
                // to the default editor behavior.
                actionId == EditorInfo.IME_ACTION_SEARCH -> {
                    // Geocoder blocks while it looks up the place, so the lookup is subscribed on
                    // the IO scheduler and its result is handled on the main thread, where the
                    // adapter and dialogs are touched.
                    addressesDisposable = requestAddresses(textView.text.toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ possibleAddresses ->
                                if (possibleAddresses != null) {
                                    if (possibleAddresses.isNotEmpty()) {
                                        // Several matches are listed as locations for the user to
                                        // choose from, and nothing is searched until one is
                                        // tapped.
                                        if (possibleAddresses.size > 1) {
                                            placesAutocompleteStationIdsAdapter.searchLocations = possibleAddresses.map { address ->
                                                SearchLocation(locationSubLocationFinder(address), LatLng(address.latitude, address.longitude))
                                            }
                                        } else {
                                            // A single match is searched immediately and is saved
                                            // as a recent radius if it yields stations.
                                            val address = possibleAddresses.first()
                                            startSearch(
                                                    Search(
                                                            locationSubLocationFinder(possibleAddresses.first()),
                                                            LatLng(address.latitude, address.longitude)
                                                    ), saveInRecent = true)
                                            SearchLocation(locationSubLocationFinder(possibleAddresses.first()), LatLng(address.latitude, address.longitude))
                                        }
                                    } else {
                                        // An empty list, a null list and a failed lookup all end
                                        // in the same not-found alert.
                                        showAlertDialog(localized("STR_ALERT_STATION_NOT_FOUND_UTA"))
                                    }
                                } else {
                                    showAlertDialog(localized("STR_ALERT_STATION_NOT_FOUND_UTA"))
                                }
                            }, {
                                showAlertDialog(localized("STR_ALERT_STATION_NOT_FOUND_UTA"))
                            })
                    true
                }
                else -> false
            }
        }

        requireView().findViewById<SeekBar>(R.id.radiusSeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The radius never drops below 5 km, so progress 3 is shown as 5.
                val validProgress = if (progress > 5) progress else 5

                val textView = requireView().findViewById<TextView>(R.id.radiusTextView)
                textView.text = java.lang.String.format(localized("STR_SEARCH_AREA_SUBTITLE_FORMAT"), validProgress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // The radius is stored only when the thumb is released, not at every step; progress 12
            // is stored as 12000.0 meters, and progress 2 as 5000.0.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    val validProgress = if (seekBar.progress > 5) seekBar.progress else 5

                    Repository.sharedInstance.setSearchRadiusMeters(validProgress * 1000.0)
                }
            }
        })

        // Setting progress fires onProgressChanged, which fills the label; integer division
        // truncates, so a stored 7500 meters shows as 7.
        requireView().findViewById<SeekBar>(R.id.radiusSeekBar).progress =
                Repository.sharedInstance.searchRadiusMeters().toInt() / 1000

        currentPositionRecentAdapter = RadiusCurrentPositionRecentAdapter(::onRecentTapped, ::onCurrentTapped)
        // Picking a geocoded location saves it as a recent radius, while picking a station does
        // not.
        placesAutocompleteStationIdsAdapter = RadiusPlacesAutocompleteStationIdsAdapter({ location ->
            requireView().findViewById<ProgressBar>(R.id.radiusProgressBar).visibility = View.VISIBLE
            startSearch(Search(location.text, location.location), saveInRecent = true)
        }, { station ->
            requireView().findViewById<ProgressBar>(R.id.radiusProgressBar).visibility = View.VISIBLE
            startSearch(Search(station.name, station.id))
        })
        // The list starts on recent/current positions because the field is empty at this point.
        requireView().findViewById<RecyclerView>(R.id.radiusRecyclerView).adapter = currentPositionRecentAdapter

        // Observers are tied to viewLifecycleOwner and are also removed explicitly in
        // onDestroyView.
        viewModel?.userLocation?.observe(viewLifecycleOwner, userLocationObserver)
        viewModel?.recentRadius?.observe(viewLifecycleOwner, recentRadiusObserver)
        viewModel?.stationNumbers?.observe(viewLifecycleOwner, stationNumbersObserver)
    }

    /**
     * The keyboard is hidden before the fragment pauses, using the window token of the view if
     * there is one.
     */
    override fun onPause() {
        view?.let { view ->
            val inputMgr = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMgr.hideSoftInputFromWindow(view.windowToken, 0)
        }

        super.onPause()
    }

    override fun onDestroyView() {
        viewModel?.userLocation?.removeObserver(userLocationObserver)
        viewModel?.recentRadius?.removeObserver(recentRadiusObserver)
        viewModel?.stationNumbers?.removeObserver(stationNumbersObserver)
        // A place lookup still running ends with the view it reports to.
        addressesDisposable?.dispose()

        super.onDestroyView()
    }

    /**
     * Null emissions are ignored, so the adapter keeps its last location.
     */
    private val userLocationObserver = Observer<LatLng?> { userLocation ->
        if (userLocation != null) {
            currentPositionRecentAdapter.updateUserLocation(userLocation)
        }
    }

    /**
     * A null list leaves the recent entries already shown.
     */
    private val recentRadiusObserver = Observer<List<RecentRadius>?> { recentRadius ->
        if (recentRadius != null) {
            currentPositionRecentAdapter.updateRecentRadius(recentRadius)
        }
    }

    /**
     * Fresh station matches replace the adapter's list; null is ignored.
     */
    private val stationNumbersObserver = Observer<List<Station>?> { stations ->
        if (stations != null) {
            placesAutocompleteStationIdsAdapter.stations = stations
        }
    }

    /**
     * Only the field's hint is set here; the rest comes from the base class.
     */
    override fun localize() {
        super.localize()

        requireView().findViewById<EditText>(R.id.radiusSearchEditText).hint = localized("STR_SEARCH_NAME_PLACEHOLDER_UTA")
    }

    /**
     * Requires the view model, and the !! throws if it is null. doFinally hides the progress bar
     * after success or error, and every caller except the single-address path shows that bar
     * first.
     */
    private fun startSearch(search: Search, saveInRecent: Boolean = false) {
        searchDisposable = viewModel!!.startSearch(search)
                .doFinally {
                    // the view may already be gone when the search finishes
                    view?.findViewById<ProgressBar>(R.id.radiusProgressBar)?.visibility = View.INVISIBLE
                }.subscribe({ result ->
                            if (result.stationClusterItems.isNotEmpty()) {
                                // A search is saved to recents only if the caller asked for it, it
                                // found stations, and the result is of radius type; the timestamp
                                // records when it ran.
                                if (saveInRecent && result.search.type == SearchType.RADIUS) {
                                    Repository.sharedInstance.setRecentRadius(RecentRadius(search.title, search.center.latitude, search.center.longitude, System.currentTimeMillis()))
                                }

                                // Navigation needs the fragment to be attached, since
                                // findNavController fails on a detached fragment.
                                if (isAdded) {
                                    val navController = findNavController()
                                    val currentDestinationId = navController.currentDestination?.id
                                    // Pops back unless the current destination is the start of the
                                    // graph, so a search opened from the start screen stays in
                                    // place; a destination without an id also pops back.
                                    if (currentDestinationId == null || currentDestinationId != navController.graph.startDestination) {
                                        popBack()
                                    }
                                }
                            } else {
                                // A search that found no stations and a search that failed both
                                // show the same filter dialog.
                                showDialog(SearchFailedFilterDialog.dialog(this))
                            }
                        },
                        {
                            showDialog(SearchFailedFilterDialog.dialog(this))
                        })
    }

    private fun onCurrentTapped(latLng: LatLng) {
        requireView().findViewById<ProgressBar>(R.id.radiusProgressBar).visibility = View.VISIBLE
        startSearch(Search(localized("STR_BUTTON_CURRENT_LOCATION"), latLng))
    }

    /**
     * Searching from a recent entry does not save it again, because saveInRecent keeps its default
     * of false.
     */
    private fun onRecentTapped(recentRadius: RecentRadius) {
        requireView().findViewById<ProgressBar>(R.id.radiusProgressBar).visibility = View.VISIBLE
        startSearch(Search(recentRadius.title, LatLng(recentRadius.latitude, recentRadius.longitude)))
    }

    /**
     * Nothing runs until subscription, and then the lookup asks for at most 5 results. A null
     * result is turned into an empty list so the subscriber always gets one list before
     * completion, and an exception from the geocoder reaches the error callback.
     */
    private fun requestAddresses(searchTerm: String): Observable<List<Address>> {
        return Observable.create { subscriber ->
            val addresses = geocoder.getFromLocationName(searchTerm, 5)
            if (addresses != null) {
                subscriber.onNext(addresses)
            } else {
                subscriber.onNext(emptyList())
            }

            subscriber.onComplete()
        }
    }
}
