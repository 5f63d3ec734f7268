/*
 * Holds screen state that outlives single activities and fragments: search results, device
 * locations, favorites, recents and filter lists. startSearch runs a search through SearchEngine
 * and publishes the result on a BehaviorSubject. It then asks PriceLoader for prices and publishes
 * the same search a second time, now with prices. startLocationListening publishes the last known
 * location, starts an initial search around it, and then feeds live updates into both
 * locationPublisher and userLocation. onCleared removes the location callback and disposes the
 * initial-search and price subscriptions, and the filter accessors wrap repository Flowables so
 * they are subscribed on the io scheduler and observed on the main thread.
 */
package sic.software.utastationsfinder.viewmodel

import android.content.Context
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.FavoriteRadius
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.database.entities.RecentRadius
import sic.software.utastationsfinder.data.database.entities.RecentRoute
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.dataobjects.temp.SearchResult
import sic.software.utastationsfinder.data.location.LocationProvider
import sic.software.utastationsfinder.data.repository.PriceLoader
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.repository.SearchEngine
import sic.software.utastationsfinder.data.repository.extensions.latLng
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterItem

import timber.log.Timber

/***
 * ViewModel that is used to provide data to the UI. Data is retained and
 * across Activity and Fragment  lifecycle owners.
 *
 */

class ViewModel : androidx.lifecycle.ViewModel() {

    /**
     * Subscription of the search started from the first known location; onCleared disposes it.
     */
    private var initialSearchDisposable: Disposable? = null

    /**
     * Provider and callback are kept together so the same callback can later be removed from the
     * same provider, both on a repeated start and in onCleared.
     */
    private var locationAccess: LocationProvider? = null
    private var locationCallback: LocationCallback? = null

    /**
     * Starts as true and is set to true again each time startSearch publishes a result.
     */
    var searchJustCompleted = true

    /**
     * Assigned as soon as a search runs and again when its prices arrive; only this class can
     * write it.
     */
    var currentSearch: Search? = null
        private set

    /**
     * Stays null until initFirebase is called.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    private val searchEngine = SearchEngine()

    private val priceLoader: PriceLoader = PriceLoader()
    /**
     * Only the latest price request is kept, so a slower earlier request cannot publish after a
     * newer search has replaced it.
     */
    private var priceDisposable: Disposable? = null

    /**
     * Being a BehaviorSubject, it replays the latest result to each new subscriber, so a screen
     * attached after a search still receives it; one search can emit twice, first without and then
     * with prices.
     */
    private val searchResultPublisher = BehaviorSubject.create<SearchResult>()
    val searchResultObserver: Observable<SearchResult> =
        searchResultPublisher
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Replays the most recent device location to late subscribers, like searchResultPublisher.
     */
    private val locationPublisher: BehaviorSubject<Location> = BehaviorSubject.create<Location>()
    val locationObserver: Observable<Location> =
        locationPublisher
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    var triggerSearch = false



    private val repository = Repository.sharedInstance

    /**
     * Nothing runs until the returned Single is subscribed. Example: a search that finds no
     * stations with forcePublishResult false publishes nothing and starts no price request, yet
     * the Single still succeeds with the empty result.
     */
    fun startSearch(search: Search, forcePublishResult: Boolean = false): Single<SearchResult> {
        return Single.create<SearchResult> { emitter ->
            val searchResult = searchEngine.startSearch(search)
            currentSearch = search

            // forcePublishResult lets a caller push an empty result, for example to clear what the
            // map shows.
            if (searchResult.isNotEmpty() || forcePublishResult) {
                searchJustCompleted = true
                searchResultPublisher.onNext(SearchResult(search, searchResult))
            }
            // The caller always receives the result, whether or not it was published.
            emitter.onSuccess(SearchResult(search, searchResult))
        }.doOnSuccess { searchResult ->
            if (searchResult.stationClusterItems.isNotEmpty()) {
                // cancel a still running price request before starting a new one
                if (priceDisposable != null && !priceDisposable!!.isDisposed) {
                    priceDisposable?.dispose()
                }

                // Stations are collected in the order of the cluster items, because the price
                // loader takes plain Station objects.
                val stationClusterItems = searchResult.stationClusterItems
                val stationList = ArrayList<Station>(stationClusterItems.size)
                for (stationClusterItem in stationClusterItems) {
                    stationList.add(stationClusterItem.station)
                }

                // The priced result replaces the unpriced one on the subject. A price failure is
                // only logged, so neither the Single's subscriber nor the already published result
                // is affected.
                priceDisposable = priceLoader.startPriceRequest(stationList)
                    .subscribe({ stationsWithPrices ->
                        searchResultPublisher.onNext(SearchResult(search, stationsWithPrices))
                        currentSearch = search
                    }) { throwable ->
                        Timber.e(throwable)
                    }
            }
        }
    }

    /**
     * Filled only by live location updates; the last known location at start-up is not written
     * here.
     */
    var userLocation: MutableLiveData<LatLng> = MutableLiveData()
    /**
     * These repository LiveData objects are obtained once, when the ViewModel is created.
     */
    var favoriteRadius: LiveData<List<FavoriteRadius>> = repository.getRadiusFavorites()
    var favoriteStations: LiveData<List<Station>> = repository.getStationFavorites()
    var favoriteRoutes: LiveData<List<FavoriteRoute>> = repository.getRouteFavorites()
    var recentRadius: LiveData<List<RecentRadius>> = repository.recentRadius()
    var recentRoute: LiveData<List<RecentRoute>> = repository.recentRoute()
    var lastUpdateLocalization: LiveData<String> = repository.getLastUpdateLocalization()
    /**
     * This is the repository's own MutableLiveData object, so a value written on either side is
     * seen by the other's observers.
     */
    val optinetResults: MutableLiveData<List<StationClusterItem>> =
        repository.optinetStations

