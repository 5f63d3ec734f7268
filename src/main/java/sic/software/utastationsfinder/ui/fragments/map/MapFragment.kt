/*
 * Shows search results on a Google map and keeps the map's markers and selection state in step
 * with the view model. Results arrive through `searchResultObserver` into `onSearchResultUpdated`,
 * which clears the previous drawing and then rebuilds it in three layers. Ordinary stations go to
 * a `ClusterManager`, the single cheapest and closest stations get standalone markers in a
 * separate `MarkerManager` collection, and a route is drawn as a polyline with origin and
 * destination markers. Selection is tracked in two places, `selectedClusterItem` for clustered
 * stations and `selectedMarker` for the cheapest and closest markers, and every click handler
 * clears the old selection before setting a new one. The map, both managers and the renderer exist
 * only after the asynchronous `configureMap` callback, so any code that draws icons depends on
 * that callback having run.
 */
package sic.software.utastationsfinder.ui.fragments.map

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.MarkerManager
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.squareup.picasso.Picasso

import io.reactivex.disposables.Disposable

import java.util.Locale

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.analytics.Analytics
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.dataobjects.SearchType
import sic.software.utastationsfinder.data.dataobjects.temp.SearchResult
import sic.software.utastationsfinder.data.location.LocationAccess
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.repository.extensions.latLng
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.activities.main.listener.WebContentListener
import sic.software.utastationsfinder.ui.dialogs.location_access.LocationAccessDialog
import sic.software.utastationsfinder.ui.dialogs.search_failed.SearchFailedFilterDialog
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterItem
import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterRenderer
import sic.software.utastationsfinder.ui.views.SearchView

import timber.log.Timber

/**
 * The host assigns the public callbacks and receives taps through them, and `stationSelected` and
 * `deselectCurrentSelectedPinClusterItem` let it drive the selection from outside.
 */
class MapFragment : BaseFragment() {

    /**
     * One map fragment is created per instance and put into the layout's container by `setupMap`;
     * `getMapAsync` on it delivers the `GoogleMap`.
     */
    private val mapFragment = SupportMapFragment()

    private lateinit var locationFloatingActionButton: FloatingActionButton
    private lateinit var favoriteFloatingActionButton: FloatingActionButton
    private lateinit var searchView: SearchView
    private lateinit var adBannerImageView: ImageView

    /**
     * Holds the one-shot subscription started by `locationTapped`, which disposes itself after the
     * first location it receives.
     */
    private var locationSearchDisposable: Disposable? = null
    private var searchResultDisposable: Disposable? = null
    private var userLocationDisposable: Disposable? = null

    /**
     * The marker manager is shared by the cluster manager and the best-station collection, so both
     * sets of markers live on the same map and click dispatch goes through one place.
     */
    private var stationMarkerManager: MarkerManager? = null
    private var bestStationCollection: MarkerManager.Collection? = null
    private var stationClusterManager: ClusterManager<StationClusterItem>? = null
    /**
     * Assigned only in `configureMap`; every icon built in this class comes from its generators,
     * so reading it earlier throws because of `lateinit`.
     */
    private lateinit var stationClusterRenderer: StationClusterRenderer

    /**
     * `selectedClusterItem` is the copy with `isSelected` set that currently sits in the cluster
     * manager; `selectedMarker` is one of the two best-station markers.
     */
    private var selectedClusterItem: StationClusterItem? = null
    private var selectedMarker: Marker? = null
    private var locationMarker: Marker? = null
    private var searchMarker: Marker? = null

    /**
     * Each best-station marker is paired with its item so the icon can be rebuilt from the item's
     * flags when the marker is selected or deselected.
     */
    private var cheapestMarker: Pair<StationClusterItem, Marker>? = null
    private var closestMarker: Pair<StationClusterItem, Marker>? = null
    private var originMarker: Marker? = null
    private var destinationMarker: Marker? = null
    private var routePolyline: Polyline? = null

    private var map: GoogleMap? = null

    private var webContentListener: WebContentListener? = null
    private var searchResult: SearchResult? = null