    fun startLocationListening(context: Context) {
        // A second call replaces the updates of the first instead of adding to them.
        locationCallback?.let { locationAccess?.removeLocationUpdates(it) }
        val locationProvider = LocationProvider(context).also { locationAccess = it }
        // A null task means no last location can be requested; the initial search is then skipped
        // and only live updates follow.
        val lastLocation = locationProvider.requestLastLocation()
        if (lastLocation != null) {
            lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    locationPublisher.onNext(location)
                    // forcePublishResult is left false, so the initial search reaches
                    // searchResultObserver only if stations are found near the device.
                    initialSearchDisposable = startSearch(
                        Search(
                            localized("STR_BUTTON_CURRENT_LOCATION"),
                            LatLng(location.latitude, location.longitude),
                            Repository.sharedInstance.searchRadiusMeters()
                        )
                    ).subscribe({
                        Timber.d("Initial search completed")
                    }) { throwable ->
                        Timber.e(throwable)
                    }
                }
            }
        }
        // The callback is stored through also so that a later call and onCleared can unregister
        // exactly this instance.
        locationProvider.requestLocationUpdates(object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // A result without a last location is ignored rather than published as null.
                val newLocation = locationResult.lastLocation ?: return
                locationPublisher.onNext(newLocation)
                // setValue, unlike postValue, must run on the main thread, so this relies on the
                // callback being delivered there.
                userLocation.setValue(newLocation.latLng())
            }
        }.also { locationCallback = it })
    }

    /**
     * The location updates, the initial search and the price request end with the ViewModel.
     */
    override fun onCleared() {
        // Updates are stopped first so that no callback arrives while the subscriptions are being
        // disposed.
        locationCallback?.let { locationAccess?.removeLocationUpdates(it) }
        initialSearchDisposable?.dispose()
        priceDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Must be called before analytics can be used, since the field is null until then.
     */
    fun initFirebase(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    private val stationNumbersInput = MutableLiveData<String>()


    /**
     * switchMap drops the previous DAO query whenever a new id arrives. Example: setting "12" and
     * then "123" leaves only the results of getStations("123") flowing.
     */
    val stationNumbers: LiveData<List<Station>> = Transformations.switchMap(stationNumbersInput) { textId ->
        App.database.stationDao().getStations(textId)
    }

    /**
     * Assigning value calls setValue, so this must be called on the main thread.
     */
    fun setStationNumbersInput(textId: String) {
        stationNumbersInput.value = textId
    }

    /**
     * Passes straight to the repository; filter lists read through the accessors below reflect the
     * change.
     */
    fun switchFilterSelected(filterId: String, selected: Boolean) {
        repository.setFilterSelected(filterId, selected)
    }

    // tank- und rastuebersicht repositoryMethods
    fun petrolStationTypes() : Flowable<List<Filter>> {
        // subscribeOn keeps the repository query off the main thread, and observeOn delivers each
        // list on the main thread for the UI; every accessor below follows this same pattern.
        return repository.petrolStationFilterTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun repairStationTypes() : Flowable<List<Filter>> {
        return repository.repairStationFilterTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun washStationTypes() : Flowable<List<Filter>> {
        return repository.washStationFilterTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun parkingTypes() : Flowable<List<Filter>> {
        return repository.parkingFilterTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun ferryTypes() : Flowable<List<Filter>> {
        return repository.ferryFilterTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun stationCategoryTypes() : Flowable<List<Filter>> {
        return repository.stationCategoryFilterTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The display accessors from here on read the filters to show for one feature group each, on
     * the same threads as above.
     */
    fun displayPetrolProducts() : Flowable<List<Filter>> {
        return repository.displayPetrolProductFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun displayPetrolServices() : Flowable<List<Filter>> {
        return repository.displayPetrolServiceFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun displayRepairFeatures() : Flowable<List<Filter>> {
        return repository.displayRepairFeatureFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun displayWashFeatures() : Flowable<List<Filter>> {
        return repository.displayWashFeatureFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun displayParkingFeatures() : Flowable<List<Filter>> {
        return repository.displayParkingFeatureFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
    /**
     * Same thread handling as the other accessors, for the toll feature filters.
     */
    fun displayTollFeatures() : Flowable<List<Filter>> {
        return repository.displayTollFeatureFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
    fun displayFerryFeatures() : Flowable<List<Filter>> {
        return repository.displayFerryFeatureFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
    fun displayBreakFeatures() : Flowable<List<Filter>> {
        return repository.displayBreakFeatureFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
    fun displayEntryFeatures() : Flowable<List<Filter>> {
        return repository.displayEntryFeatureFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
    /**
     * Same thread handling, for the filters that fall into no other group.
     */
    fun displayMiscFeatures() : Flowable<List<Filter>> {
        return repository.displayMiscFeatureFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the other accessors, this one yields plain category strings rather than Filter
     * objects.
     */
    fun displayCategoryFeatures() : Flowable<List<String>> {
        return repository.categoryFeatureFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Every change of the selected-filter count maps to true, so observers learn only that the
     * selection changed, not the count. Example: a count going from 3 to 2 emits true, and the
     * first value is also delivered as true once observed.
     */
    fun selectedFiltersChanged() : LiveData<Boolean> = Transformations.map(repository.selectedFilterCountLiveData() ) {
        true
    }
}