    /**
     * Defaults do nothing, so taps are ignored until the host assigns handlers.
     */
    var onSearchTapped: () -> Unit = {}
    var onFavoriteTapped: () -> Unit = {}
    var onStationTapped: (stationClusterItem: StationClusterItem) -> Unit = {}
    var onClusterTapped: (stationClusterItems: List<StationClusterItem>) -> Unit = {}
    var onAdBannerTapped: (displayUrl: String) -> Unit = {}

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This subscription is made in onCreate, before the view exists. onLocationUpdate touches
        // views and the map, which may not be ready yet when the first emissions arrive.
        userLocationDisposable = viewModel.locationObserver
            .subscribe(
                { onLocationUpdate(LatLng(it.latitude, it.longitude)) },
                { Timber.e(it) }
            )

        // Stays null when the host activity does not implement `WebContentListener`.
        if (activity is WebContentListener)
            webContentListener = activity as WebContentListener
        // Request code 1 must match the check in `onRequestPermissionsResult`, which calls the
        // same `onLocationPermissionGranted` once a location permission is granted.
        requestPermission(
                1,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
        ) { onLocationPermissionGranted() }

        // The child transaction commits asynchronously, so the map is configured later, in the
        // `getMapAsync` callback, and not here.
        setupMap()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchView = view.findViewById(R.id.searchView)
        // Search taps go to the host, while favorite taps from the search view are handled here by
        // `toggleFavorite`.
        searchView.onSearchClicked = {
            onSearchTapped()
        }
        searchView.onFavoriteClicked = { toggleFavorite() }

        favoriteFloatingActionButton = view.findViewById(R.id.id_floating_action_button_favorites)
        favoriteFloatingActionButton.setOnClickListener { onFavoriteTapped() }

        locationFloatingActionButton = view.findViewById(R.id.id_floating_action_button_position)
        locationFloatingActionButton.setOnClickListener { locationTapped() }

        adBannerImageView = view.findViewById(R.id.id_image_view_banner)
        // Must run after `adBannerImageView` is assigned, because it sets that view's visibility
        // and click listener.
        prepareAdBanner()

        // Subscribed for each new view, so the latest result is replayed into it; results that
        // arrive while the view is gone (e.g. a search started on the search screen) are not lost.
        searchResultDisposable?.dispose()
        searchResultDisposable = viewModel.searchResultObserver
            .subscribe(
                { onSearchResultUpdated(it) },
                { Timber.e(it) }
            )
    }

    override fun onDestroy() {
        // The search result subscription is disposed here as well as in `onViewCreated`, which
        // disposes the previous one before each resubscription.
        searchResultDisposable?.dispose()
        searchResultDisposable = null
        userLocationDisposable?.dispose()
        // May already be null if a location arrived and the subscription disposed itself in
        // `locationTapped`.
        locationSearchDisposable?.dispose()

        super.onDestroy()
    }
    // endregion

    // region Setup
    private fun setupMap() {
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.id_constraint_layout_map_fragment_container,
                mapFragment,
                mapFragment.tag
            )
            .addToBackStack(mapFragment.tag)
            .commit()

        // The callback runs once the map is ready; until then `map` is null and every `map?.` call
        // in this class does nothing.
        mapFragment.getMapAsync {
            configureMap(it)
        }
    }

    private fun configureMap(googleMap: GoogleMap?) {
        this.map = googleMap
        googleMap?.apply {
            // Turns off buildings, indoor maps, traffic and all built-in controls and gestures
            // except panning and zooming, so only this fragment's markers and buttons act on the
            // map.
            isBuildingsEnabled = false
            isIndoorEnabled = false
            isTrafficEnabled = false
            uiSettings.apply {
                isMyLocationButtonEnabled = false
                isRotateGesturesEnabled = false
                isCompassEnabled = false
                isMapToolbarEnabled = false
                isIndoorLevelPickerEnabled = false
                isTiltGesturesEnabled = false
                isZoomControlsEnabled = false
            }

            // The collection's click listener sends taps on the cheapest and closest markers to
            // `onMarkerClicked`, keeping them apart from the clustered markers.
            stationMarkerManager = MarkerManager(map).apply {
                bestStationCollection = newCollection().apply {
                    setOnMarkerClickListener { onMarkerClicked(it) }
                }
            }

            // Built on the shared marker manager, so the cluster markers and
            // `bestStationCollection` coexist, and marker clicks reach whichever collection owns
            // the marker.
            stationClusterManager = ClusterManager<StationClusterItem>(
                    activity,
                    map,
                    stationMarkerManager
            ).apply {
                // The algorithm is sized to the screen in pixels so that clustering follows the
                // visible area; when `activity` is null, the cluster manager keeps its default
                // algorithm.
                val displayMetrics = DisplayMetrics()
                activity?.apply {
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    setAlgorithm(
                            NonHierarchicalViewBasedAlgorithm(
                                    displayMetrics.widthPixels,
                                    displayMetrics.heightPixels
                            )
                    )
                }
            }

            // The renderer receives the map through `this` inside `apply`, and the non-null
            // assertion holds because the cluster manager was assigned just above.
            stationClusterRenderer = StationClusterRenderer(
                    requireContext(),
                    this,
                    stationClusterManager!!
            )
            stationClusterManager?.renderer = stationClusterRenderer

            // Camera idle triggers re-clustering for the new viewport, and marker clicks are
            // handed to the cluster manager, which forwards them through the marker manager
            // collections.
            setOnCameraIdleListener(stationClusterManager)
            setOnMarkerClickListener(stationClusterManager)

            stationClusterManager?.setOnClusterClickListener {
                onClusterClicked(it)
            }
            stationClusterManager?.setOnClusterItemClickListener {
                onClusterItemClicked(it)
            }

            // Starts at zoom 7 around `LocationAccess.fallbackLocation` until a search result or a
            // location moves the camera.
            moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            LocationAccess.fallbackLocation.latLng(),
                            7f
                    )
            )
        }
    }

    /**
     * Fits the camera to the bounds of all points with 50 pixels of padding; an empty list leaves
     * the camera where it is.
     */
    private fun centerMapAround(latLngList: List<LatLng>) {
        if (latLngList.isEmpty()) return

        val builder = LatLngBounds.Builder()
        latLngList.forEach { latLng ->
            builder.include(latLng)
        }
        val bounds = builder.build()

        map?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        50
                )
        )
    }

    /**
     * Toggles the best-station markers: a tap on the selected marker only deselects it, a tap on
     * another marker deselects the old one and selects the new one, and with nothing selected the
     * tapped marker is selected. Any selected cluster item is deselected first. Returning true
     * consumes the click, so the map's default marker behaviour does not run.
     */
    private fun onMarkerClicked(marker: Marker): Boolean {
        selectedClusterItem?.let { deselectClusterItem(it) }

        selectedMarker?.let {
            deselectMarker(it)

            if (marker != it) {
                selectMarker(marker)
            }
        } ?: selectMarker(marker)

        return true
    }

    /**
     * Mutates the paired item in place, unlike cluster items, which are replaced by copies. A
     * marker that is neither the cheapest nor the closest changes nothing. When one station is
     * both, only `cheapestMarker` is set, so the first branch handles it.
     */
    private fun selectMarker(marker: Marker) {
        cheapestMarker?.let { cheapestStationMarker ->
            if (marker == cheapestStationMarker.second) {
                cheapestStationMarker.second.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                            stationClusterRenderer.stationIconGenerator.iconForStationMarker(
                                    cheapestStationMarker.first.apply {
                                        isSelected = true
                                    }
                            )
                    )
                )
                selectedMarker = cheapestStationMarker.second
                onStationTapped(cheapestStationMarker.first)
            }
        }

        closestMarker?.let { closestStationMarker ->
            if (marker == closestStationMarker.second) {
                closestStationMarker.second.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                            stationClusterRenderer.stationIconGenerator.iconForStationMarker(
                                    closestStationMarker.first.apply {
                                        isSelected = true
                                    }
                            )
                    )
                )
                selectedMarker = closestStationMarker.second
                onStationTapped(closestStationMarker.first)
            }
        }
    }

    /**
     * Restores the unselected icon on whichever best-station marker matches, and clears
     * `selectedMarker` whether or not either marker matched.
     */
    private fun deselectMarker(marker: Marker) {
        cheapestMarker?.let { cheapestStationMarker ->
            if (marker == cheapestStationMarker.second) {
                cheapestStationMarker.second.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                            stationClusterRenderer.stationIconGenerator.iconForStationMarker(
                                    cheapestStationMarker.first.apply {
                                        isSelected = false
                                    }
                            )
                    )
                )
            }
        }
        closestMarker?.let { closestStationMarker ->
            if (marker == closestStationMarker.second) {
                closestStationMarker.second.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                            stationClusterRenderer.stationIconGenerator.iconForStationMarker(
                                    closestStationMarker.first.apply {
                                        isSelected = false
                                    }
                            )
                    )
                )
            }
        }
        selectedMarker = null
    }

    /**
     * A cluster tap clears both kinds of selection and hands all items of the cluster to the host;
     * returning true stops the cluster manager's default zoom on the cluster.
     */
    private fun onClusterClicked(cluster: Cluster<StationClusterItem>): Boolean {
        selectedMarker?.let { deselectMarker(it) }
        selectedClusterItem?.let { deselectClusterItem(it) }

        onClusterTapped(cluster.items.toList())

        return true
    }

    /**
     * Tapping the item already selected, compared with its `equals`, deselects it and does not
     * notify the host; any other item becomes selected and is reported through `onStationTapped`.
     */
    private fun onClusterItemClicked(clusterItem: StationClusterItem): Boolean {
        selectedMarker?.let { deselectMarker(it) }

        if (clusterItem == selectedClusterItem) {
            deselectClusterItem(clusterItem)
            return true
        }

        selectClusterItem(clusterItem)
        onStationTapped(clusterItem)

        return true
    }

    /**
     * Matches by station id against the items held by the clustering algorithm, because the
     * caller's item may be a different instance. It returns silently when no match exists. The
     * found item is replaced with a selected copy that keeps the cheapest, closest, distance and
     * price values, and the camera is centred on it.
     */
    fun stationSelected(stationClusterItem: StationClusterItem) {
        selectedClusterItem?.let { deselectClusterItem(it) }
        val targetClusterItem = stationClusterManager?.algorithm?.items?.find {
            it.station().id == stationClusterItem.station().id
        } ?: return
        val newTargetClusterItem = StationClusterItem(targetClusterItem.station()).apply {
            isSelected = true
            isCheapest = targetClusterItem.isCheapest
            isClosest = targetClusterItem.isClosest
            distance = targetClusterItem.distance
            price = targetClusterItem.price
        }
        selectedClusterItem = newTargetClusterItem
        stationClusterManager?.removeItem(targetClusterItem)
        stationClusterManager?.addItem(newTargetClusterItem)
        stationClusterManager?.cluster()
        centerMapAround(listOf(newTargetClusterItem.position))
    }

    /**
     * The old item is removed and a selected copy is added, followed by `cluster()` so that the
     * renderer draws the new state; `removeItem` finds the item by equality.
     */
    private fun selectClusterItem(item: StationClusterItem) {
        selectedClusterItem?.let { deselectClusterItem(it) }

        val targetClusterItem = StationClusterItem(item.station()).apply {
            isSelected = true
            isCheapest = item.isCheapest
            isClosest = item.isClosest
            distance = item.distance
            price = item.price
        }
        selectedClusterItem = targetClusterItem
        stationClusterManager?.removeItem(item)
        stationClusterManager?.addItem(targetClusterItem)
        stationClusterManager?.cluster()
    }

    /**
     * Also clears `selectedClusterItem`, so callers pass the current selection and the cleared
     * field reflects that.
     */
    private fun deselectClusterItem(item: StationClusterItem) {
        val targetClusterItem = StationClusterItem(item.station()).apply {
            isSelected = false
            isCheapest = item.isCheapest
            isClosest = item.isClosest
            distance = item.distance
            price = item.price
        }
        selectedClusterItem = null
        stationClusterManager?.removeItem(item)
        stationClusterManager?.addItem(targetClusterItem)
        stationClusterManager?.cluster()
    }

    /**
     * Lets the host clear whichever selection exists, for example after it closes its station
     * detail.
     */
    fun deselectCurrentSelectedPinClusterItem() {
        selectedClusterItem?.let { deselectClusterItem(it) }
        selectedMarker?.let { deselectMarker(it) }
    }
    // endregion

    // region Actions
    private fun locationTapped() {
        // The analytics event is sent only when `Repository.sharedInstance.isAnalyticsAllowed()`
        // returns true.
        if (Repository.sharedInstance.isAnalyticsAllowed()) {
            Analytics.trackEvent("Karte_Aktueller_Standort_Gew\u00e4hlt", Bundle())
        }

        // Waits for the next location from the observer, then disposes the subscription so that
        // only that one location starts a search. A result with no stations, a search error or a
        // location error each opens the search-failed dialog.
        locationSearchDisposable = viewModel.locationObserver
            .subscribe(
                { userLocation ->
                    locationSearchDisposable?.dispose()
                    locationSearchDisposable = null

                    // The search is labelled with the localized current-location string and uses
                    // the user's coordinates and the radius from `searchRadiusMeters()`.
                    val search = Search(
                        localized("STR_BUTTON_CURRENT_LOCATION"),
                        LatLng(userLocation.latitude, userLocation.longitude),
                        Repository.sharedInstance.searchRadiusMeters(),
                    )
                    viewModel.startSearch(search)
                        .subscribe(
                            { searchResult ->
                                if (searchResult.stationClusterItems.isEmpty()) {
                                    showDialog(SearchFailedFilterDialog.dialog(this))
                                }
                            },
                            {
                                showDialog(SearchFailedFilterDialog.dialog(this))
                            }
                        )
                },
                {
                    showDialog(SearchFailedFilterDialog.dialog(this))
                }
            )
    }

    /**
     * Removes the current search from favorites if an equal favorite of the same type exists,
     * otherwise inserts it. If several favorites match, the last one's id is used. For example, a
     * radius search found among the radius favorites with id 4 removes favorite 4 and inserts
     * nothing. Search types outside the three cases never find an id, so they are always inserted.
     * Nothing happens while no result is shown.
     */
    private fun toggleFavorite() {
        searchResult?.let { searchResult ->
            var favoriteId: Long? = null
            when (searchResult.search.type) {
                SearchType.RADIUS -> {
                    viewModel.favoriteRadius.value?.forEach {
                        if (it.equals(searchResult.search)) {
                            favoriteId = it.id
                        }
                    }
                    favoriteId?.let { Repository.sharedInstance.removeRadiusFavorite(it) }
                }
                SearchType.ROUTE -> {
                    viewModel.favoriteRoutes.value?.forEach {
                        if (it.equals(searchResult.search)) {
                            favoriteId = it.id
                        }
                    }
                    favoriteId?.let { Repository.sharedInstance.removeRouteFavorite(it) }
                }
                SearchType.STATION_ID -> {
                    viewModel.favoriteStations.value?.forEach {
                        if (it.equals(searchResult.search)) {
                            favoriteId = it.id
                        }
                    }
                    favoriteId?.let { Repository.sharedInstance.removeStationFavorite(it) }
                }
                else -> {}
            }
            if (favoriteId == null) {
                Repository.sharedInstance.insertFavorite(searchResult.search)
            }
        }
    }

    /**
     * Uses `localized` for both the image URL and the target URL; the banner is shown only when
     * both resolve.
     */
    private fun prepareAdBanner() {
        val adImageUrl = localized("STR_AD_BANNER_IMAGE_URL")
        val adDisplayUrl = localized("STR_AD_DISPLAY_URL")
        // An unresolved key comes back unchanged, meaning no banner is configured
        if (adImageUrl == "STR_AD_BANNER_IMAGE_URL" || adDisplayUrl == "STR_AD_DISPLAY_URL") {
            adBannerImageView.visibility = View.GONE
            return
        }

        // Picasso loads the image asynchronously into the view, while the view is made visible
        // right away.
        Picasso.get()
                .load(Uri.parse(adImageUrl))
                .into(adBannerImageView)
        adBannerImageView.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val parameter = Bundle()
                    // The device language is sent in lower case as the only event parameter.
                    parameter.putString("Sprache", Locale.getDefault().language.lowercase(Locale.getDefault()))

                    Analytics.trackEvent("Werbebanner", parameter)
                }

                onAdBannerTapped(adDisplayUrl)
            }
        }
    }

    /**
     * Runs for each result the view model emits, including the replayed latest result after the
     * view is recreated. It updates the search view, clears all station, route and search markers,
     * and then redraws from the new result.
     */
    private fun onSearchResultUpdated(searchResult: SearchResult) {
        searchView.updateSearchResult(
            searchResult,
            viewModel.favoriteRadius.value,
            viewModel.favoriteRoutes.value,
            viewModel.favoriteStations.value
        )

        // The flag is reset here, so the camera moves only once per completed search and not on
        // replays when the view is recreated.
        if (viewModel.searchJustCompleted) {
            viewModel.searchJustCompleted = false
            val latLngList = mutableListOf<LatLng>()
            searchResult.stationClusterItems.forEach {
                latLngList.add(it.position)
            }
            centerMapAround(latLngList)
        }

        // `clearItems` does not redraw by itself; the `cluster()` call in either branch below
        // applies the removal.
        stationClusterManager?.clearItems()
        // The selected item went with the cleared items, so none is left to deselect later.
        selectedClusterItem = null
        // The pair fields keep their old values after their markers are removed, and they are
        // overwritten only when the new result has a cheapest or closest station.
        cheapestMarker?.let { bestStationCollection?.remove(it.second) }
        closestMarker?.let { bestStationCollection?.remove(it.second) }
        originMarker?.remove()
        destinationMarker?.remove()
        searchMarker?.remove()
        routePolyline?.remove()

        searchView.searchResult = searchResult
        this.searchResult = searchResult

        // An empty result leaves the map without stations, shows the failure dialog, and keeps the
        // route and search markers cleared.
        if (searchResult.stationClusterItems.isEmpty()) {
            stationClusterManager?.cluster()
            showDialog(SearchFailedFilterDialog.dialog(this))
        } else {
            // The cheapest and closest stations are kept out of clustering because they get their
            // own always-visible markers at z-index 1.5.
            stationClusterManager?.addItems(
                    searchResult.stationClusterItems
                        .filter { !it.isCheapest && !it.isClosest }
            )

            // `singleOrNull` gives a marker only when exactly one item carries the flag. With one
            // cheapest and one closest item, two markers are added. If one station is both, a
            // single marker is stored as `cheapestMarker`. With only a cheapest item, only that
            // marker is added.
            searchResult.stationClusterItems.singleOrNull { it.isCheapest }?.let { cheapestStation ->
                searchResult.stationClusterItems.singleOrNull { it.isClosest }?.let { closestStation ->
                    if (cheapestStation == closestStation) {
                        bestStationCollection?.addMarker(
                            MarkerOptions()
                                .zIndex(1.5f)
                                .position(cheapestStation.position)
                                .icon(
                                        BitmapDescriptorFactory.fromBitmap(
                                                stationClusterRenderer.stationIconGenerator.iconForStationMarker(
                                                        cheapestStation.apply {
                                                            isSelected = false
                                                        }
                                                )
                                        )
                                )
                        )?.also {
                            cheapestMarker = Pair(cheapestStation, it)
                        }
                    } else {
                        val cheapestMarkerOptions = MarkerOptions()
                            .zIndex(1.5f)
                            .position(cheapestStation.position)
                            .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                            stationClusterRenderer.stationIconGenerator.iconForStationMarker(
                                                    cheapestStation.apply {
                                                        isSelected = false
                                                    }
                                            )
                                    )
                            )
                        bestStationCollection?.addMarker(cheapestMarkerOptions)?.also {
                            cheapestMarker = Pair(cheapestStation, it)
                        }

                        val closestMarkerOptions = MarkerOptions()
                            .zIndex(1.5f)
                            .position(closestStation.position)
                            .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                            stationClusterRenderer.stationIconGenerator.iconForStationMarker(
                                                    closestStation.apply {
                                                        isSelected = false
                                                    }
                                            )
                                    )
                            )
                        bestStationCollection?.addMarker(closestMarkerOptions)?.also {
                            closestMarker = Pair(closestStation, it)
                        }
                    }
                    // Returning `Unit` makes the inner `let` non-null, so the fallback below runs
                    // only when there is no single closest item.
                    Unit
                } ?: run {
                    val markerOptions = MarkerOptions()
                        .zIndex(1.5f)
                        .position(cheapestStation.position)
                        .icon(
                                BitmapDescriptorFactory.fromBitmap(
                                        stationClusterRenderer.stationIconGenerator.iconForStationMarker(
                                                cheapestStation.apply {
                                                    isSelected = false
                                                }
                                        )
                                )
                        )
                    bestStationCollection?.addMarker(markerOptions)?.also {
                        cheapestMarker = Pair(cheapestStation, it)
                    }
                }
            } ?: run {
                // Covers the case with no single cheapest item but exactly one closest item.
                searchResult.stationClusterItems.singleOrNull { it.isClosest }?.let { closestStation ->
                    val markerOptions = MarkerOptions()
                            .zIndex(1.5f)
                            .position(closestStation.position)
                            .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                            stationClusterRenderer.stationIconGenerator.iconForStationMarker(
                                                    closestStation.apply {
                                                        isSelected = false
                                                    }
                                            )
                                    )
                            )
                    bestStationCollection?.addMarker(markerOptions)?.also {
                        closestMarker = Pair(closestStation, it)
                    }
                }
            }

            // Redraws the clusters after the filtered items were added.
            stationClusterManager?.cluster()

            // The route is drawn only when the decoded polyline has points and its ends differ, so
            // a search without a route, or one whose start and end coincide, gets no origin,
            // destination or line.
            val routePoints = searchResult.search.direction.decodedPolyline()
            if (routePoints.isNotEmpty() && routePoints.first() != routePoints.last()) {
                // Route end markers use z-index 1, below the best-station markers at 1.5 and the
                // location marker at 2.
                originMarker = map?.addMarker(
                    MarkerOptions()
                        .zIndex(1f)
                        .position(routePoints.first())
                        .icon(
                                BitmapDescriptorFactory.fromBitmap(
                                        stationClusterRenderer.routeIconGenerator.iconForRoute(true)
                                )
                        )
                )
                destinationMarker = map?.addMarker(
                    MarkerOptions()
                        .zIndex(1f)
                        .position(routePoints.last())
                        .icon(
                                BitmapDescriptorFactory.fromBitmap(
                                        stationClusterRenderer.routeIconGenerator.iconForRoute(false)
                                )
                        )
                )
                // A 15-pixel geodesic line in the colour from `colorCiMain()` joins all decoded
                // route points.
                routePolyline = map?.addPolyline(
                    PolylineOptions()
                        .addAll(routePoints)
                        .width(15f)
                        .color(Repository.sharedInstance.colorCiMain())
                        .geodesic(true)
                )
            }
        }
    }
    // endregion

    // region Permission Access
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Either fine or coarse location access is enough. The loop returns after the first
        // permission it finds granted, so granting both starts location setup only once.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1) {
            permissions.forEachIndexed { index, permission ->
                if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                    if (
                            grantResults.size > index
                            && grantResults[index] == PackageManager.PERMISSION_GRANTED
                    ) {
                        onLocationPermissionGranted()
                        return
                    }
                }

                if (permission == Manifest.permission.ACCESS_COARSE_LOCATION) {
                    if (
                            grantResults.size > index
                            && grantResults[index] == PackageManager.PERMISSION_GRANTED
                    ) {
                        onLocationPermissionGranted()
                        return
                    }
                }
            }
        }
    }

    /**
     * Checks the device's location settings against `LocationAccess.locationRequest`. Listening
     * starts with the application context only when the check succeeds; otherwise the
     * location-access dialog is shown.
     */
    private fun onLocationPermissionGranted() {
        val client = LocationServices.getSettingsClient(requireContext())
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationAccess.locationRequest)
            .build()
        client.checkLocationSettings(request)
            .addOnSuccessListener {
                viewModel.startLocationListening(App.instance)
            }.addOnFailureListener {
                showDialog(LocationAccessDialog.create())
            }
    }

    /**
     * Replaces the user's position marker, drawn at z-index 2 above all others, and shows the
     * location button only while a position is known. A null location removes the marker and hides
     * the button.
     */
    private fun onLocationUpdate(location: LatLng?) {
        locationMarker?.remove()
        location?.let {
            locationMarker = map?.addMarker(
                        MarkerOptions()
                                .zIndex(2f)
                                .position(location)
                                .icon(
                                        BitmapDescriptorFactory.fromBitmap(
                                                stationClusterRenderer.locationIconGenerator.iconForLocation()
                                        )
                                )
                )

            locationFloatingActionButton.visibility = View.VISIBLE
        } ?: run {
            locationFloatingActionButton.visibility = View.GONE
        }
    }
    // endregion
}
