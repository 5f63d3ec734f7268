/*
 * Serves as the app's single gateway to stored data and account state: it reads and writes the
 * local database and the preferences reached through App for login, analytics consent, colours,
 * the side menu, station filters, favourites, price settings, search radii and shutdown notices.
 * Filter selection lives in the database as Filter rows, while station types, features and brands
 * are plain id lists held here. A type group "counts" when one of its ids is selected or when no
 * type at all is selected. setFilterSelected keeps category parents and their child types
 * exclusive and then deselects features whose group no longer counts, so filterFeatures,
 * filterBrands and the display methods read one consistent selection. updateFilters is a numbered
 * ladder of steps that seeds and amends the filter table and records the step it reached as the
 * filter version.
 */
package sic.software.utastationsfinder.data.repository

import android.graphics.Color
import android.os.Bundle
import android.util.JsonReader
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.InputStreamReader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import okhttp3.ResponseBody
import okhttp3.internal.trimSubstring
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.analytics.Analytics.Companion.trackEvent
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.application.App.Companion.database
import sic.software.utastationsfinder.application.App.Companion.preferences
import sic.software.utastationsfinder.data.database.entities.FavoriteRadius
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.database.entities.FilterVersion
import sic.software.utastationsfinder.data.database.entities.OnboardVersion
import sic.software.utastationsfinder.data.database.entities.PriceSettings
import sic.software.utastationsfinder.data.database.entities.Privacies
import sic.software.utastationsfinder.data.database.entities.RecentRadius
import sic.software.utastationsfinder.data.database.entities.RecentRoute
import sic.software.utastationsfinder.data.database.entities.SearchRadius
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.database.entities.StationLastUpdate
import sic.software.utastationsfinder.data.dataobjects.PriceObject
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.dataobjects.SearchType
import sic.software.utastationsfinder.data.networking.api.ApiService
import sic.software.utastationsfinder.data.parsers.OnboardParser
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.push.UtaMessagingService
import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterItem
import timber.log.Timber

/**
 * Callers use sharedInstance; the private constructor means Holder.INSTANCE is the only Repository
 * created here, so the id lists and the two LiveData fields are shared by every caller.
 */
class Repository private constructor() {
    companion object {
        /**
         * The lazy delegate returns Holder.INSTANCE, which the JVM builds on first access to
         * Holder; every later call returns that same object.
         */
        val sharedInstance: Repository by lazy {
            Holder.INSTANCE
        }
    }

    object Holder {
        val INSTANCE = Repository()
    }

    /**
     * Child type ids of the petrol category. Each of the seven also appears in petrolServices, so
     * selecting one makes petrol count as a type group and also shows it as a selected petrol
     * feature.
     */
    private val petrolTypes = listOf(
        "has_list_price_network",
        "has_optinet",
        "is_autohof_petrol_station",
        "is_highway_petrol_station",
        "is_near_highway_petrol_station",
        "is_other_petrol_station",
        "is_uta_pro",
    )

    /**
     * Child type ids of repair; they are the same ids as repairServices, so a selected repair type
     * also reads as a selected repair feature.
     */
    private val repairTypes = listOf(
        "is_car_workshop",
        "is_truck_workshop",
    )

    /**
     * Child type ids of wash. Unlike the repair and parking ids, these are not in washFeatures, so
     * they act only as types.
     */
    private val washTypes = listOf(
        "is_car_cleaning",
        "is_truck_cleaning",
    )

    /**
     * Child type ids of parking; the same two ids make up parkingServices, in the other order.
     */
    private val parkingTypes = listOf(
        "is_truck_parking_unsecured",
        "is_truck_parking_secured",
    )

    /**
     * Ferry has no child types, so the ferry type query only ever looks at has_ferry_features and
     * ferryFilterTypes asks for no ids at all.
     */
    private val ferryTypes = emptyList<String>()

    /**
     * Maps each category parent id to its child type ids. setFilterSelected uses it both ways,
     * looking up children by key and parents by searching the values. Ferry has no entry, so ferry
     * filters never get parent or child links.
     */
    private val stationCategoryTypesMap = hashMapOf(
        "has_petrol_station_features" to petrolTypes,
        "has_repair_station_features" to repairTypes,
        "has_wash_station_features" to washTypes,
        "has_parking_space_features" to parkingTypes,
    )

    /**
     * Parent ids in HashMap iteration order, which need not match the declaration order above;
     * used as the id list for the category queries.
     */
    private val stationCategoryTypes = stationCategoryTypesMap.keys.toList()

    /**
     * Its order is the sort order used by displayPetrolProductFilters.
     */
    val petrolProducts = listOf(
        "has_ad_blue_can",
        "has_ad_blue_pump",
        "has_biodiesel",
        "has_hvo100",
        "has_lpg",
        "has_natural_gas",
        "has_lng"
    )
    /**
     * Mixes services with the seven petrol child type ids, which is what lets filterFeatures
     * report a selected petrol type as a feature.
     */
    private val petrolServices = listOf(
        "has_full_select_card",
        "has_high_pressure",
        "has_opened_all_day",
        "is_autohof_petrol_station",
        "is_near_highway_petrol_station",
        "is_highway_petrol_station",
        "has_optinet",
        "is_uta_pro",
        "has_list_price_network",
        "is_other_petrol_station",
    )
    /**
     * Products come first; no id is in both lists, so the concatenation has no duplicates.
     */
    private val petrolFeatures = petrolProducts + petrolServices

    private val repairProducts = emptyList<String>()

    private val repairServices = listOf(
        "is_car_workshop",
        "is_truck_workshop",
    )
    private val repairFeatures = repairProducts + repairServices

    private val washProducts = emptyList<String>()

    private val washServices = listOf(
        "has_food_wagon_inside_cleaning",
        "has_refrigerator_wagon_inside_cleaning",
        "has_silo_wagon_inside_cleaning",
        "has_tank_wagon_inside_cleaning",
        "has_cockpit_interior_cleaning",
        "is_car_exterior_cleaning",
        "has_lkw_outside_cleaning",
    )
    private val washFeatures = washProducts + washServices

    private val parkingProducts = emptyList<String>()
    private val parkingServices = listOf(
        "is_truck_parking_secured",
        "is_truck_parking_unsecured",
    )
    private val parkingFeatures = parkingProducts + parkingServices

    private val ferryProducts = emptyList<String>()
    private val ferryServices = emptyList<String>()
    private val ferryFeatures = ferryProducts + ferryServices

    /**
     * Toll features are split between groups: has_obu_install is offered only while repair counts,
     * has_go_box and has_toll only while petrol counts, as applied by displayTollFeatureFilters
     * and filterFeatures.
     */
    private val tollServices = listOf(
        "has_obu_install",
        "has_go_box",
        "has_toll",
    )
    private val tollProducts = emptyList<String>()
    private val tollFeatures = tollProducts + tollServices

    /**
     * Break features are offered only while petrol counts.
     */
    private val breakServices = listOf(
        "has_restaurant",
        "has_shower",
        "has_takeaway",
    )
    private val breakProducts = emptyList<String>()
    private val breakFeatures = breakProducts + breakServices

    /**
     * Entry features (has_pkw) are offered only while parking counts.
     */
    private val entryServices = listOf("has_pkw")
    private val entryProducts = emptyList<String>()
    private val entryFeatures = entryProducts + entryServices

    /**
     * Misc features follow petrol as well.
     */
    private val miscServices = listOf(
        "has_doc_stop",
        "has_electronic_license_control",
    )
    private val miscProducts = emptyList<String>()
    private val miscFeatures = miscProducts + miscServices

    /**
     * Among these lists only petrolProducts is non-empty, so allProducts holds exactly the seven
     * petrol product ids.
     */
    private val allProducts =
        petrolProducts + tollProducts + ferryProducts + parkingProducts + breakProducts + entryProducts + miscProducts + repairProducts + washProducts

    /**
     * Concatenated in group order, starting with the petrol services; because petrolServices
     * includes the petrol child types, allServices() also returns those type rows.
     */
    private val allServices =
        petrolServices + tollServices + ferryServices + parkingServices + breakServices + entryServices + miscServices + repairServices + washServices

    /**
     * Keys are localization keys for feature sections. FUELING maps to petrolServices and PETROL
     * to petrolProducts, so petrol features are split over two headings, while ferry maps to an
     * empty list. Lookups go through filterFeaturesForCategory, and categoryFeatureFilters emits
     * the keys.
     */
    private val categoryFeaturesMap = hashMapOf(
        "STR_SERVICES_FUELING" to petrolServices,
        "STR_SERVICES_PETROL" to petrolProducts,
        "STR_SERVICES_WASH" to washFeatures,
        "STR_SERVICES_PARKING" to parkingFeatures,
        "STR_SERVICES_TOLL" to tollFeatures,
        "STR_SERVICES_REPAIR" to repairFeatures,
        "STR_SERVICES_FERRY" to ferryFeatures,
        "STR_SERVICES_BREAK" to breakFeatures,
        "STR_SERVICES_ENTRY" to entryFeatures,
        "STR_SERVICES_MISC" to miscFeatures,
    )

    /**
     * Brand ids matching Filter rows created in updateFilters; brand queries see only ids listed
     * here, so a row inserted there but absent from this list is never returned by filterBrands or
     * displayBrands.
     */
    private val petrolBrands = listOf(
        "a1",
        "agip",
        "aral",
        "armex",
        "auchan",
        "avia",
        "baywa",
        "benzina",
        "bft",
        "bliska",
        "bp",
        "calpam",
        "carrefour",
        "cepsa",
        "circle k",
        "classic",
        "cora",
        "dyneff",
        "eleclerc",
        "ed",
        "eko",
        "elan",
        "energopetrol",
        "eni",
        "esso",
        "essoexpress",
        "eurooil",
        "f1gas",
        "gv",
        "galp",
        "gazprom",
        "go",
        "gulf",
        "hem",
        "hoyer",
        "ina",
        "ingo",
        "intermarche",
        "ip",
        "jantzon",
        "jet",
        "kmprona",
        "lotos",
        "lukoil",
        "m1",
        "maes",
        "markant",
        "mol",
        "moya",
        "neste",
        "netto",
        "nis",
        "nordoel",
        "oil",
        "ok",
        "okko",
        "omv",
        "opet",
        "optima",
        "orlen",
        "papoil",
        "petrol",
        "pinoil",
        "pm",
        "power",
        "preem",
        "q1",
        "q8",
        "raiffeisen",
        "repsol",
        "retitalia",
        "rompetrol",
        "sb",
        "score",
        "shell",
        "slovnaft",
        "smp",
        "sovinteravto",
        "sprint",
        "star",
        "superu",
        "tamoil",
        "tankono",
        "team",
        "texaco",
        "tifon",
        "tinq",
        "total",
        "totalerg",
        "unicorn",
        "unox",
        "westfalen",
    )

    /**
     * Repair brands, offered only while repair counts.
     */
    private val repairBrands = listOf(
        "iveco",
        "scania",
        "volvo",
        "renault",
        "man",
        "daimler",
        "koegel",
        "daf",
        "kaessb",
    )

    /**
     * With these empty brand lists the wash, parking and ferry brand queries run with no ids and
     * return nothing.
     */
    private val washBrands = emptyList<String>()

    private val parkingBrands = emptyList<String>()

    private val ferryBrands = emptyList<String>()

    /**
     * Written by bponStations through postValue, so it may be updated from a background thread;
     * pairing the Search with its items lets observers tell which search the items belong to.
     */
    public var searchResult = MutableLiveData<Pair<Search, List<StationClusterItem>>>()
    public var optinetStations = MutableLiveData<List<StationClusterItem>>()

    /**
     * Localization keys read by the two shutdown checks: the warning uses the first five, and the
     * error uses the two error keys plus the shared store link and button text.
     */
    val LOCALIZATION_KEY_SHUTDOWN_WARNING_START_TIMESTAMP = "STR_SHUTDOWN_WARNING_START_TIMESTAMP"
    val LOCALIZATION_KEY_SHUTDOWN_WARNING_INTERVAL_DAYS = "STR_SHUTDOWN_WARNING_INTERVAL_DAYS"
    val LOCALIZATION_KEY_SHUTDOWN_WARNING_MESSAGE_ANDROID = "STR_SHUTDOWN_WARNING_MESSAGE_ANDROID"
    val LOCALIZATION_KEY_NEW_APP_STORE_LINK_ANDROID = "STR_NEW_APP_STORE_LINK_ANDROID"
    val LOCALIZATION_KEY_NEW_APP_BUTTON_TEXT_ANDROID = "STR_NEW_APP_BUTTON_TEXT_ANDROID"
    val LOCALIZATION_KEY_SHUTDOWN_ERROR_START_TIMESTAMP = "STR_SHUTDOWN_ERROR_START_TIMESTAMP"
    val LOCALIZATION_KEY_SHUTDOWN_ERROR_MESSAGE_ANDROID = "STR_SHUTDOWN_ERROR_MESSAGE_ANDROID"

    /**
     * Takes the language part of the default locale in lower case, so a German locale gives "de";
     * a blank language, as with the root locale, falls back to "en".
     */
    fun getLanguage(): String {
        return Locale.getDefault().language.lowercase(Locale.ROOT).ifBlank { "en" }
    }

    /**
     * Creates an ApiService bound to the given credentials and asks it to log in. Only HTTP 202
     * counts as success: then the credentials are stored, the app switches to this ApiService and
     * the push subscription is refreshed before completing. Any other status, and any error from
     * the request, ends in onError with a bare Throwable carrying no message, so callers learn
     * only that login failed.
     */
    fun login(username: String, password: String): Completable {
        return Completable.create { emitter ->
            val apiService = ApiService.create(username, password)
            apiService
                .requestLogin()
                .subscribe(
                    { response ->
                        if (response.code() == 202) {
                            // Login success
                            preferences.setUsername(username)
                            preferences.setPassword(password)

                            // Credentials are already stored when the app switches services and
                            // refreshes the subscription; onComplete fires only after all three
                            // steps.
                            App.instance.updateApiService(apiService)
                            UtaMessagingService.refreshSubscription(App.instance)
                            emitter.onComplete()
                        } else {
                            emitter.onError(Throwable())
                        }
                    },
                    {
                        // Login failed
                        emitter.onError(Throwable())
                    }
                )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Clears both stored credentials, rebuilds the app's ApiService through the no-argument
     * updateApiService and refreshes the push subscription, the same two calls login makes on
     * success.
     */
    fun logout() {
        preferences.setUsername(null)
        preferences.setPassword(null)

        App.instance.updateApiService()
        UtaMessagingService.refreshSubscription(App.instance)
    }

    /**
     * Logged in means both username and password are stored; with only one of them present this
     * returns false.
     */
    fun loggedIn(): Boolean {
        return preferences.getUsername() != null && preferences.getPassword() != null
    }

    fun selectAnalytics(selected: Boolean) {
        // Stores the consent choice as a Privacies row; isAnalyticsSelected becomes true once any
        // row exists.
        database.privaciesDao().insertAnalytics(Privacies(selected))
    }

    /**
     * False while no choice has been stored, so analytics stays off until the user opts in.
     */
    fun isAnalyticsAllowed(): Boolean {
        return database.privaciesDao().isAnalyticsAllowed()?.allowed ?: false
    }

    /**
     * Tells "not asked yet" (no row) apart from "declined" (a row with allowed false), which
     * isAnalyticsAllowed alone cannot.
     */
    fun isAnalyticsSelected(): Boolean {
        return database.privaciesDao().isAnalyticsAllowed() != null
    }

    /**
     * Reads a stored colour string for a fixed identifier and falls back to a constant only when
     * none is stored. Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on anything else, so a malformed stored value throws here instead
     * of falling back.
     */
    fun colorCiMain(): Int {
        val color =
            database.customizationColorDao().getCustomizationColorValueForIdentifier("colorMainCI")
        return Color.parseColor(color ?: Constants.DEFAULT_CI)
    }

    /**
     * The other colour getters follow the same lookup-with-default pattern, each with its own
     * identifier and default constant.
     */
    fun colorBackgroundMain(): Int {
        val color =
            database.customizationColorDao().getCustomizationColorValueForIdentifier("colorMainBackground")
        return Color.parseColor(color ?: Constants.DEFAULT_MAIN_BACKGROUND)
    }

    fun colorTextMain(): Int {
        val color =
            database.customizationColorDao().getCustomizationColorValueForIdentifier("colorMainText")
        return Color.parseColor(color ?: Constants.DEFAULT_MAIN)
    }

    fun colorLightSecondary(): Int {
        val color =
            database.customizationColorDao().getCustomizationColorValueForIdentifier("colorLightGray")
        return Color.parseColor(color ?: Constants.DEFAULT_SECONDARY_LIGHT)
    }

    fun colorMediumSecondary(): Int {
        val color =
            database.customizationColorDao().getCustomizationColorValueForIdentifier("colorMidGray")
        return Color.parseColor(color ?: Constants.DEFAULT_SECONDARY_MEDIUM)
    }

    fun colorDarkSecondary(): Int {
        val color =
            database.customizationColorDao().getCustomizationColorValueForIdentifier("colorDarkGray")
        return Color.parseColor(color ?: Constants.DEFAULT_SECONDARY_DARK)
    }

    /**
     * Builds the side menu from localization keys alone: STR_SIDEMENU_1, _2 and so on are tried in
     * order until one has no translation, and each main entry's sub keys _1, _2 and so on are
     * tried the same way. With STR_SIDEMENU_1, STR_SIDEMENU_1_1 and STR_SIDEMENU_1_2 translated
     * but STR_SIDEMENU_1_3 not, the map gets STR_SIDEMENU_1 -> [STR_SIDEMENU_1_1,
     * STR_SIDEMENU_1_2]. The numbering must have no gaps, since the first missing index ends the
     * search.
     */
    fun sideMenuEntries(): LinkedHashMap<String, ArrayList<String>> {
        val sideMenuEntries = LinkedHashMap<String, ArrayList<String>>()
        var mainEntriesDone = false
        var mainEntryIndex = 1
        while (!mainEntriesDone) {
            val mainEntry = "STR_SIDEMENU_${mainEntryIndex}"
            // localized returns the key itself when there is no translation, so equality means
            // "missing" and ends the main loop.
            if (mainEntry == localized(mainEntry)) {
                mainEntriesDone = true
            } else {
                val subEntries = ArrayList<String>()
                var subEntriesDone = false
                var subEntryIndex = 1
                while (!subEntriesDone) {
                    val subEntry = "${mainEntry}_${subEntryIndex}"
                    if (subEntry == localized(subEntry)) {
                        subEntriesDone = true
                        // A main entry without any sub key gets a list holding only itself, so no
                        // entry's list is empty.
                        if (subEntryIndex == 1) {
                            subEntries.add(mainEntry)
                        }
                    } else {
                        subEntries.add(subEntry)
                    }

                    subEntryIndex++
                }

                // LinkedHashMap keeps insertion order, so the menu order follows the key
                // numbering, with Settings appended last.
                sideMenuEntries[mainEntry] = subEntries
            }

            mainEntryIndex++
        }

        // manually add 'Settings'
        sideMenuEntries["STR_TITLE_SETTINGS"] = ArrayList()

        return sideMenuEntries
    }

    /**
     * Returns null when no filter row has this id.
     */
    fun filterForId(id: String): Filter? {
        return database.filterDao().getFilter(id)
    }

    fun selectedFilterCountLiveData(): LiveData<Int> {
        return database.filterDao().selectedFilterCountLiveData()
    }

    /**
     * Changes one filter while keeping category parents and child types exclusive. Selecting a
     * parent deselects its children, so has_wash_station_features deselects is_car_cleaning and
     * is_truck_cleaning; selecting a child deselects every parent whose list holds it, so
     * is_car_workshop deselects has_repair_station_features. Deselecting touches only the given
     * id, and for ids in neither role linkedIds is empty and only the id itself changes.
     */
    fun setFilterSelected(id: String, selected: Boolean) {
        val ids = mutableListOf(id)
        val children = stationCategoryTypesMap[id] ?: emptyList()

        val parents = mutableMapOf<String, List<String>>()
        // Parents are found by scanning the values, so an id listed under several categories would
        // deselect all of them.
        stationCategoryTypesMap.forEach { entry ->
            if (entry.value.contains(id)) {
                parents.put(entry.key, entry.value)
            }
        }

        val parentsIds = parents.keys.toList()
        val linkedIds = children + parentsIds
        // One transaction makes the selection change and the feature pruning below commit
        // together.
        database.runInTransaction {
            if (selected) {
                database.filterDao().selectFilters(ids)
                // Guarded so the DAO is not called with an empty id list.
                if (linkedIds.isNotEmpty()) {
                    database.filterDao().deselectFilters(linkedIds)
                }
            } else {
                database.filterDao().deselectFilters(ids)
            }

            // Runs after either branch, since any type change can stop a feature group from
            // counting.
            updateAvailableFeatureFilters()
        }
    }

    /**
     * Bulk selection with no parent/child linking and no feature pruning; setFilterSelected is the
     * path that applies those rules.
     */
    fun selectFilters(ids: List<String>) {
        database.filterDao().selectFilters(ids)
    }

    fun deselectFilters(ids: List<String>) {
        database.filterDao().deselectFilters(ids)
    }

    fun resetFilters() {
        database.filterDao().resetAllFilters()
    }

    /**
     * Derives parent selection from children: a parent is selected when all its child types are
     * selected and deselected otherwise, so selecting both is_truck_parking_secured and
     * is_truck_parking_unsecured selects has_parking_space_features. Parents with an empty child
     * list are left alone.
     */
    private fun updateCategoryTypeFilters() {
        val selectedIds = database.filterDao().selectedFilters().map { it.id }
        val selectIds = mutableListOf<String>()
        val deselectIds = mutableListOf<String>()

        stationCategoryTypesMap.map { entry ->
            val parentId = entry.key
            val subTypes = entry.value

            if (subTypes.isNotEmpty()) {
                if (selectedIds.containsAll(subTypes)) {
                    selectIds.add(parentId)
                } else {
                    deselectIds.add(parentId)
                }
            }
        }

        // Each parent lands in exactly one of the two lists, so running deselections before
        // selections does not change the result.
        if (deselectIds.isNotEmpty()) {
            database.filterDao().deselectFilters(deselectIds)
        }

        if (selectIds.isNotEmpty()) {
            database.filterDao().selectFilters(selectIds)
        }
    }

    /**
     * Deselects features that are selected but belong to groups that no longer count.
     * selectedFeatures gives the selected feature rows of every group, filterFeatures the selected
     * ones in counting groups, and the ids in the first set but not the second are cleared. For
     * example, with has_shower selected and no petrol type selected, selecting is_car_workshop
     * means petrol no longer counts, break features drop out of filterFeatures and has_shower is
     * deselected.
     */
    private fun updateAvailableFeatureFilters() {
        val previouslySelectedFilters = this.selectedFeatures()
        val currentlyAvailableFilters = this.filterFeatures()

        // Compared by id, so the comparison does not depend on how Filter rows compare as objects.
        val previouslySelectedFilterIds = previouslySelectedFilters.map { it.id }.toSet()
        val currentlyAvailableFilterIds = currentlyAvailableFilters.map { it.id }.toSet()

        val setDifference = previouslySelectedFilterIds - currentlyAvailableFilterIds

        database.filterDao().deselectFilters(setDifference.toList())
    }

    /**
     * Collects selected brands of every counting group in petrol, repair, wash, parking, ferry
     * order; with no type selected every group counts, so all selected brands are returned.
     */
    fun filterBrands(): List<Filter> {
        var selectedBrands = emptyList<Filter>()
        if (this.isPetrolStationTypesSelected()) {
            val petrolBrands = selectedPetrolStationBrands()
            if (petrolBrands.isNotEmpty()) {
                selectedBrands = selectedBrands.plus(petrolBrands)
            }
        }

        if (this.isRepairStationTypeSelected()) {
            val repairBrands = selectedRepairStationBrands()
            if (repairBrands.isNotEmpty()) {
                selectedBrands = selectedBrands.plus(repairBrands)
            }
        }

        if (this.isWashStationTypeSelected()) {
            val washBrands = selectedWashStationBrands()
            if (washBrands.isNotEmpty()) {
                selectedBrands = selectedBrands.plus(washBrands)
            }
        }

        if (this.isParkingStationTypeSelected()) {
            val parkingBrands = selectedParkingStationBrands()
            if (parkingBrands.isNotEmpty()) {
                selectedBrands = selectedBrands.plus(parkingBrands)
            }
        }

        if (this.isFerryStationTypeSelected()) {
            val ferryBrands = selectedFerryStationBrands()
            if (ferryBrands.isNotEmpty()) {
                selectedBrands = selectedBrands.plus(ferryBrands)
            }
        }

        return selectedBrands
    }

    /**
     * Collects selected features of the counting groups: petrol drives its own features plus break
     * and misc, repair its own, wash its own, parking its own plus entry, ferry its own, and toll
     * features are split between repair (has_obu_install) and petrol (has_go_box, has_toll).
     */
    fun filterFeatures(): List<Filter> {
        var selectedFeatures = emptyList<Filter>()

        if (this.isPetrolStationTypesSelected()) {
            val petrolFeatures = selectedPetrolStationFeatures()
            if (petrolFeatures.isNotEmpty()) {
                selectedFeatures = selectedFeatures.plus(petrolFeatures)
            }
        }

        if (this.isRepairStationTypeSelected()) {
            val repairFeatures = selectedRepairStationFeatures()
            if (repairFeatures.isNotEmpty()) {
                selectedFeatures = selectedFeatures.plus(repairFeatures)
            }
        }

        if (this.isWashStationTypeSelected()) {
            val washFeatures = selectedWashStationFeatures()
            if (washFeatures.isNotEmpty()) {
                selectedFeatures = selectedFeatures.plus(washFeatures)
            }
        }

        if (this.isParkingStationTypeSelected()) {
            val parkingFeatures = selectedParkingStationFeatures()
            if (parkingFeatures.isNotEmpty()) {
                selectedFeatures = selectedFeatures.plus(parkingFeatures)
            }
        }

        // Only has_obu_install is tied to repair, so when repair does not count the other toll
        // features are still added here; with only is_highway_petrol_station selected, a selected
        // has_toll is kept and a selected has_obu_install is not.
        if (this.isRepairStationTypeSelected().not()) {
            val tollFeatures = selectedTollStationFeatures().filter { it.id != "has_obu_install" }
            if (tollFeatures.isNotEmpty()) {
                selectedFeatures = selectedFeatures.plus(tollFeatures)
            }
        }

        // The mirror case: when petrol does not count, has_go_box and has_toll are dropped and
        // has_obu_install stays.
        if (this.isPetrolStationTypesSelected().not()) {
            val tollFeatures = selectedTollStationFeatures().filter { it.id != "has_go_box" && it.id != "has_toll" }
            if (tollFeatures.isNotEmpty()) {
                selectedFeatures = selectedFeatures.plus(tollFeatures)
            }
        }

        // With both petrol and repair counted (which no selected type also gives), all toll
        // features count. The same entries may be added several times, which the distinct() below
        // removes.
        if (this.isRepairStationTypeSelected() && this.isPetrolStationTypesSelected()) {
            val tollFeatures = selectedTollStationFeatures()
            if (tollFeatures.isNotEmpty()) {
                selectedFeatures = selectedFeatures.plus(tollFeatures)
            }
        }

        if (this.isFerryStationTypeSelected()) {
            val ferryFeatures = selectedFerryStationFeatures()
            if (ferryFeatures.isNotEmpty()) {
                selectedFeatures = selectedFeatures.plus(ferryFeatures)
            }
        }

        if (this.isPetrolStationTypesSelected()) {
            val breakFeatures = selectedBreakStationFeatures()
            if (breakFeatures.isNotEmpty()) {
                selectedFeatures = selectedFeatures.plus(breakFeatures)
            }
        }

        if (this.isParkingStationTypeSelected()) {
            val entryFeatures = selectedEntryStationFeatures()
            if (entryFeatures.isNotEmpty()) {
                selectedFeatures = selectedFeatures.plus(entryFeatures)
            }
        }

        if (this.isPetrolStationTypesSelected()) {
            val miscFeatures = selectedMiscStationFeatures()
            if (miscFeatures.isNotEmpty()) {
                selectedFeatures = selectedFeatures.plus(miscFeatures)
            }
        }

        return selectedFeatures
            .distinct()
    }

    /**
     * Returns the selected type rows of every group, parent ids included, in petrol, repair, wash,
     * parking, ferry order; unlike filterFeatures it applies no counting rule.
     */
    fun filterTypes(): List<Filter> {
        val selectedTypes = arrayListOf<Filter>()

        val petrolFeatures = selectedPetrolStationTypes()
        if (petrolFeatures.isNotEmpty()) {
            selectedTypes.addAll(petrolFeatures)
        }

        val repairFeatures = selectedRepairStationTypes()
        if (repairFeatures.isNotEmpty()) {
            selectedTypes.addAll(repairFeatures)
        }

        val washFeatures = selectedWashStationTypes()
        if (washFeatures.isNotEmpty()) {
            selectedTypes.addAll(washFeatures)
        }

        val parkingFeatures = selectedParkingStationTypes()
        if (parkingFeatures.isNotEmpty()) {
            selectedTypes.addAll(parkingFeatures)
        }

        val ferryFeatures = selectedFerryStationTypes()
        if (ferryFeatures.isNotEmpty()) {
            selectedTypes.addAll(ferryFeatures)
        }

        return selectedTypes
    }

    /**
     * Null for an id that is not a category parent, has_ferry_features included.
     */
    fun filterTypesForCategory(category: String): List<String>? {
        return stationCategoryTypesMap[category]
    }

    /**
     * Only selected category parent rows; child types are not included.
     */
    fun selectedCategoryStationTypes(): List<Filter> {
        return database.filterDao().getSelectedFilters(stationCategoryTypes)
    }

    /**
     * Covers the petrol children plus the parent id, so selecting either the whole category or one
     * subtype makes petrol count.
     */
    fun selectedPetrolStationTypes(): List<Filter> {
        val relevantTypes = mutableListOf<String>()
        relevantTypes.addAll(petrolTypes)
        relevantTypes.add("has_petrol_station_features")

        return database.filterDao().getSelectedFilters(relevantTypes)
    }

    /**
     * Runs five database queries and is true only when no type or parent of any group is selected.
     */
    private fun noTypesSelected() = this.selectedPetrolStationTypes()
        .isEmpty() && this.selectedRepairStationTypes().isEmpty() && this.selectedWashStationTypes().isEmpty() && this.selectedParkingStationTypes().isEmpty() && this.selectedFerryStationTypes().isEmpty()

    /**
     * The counting rule used throughout: a group counts when one of its types is selected, or when
     * no type is selected anywhere, so an empty type selection offers every group.
     */
    private fun isPetrolStationTypesSelected() =
        this.selectedPetrolStationTypes().isNotEmpty() || this.noTypesSelected()

    /**
     * Maps every emission of the selected-count LiveData to true, telling an observer only that
     * the count emitted again.
     */
    private fun selectedFiltersChanged() =
        Transformations.map(database.filterDao().selectedFilterCountLiveData()) { true }

    fun selectedRepairStationTypes(): List<Filter> {
        val relevantTypes = mutableListOf<String>()
        relevantTypes.addAll(repairTypes)
        relevantTypes.add("has_repair_station_features")

        return database.filterDao().getSelectedFilters(relevantTypes)
    }

    private fun isRepairStationTypeSelected() =
        this.selectedRepairStationTypes().isNotEmpty() || this.noTypesSelected()

    fun selectedWashStationTypes(): List<Filter> {
        val relevantTypes = mutableListOf<String>()
        relevantTypes.addAll(washTypes)
        relevantTypes.add("has_wash_station_features")

        return database.filterDao().getSelectedFilters(relevantTypes)
    }

    private fun isWashStationTypeSelected() =
        this.selectedWashStationTypes().isNotEmpty() || this.noTypesSelected()

    fun selectedParkingStationTypes(): List<Filter> {
        val relevantTypes = mutableListOf<String>()
        relevantTypes.addAll(parkingTypes)
        relevantTypes.add("has_parking_space_features")

        return database.filterDao().getSelectedFilters(relevantTypes)
    }

    private fun isParkingStationTypeSelected() =
        this.selectedParkingStationTypes().isNotEmpty() || this.noTypesSelected()

    /**
     * Ferry has no children, so this checks only has_ferry_features, which updateFilters seeds in
     * step 9 but which is not a key of stationCategoryTypesMap.
     */
    fun selectedFerryStationTypes(): List<Filter> {
        val relevantTypes = mutableListOf<String>()
        relevantTypes.addAll(ferryTypes)
        relevantTypes.add("has_ferry_features")

        return database.filterDao().getSelectedFilters(relevantTypes)
    }

    private fun isFerryStationTypeSelected() =
        this.selectedFerryStationTypes().isNotEmpty() || this.noTypesSelected()

    private fun selectedPetrolStationFeatures(): List<Filter> {
        return database.filterDao().getSelectedFilters(petrolFeatures)
    }

    private fun selectedPetrolStationProducts(): List<Filter> {
        return database.filterDao().getSelectedFilters(petrolProducts)
    }

    private fun selectedPetrolStationServices(): List<Filter> {
        return database.filterDao().getSelectedFilters(petrolServices)
    }

    private fun selectedRepairStationFeatures(): List<Filter> {
        return database.filterDao().getSelectedFilters(repairFeatures)
    }

    private fun selectedWashStationFeatures(): List<Filter> {
        return database.filterDao().getSelectedFilters(washFeatures)
    }

    private fun selectedParkingStationFeatures(): List<Filter> {
        return database.filterDao().getSelectedFilters(parkingFeatures)
    }

    private fun selectedTollStationFeatures(): List<Filter> {
        return database.filterDao().getSelectedFilters(tollFeatures)
    }

    private fun selectedFerryStationFeatures(): List<Filter> {
        return database.filterDao().getSelectedFilters(ferryFeatures)
    }

    private fun selectedBreakStationFeatures(): List<Filter> {
        return database.filterDao().getSelectedFilters(breakFeatures)
    }

    private fun selectedEntryStationFeatures(): List<Filter> {
        return database.filterDao().getSelectedFilters(entryFeatures)
    }

    private fun selectedMiscStationFeatures(): List<Filter> {
        return database.filterDao().getSelectedFilters(miscFeatures)
    }

    /**
     * Baseline for updateAvailableFeatureFilters: selected rows among every feature id of every
     * group, whether or not the group counts. The petrol products and services appear twice in the
     * id list, once inside petrolFeatures, which only repeats ids in the query.
     */
    private fun selectedFeatures(): List<Filter> {
        val features = petrolFeatures +
            petrolProducts +
            petrolServices +
            repairFeatures +
            washFeatures +
            parkingFeatures +
            tollFeatures +
            ferryFeatures +
            breakFeatures +
            entryFeatures +
            miscFeatures

        return database.filterDao().getSelectedFilters(features)
    }

    /**
     * Null for a key that is not one of the section keys of categoryFeaturesMap.
     */
    fun filterFeaturesForCategory(category: String): List<String>? {
        return categoryFeaturesMap[category]
    }

    /**
     * Streams the petrol product rows for display, sorted by their index in petrolProducts. When
     * petrol does not count the id list is emptied, so the query runs with no ids. The counting
     * check runs once per call, so later emissions keep the id list chosen then. The query is
     * subscribed on io and observed on the main thread.
     */
    fun displayPetrolProductFilters(): Flowable<List<Filter>> {
        var petrolFeatures = petrolProducts.toMutableList()

        if (!isPetrolStationTypesSelected()) {
            petrolFeatures.removeAll(petrolProducts)
        }

        return database.filterDao().filtersForIds(petrolFeatures.toList())
            .map { filters -> filters.sortedBy { filter -> petrolProducts.indexOf(filter.id) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same pattern as displayPetrolProductFilters without the sort, so the order is whatever
     * filtersForIds emits.
     */
    fun displayPetrolServiceFilters(): Flowable<List<Filter>> {
        var petrolFeatures = petrolServices.toMutableList()

        if (!isPetrolStationTypesSelected()) {
            petrolFeatures.removeAll(petrolServices)
        }

        return database.filterDao().filtersForIds(petrolFeatures.toList())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun displayRepairFeatureFilters(): Flowable<List<Filter>> {
        var petrolFeatures = repairFeatures.toMutableList()

        if (!isRepairStationTypeSelected()) {
            petrolFeatures.removeAll(repairFeatures)
        }

        return database.filterDao().filtersForIds(petrolFeatures.toList())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun displayWashFeatureFilters(): Flowable<List<Filter>> {
        var petrolFeatures = washFeatures.toMutableList()

        if (!isWashStationTypeSelected()) {
            petrolFeatures.removeAll(washFeatures)
        }

        return database.filterDao().filtersForIds(petrolFeatures.toList())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun displayParkingFeatureFilters(): Flowable<List<Filter>> {
        var petrolFeatures = parkingFeatures.toMutableList()

        if (!isParkingStationTypeSelected()) {
            petrolFeatures.removeAll(parkingFeatures)
        }

        return database.filterDao().filtersForIds(petrolFeatures.toList())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Toll ids are removed per group: has_obu_install needs repair to count, has_go_box and
     * has_toll need petrol. With only petrol counting the stream covers has_go_box and has_toll;
     * if neither counts the list is empty.
     */
    fun displayTollFeatureFilters(): Flowable<List<Filter>> {
        var petrolFeatures = tollFeatures.toMutableList()

        if (!isRepairStationTypeSelected()) {
            petrolFeatures.remove("has_obu_install")
        }

        if (!isPetrolStationTypesSelected()) {
            petrolFeatures.remove("has_go_box")
            petrolFeatures.remove("has_toll")
        }

        return database.filterDao().filtersForIds(petrolFeatures.toList())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun displayFerryFeatureFilters(): Flowable<List<Filter>> {
        var petrolFeatures = ferryFeatures.toMutableList()

        if (!isFerryStationTypeSelected()) {
            petrolFeatures.removeAll(ferryFeatures)
        }

        return database.filterDao().filtersForIds(petrolFeatures.toList())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun displayBreakFeatureFilters(): Flowable<List<Filter>> {
        var petrolFeatures = breakFeatures.toMutableList()

        if (!isPetrolStationTypesSelected()) {
            petrolFeatures.removeAll(breakFeatures)
        }

        return database.filterDao().filtersForIds(petrolFeatures.toList())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Entry features follow parking, not a group of their own.
     */
    fun displayEntryFeatureFilters(): Flowable<List<Filter>> {
        var petrolFeatures = entryFeatures.toMutableList()

        if (!isParkingStationTypeSelected()) {
            petrolFeatures.removeAll(entryFeatures)
        }

        return database.filterDao().filtersForIds(petrolFeatures.toList())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun displayMiscFeatureFilters(): Flowable<List<Filter>> {
        var petrolFeatures = miscFeatures.toMutableList()

        if (!isPetrolStationTypesSelected()) {
            petrolFeatures.removeAll(miscFeatures)
        }

        return database.filterDao().filtersForIds(petrolFeatures.toList())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same result as filterFeatures.
     */
    fun selectedDisplayFeatures(): List<Filter> {
        return filterFeatures()
    }

    /**
     * Emits the section keys once and never completes; the order is HashMap iteration order, not
     * the declaration order in categoryFeaturesMap.
     */
    fun categoryFeatureFilters(): Flowable<List<String>> {
        return Flowable.create({ emitter ->
            emitter.onNext(categoryFeaturesMap.keys.toList())
        }, BackpressureStrategy.LATEST)
    }

    /**
     * Returns every brand row of the counting groups, selected or not; selectedDisplayBrands gives
     * the selected subset.
     */
    fun displayBrands(): List<Filter> {
        var petrolBrands = this.petrolStationBrands()
        var repairBrands = this.repairStationBrands()
        var washBrands = this.washStationBrands()
        var parkingBrands = this.parkingStationBrands()
        var ferryBrands = this.ferryStationBrands()

        if (!isPetrolStationTypesSelected()) {
            petrolBrands = emptyList()
        }

        if (!isRepairStationTypeSelected()) {
            repairBrands = emptyList()
        }

        if (!isWashStationTypeSelected()) {
            washBrands = emptyList()
        }

        if (!isParkingStationTypeSelected()) {
            parkingBrands = emptyList()
        }

        if (!isFerryStationTypeSelected()) {
            ferryBrands = emptyList()
        }

        return petrolBrands + repairBrands + washBrands + parkingBrands + ferryBrands
    }

    fun selectedDisplayBrands(): List<Filter> {
        return filterBrands()
    }

    /**
     * Unlike the display methods these streams set no schedulers, so the caller picks the threads.
     */
    fun petrolStationFilterTypes(): Flowable<List<Filter>> {
        return database.filterDao().filtersForIds(petrolTypes)
    }

    fun repairStationFilterTypes(): Flowable<List<Filter>> {
        return database.filterDao().filtersForIds(repairTypes)
    }

    fun washStationFilterTypes(): Flowable<List<Filter>> {
        return database.filterDao().filtersForIds(washTypes)
    }

    fun parkingFilterTypes(): Flowable<List<Filter>> {
        return database.filterDao().filtersForIds(parkingTypes)
    }

    fun ferryFilterTypes(): Flowable<List<Filter>> {
        return database.filterDao().filtersForIds(ferryTypes)
    }

    fun stationCategoryFilterTypes(): Flowable<List<Filter>> {
        return database.filterDao().filtersForIds(stationCategoryTypes)
    }

    /**
     * The product and service getters return rows whatever their selection, using getFilters
     * rather than getSelectedFilters; lists that are empty here give an empty result.
     */
    fun petrolProducts(): List<Filter> {
        return database.filterDao().getFilters(petrolProducts)
    }

    fun tollProducts(): List<Filter> {
        return database.filterDao().getFilters(tollProducts)
    }

    fun ferryProducts(): List<Filter> {
        return database.filterDao().getFilters(ferryProducts)
    }

    fun parkingProducts(): List<Filter> {
        return database.filterDao().getFilters(parkingProducts)
    }

    fun breakProducts(): List<Filter> {
        return database.filterDao().getFilters(breakProducts)
    }

    fun entryProducts(): List<Filter> {
        return database.filterDao().getFilters(entryProducts)
    }

    fun miscProducts(): List<Filter> {
        return database.filterDao().getFilters(miscProducts)
    }

    fun repairProducts(): List<Filter> {
        return database.filterDao().getFilters(repairProducts)
    }

    fun washProducts(): List<Filter> {
        return database.filterDao().getFilters(washProducts)
    }

    /**
     * Same content as petrolProducts(), since allProducts holds only the petrol product ids.
     */
    fun allProducts(): List<Filter> {
        return database.filterDao().getFilters(allProducts)
    }

    fun petrolServices(): List<Filter> {
        return database.filterDao().getFilters(petrolServices)
    }

    fun tollServices(): List<Filter> {
        return database.filterDao().getFilters(tollServices)
    }

    fun ferryServices(): List<Filter> {
        return database.filterDao().getFilters(ferryServices)
    }

    fun parkingServices(): List<Filter> {
        return database.filterDao().getFilters(parkingServices)
    }

    fun breakServices(): List<Filter> {
        return database.filterDao().getFilters(breakServices)
    }

    fun entryServices(): List<Filter> {
        return database.filterDao().getFilters(entryServices)
    }

    fun miscServices(): List<Filter> {
        return database.filterDao().getFilters(miscServices)
    }

    fun repairServices(): List<Filter> {
        return database.filterDao().getFilters(repairServices)
    }

    fun washServices(): List<Filter> {
        return database.filterDao().getFilters(washServices)
    }

    /**
     * Includes the petrol child type rows, since petrolServices contains them.
     */
    fun allServices(): List<Filter> {
        return database.filterDao().getFilters(allServices)
    }

    private fun petrolStationBrands(): List<Filter> {
        return database.filterDao().getFilters(petrolBrands)
    }

    private fun repairStationBrands(): List<Filter> {
        return database.filterDao().getFilters(repairBrands)
    }

    private fun washStationBrands(): List<Filter> {
        return database.filterDao().getFilters(washBrands)
    }

    private fun parkingStationBrands(): List<Filter> {
        return database.filterDao().getFilters(parkingBrands)
    }

    private fun ferryStationBrands(): List<Filter> {
        return database.filterDao().getFilters(ferryBrands)
    }

    private fun selectedPetrolStationBrands(): List<Filter> {
        return database.filterDao().getSelectedFilters(petrolBrands)
    }

    private fun selectedRepairStationBrands(): List<Filter> {
        return database.filterDao().getSelectedFilters(repairBrands)
    }

    private fun selectedWashStationBrands(): List<Filter> {
        return database.filterDao().getSelectedFilters(washBrands)
    }

    private fun selectedParkingStationBrands(): List<Filter> {
        return database.filterDao().getSelectedFilters(parkingBrands)
    }

    private fun selectedFerryStationBrands(): List<Filter> {
        return database.filterDao().getSelectedFilters(ferryBrands)
    }

    /**
     * 0 when no version is stored, so on a fresh database every step of updateFilters runs.
     */
    private fun filterVersion(): Int {
        return database.filterVersionDao().getFilterVersion() ?: 0
    }

    private fun setFilterVersion(filterVersion: Int) {
        database.filterVersionDao().insertFilterVersion(FilterVersion(filterVersion))
    }

    /**
     * These LiveData read the stored last-update stamps; updateFilters writes a null station stamp
     * in several steps.
     */
    fun getLastUpdateCustomization(): LiveData<String> {
        return database.customizationLastUpdateDao().lastUpdateCustomization()
    }

    fun getLastUpdateLocalization(): LiveData<String> {
        return database.localizationLastUpdateDao().lastUpdateLocalization()
    }

    fun getLastUpdateStation(): LiveData<String> {
        return database.stationLastUpdateDao().lastUpdateStation()
    }

    /**
     * Loads stations for the given ids and posts them with the search. No price objects are
     * passed, so only prices already stored on the stations take part in the cheapest choice;
     * distances are measured from search.center for the closest flag.
     */
    fun bponStations(search: Search, ids: List<Long>) {
        val stations = database.stationDao().getBponStations(ids)
        this.searchResult.postValue(
            Pair(
                search,
                stationsToClusterItems(stations.orEmpty(), null, search.center)
            )
        )
    }

    /**
     * Defaults to the stored best-price radius. Offsets the center by radius meters along headings
     * 90, 0, -90 and -180 degrees (SphericalUtil measures headings clockwise from north) and
     * passes one coordinate of each offset point to the station query, keeping only the ids of the
     * stations it returns.
     */
    fun bponIds(
        center: LatLng,
        radius: Double = bestPriceOptinetRadiusMeters(),
    ): List<Long> {
        val northBounds = SphericalUtil.computeOffset(center, radius, 90.0)
        val eastBounds = SphericalUtil.computeOffset(center, radius, 0.0)
        val southBounds = SphericalUtil.computeOffset(center, radius, -90.0)
        val westBounds = SphericalUtil.computeOffset(center, radius, -180.0)

        return database.stationDao().optinetStations(
            northBounds.longitude,
            eastBounds.latitude,
            southBounds.longitude,
            westBounds.latitude
        ).map { it.id }
    }

    /**
     * Wraps each station in a StationClusterItem, attaches prices matched by station id, clears
     * prices older than the configured age, measures the distance to center and flags one cheapest
     * and one closest item. Repair and wash stations still get matched prices copied onto their
     * station, but skip aging, the item price, the distance and both flags.
     */
    private fun stationsToClusterItems(
        stations: List<Station>,
        priceObjects: List<PriceObject>?,
        center: LatLng?
    ): List<StationClusterItem> {
        val clusterItems = mutableListOf<StationClusterItem>()

        var cheapestItem: StationClusterItem? = null
        var closestItem: StationClusterItem? = null

        stations.forEach { station ->
            val stationClusterItem = StationClusterItem(station)

            val innerStation = stationClusterItem.station()
            // Every price object is checked for each station, and when several share an id the
            // last one wins.
            priceObjects?.forEach { priceObject ->
                if (priceObject.id == innerStation.id) {
                    innerStation.price = priceObject.price
                    innerStation.priceCurrency = priceObject.currency
                    innerStation.priceTimestamp = priceObject.timestamp
                }
            }

            if (!(station.isRepairStation || station.isWashStation)) {
                // drop prices older than the configured age (no check when the age is -1)
                val age = priceSettings().age
                // priceSettings is read once per station. With an age of 7, a timestamp ten days
                // old is before now minus 7 days, so price, currency and timestamp are cleared.
                if (age != -1) {
                    innerStation.priceTimestamp?.let { timestamp ->
                        val cal: Calendar = GregorianCalendar.getInstance()

                        cal.add(Calendar.DAY_OF_YEAR, -age)

                        val date = cal.time

                        // Expects timestamps with minutes and a numeric offset such as +0100; the
                        // formatter is set to UTC, but an offset in the string decides the parsed
                        // instant.
                        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US)
                        df.timeZone = TimeZone.getTimeZone("UTC")
                        val isodate = df.parse(timestamp)

                        if (isodate != null && isodate.before(date)) {
                            innerStation.priceTimestamp = null
                            innerStation.price = null
                            innerStation.priceCurrency = null
                        }
                    }
                }

                // The station price, whether it was stored or just matched, is copied onto the
                // item only after aging, so a cleared price reaches neither the item nor the
                // cheapest choice.
                stationClusterItem.station().price?.let { _ ->
                    stationClusterItem.apply {
                        price = stationClusterItem.station().price
                    }
                }

                // Distance in meters, set only when a center is given; without one no item is
                // marked closest.
                center?.let {
                    stationClusterItem.apply {
                        distance = distanceBetween(
                            it,
                            LatLng(stationClusterItem.station().latitude, stationClusterItem.station().longitude),
                        )
                    }
                }

                // The lower price wins; on an equal price the nearer item wins, but only if both
                // have distances, otherwise the first item seen keeps the flag. With prices 1.50,
                // 1.45 at 3000 m and 1.45 at 1200 m, the third station replaces the second.
                stationClusterItem.price?.let { price ->
                    cheapestItem?.price?.let { cheapestPrice ->
                        if (price < cheapestPrice) {
                            cheapestItem = stationClusterItem
                        } else if (price == cheapestPrice) {
                            stationClusterItem.distance?.let { distance ->
                                cheapestItem?.distance?.let { cheapestDistance ->
                                    if (distance < cheapestDistance) {
                                        cheapestItem = stationClusterItem
                                    }
                                }
                            }
                        }
                    } ?: run {
                        cheapestItem = stationClusterItem
                    }
                }

                // Only a strictly smaller distance wins, so of two items at the same distance the
                // first keeps the flag.
                stationClusterItem.distance?.let { distance ->
                    closestItem?.distance?.let { closestDistance ->
                        if (distance < closestDistance) {
                            closestItem = stationClusterItem
                        }
                    } ?: run {
                        closestItem = stationClusterItem
                    }
                }
            }

            // Every station becomes an item, priced or not, so the result holds one item per input
            // station in input order.
            clusterItems.add(stationClusterItem)
        }

        // Flags are set after the loop because the winners can change until the last station is
        // seen.
        cheapestItem?.let { item ->
            item.isCheapest = true
        }

        closestItem?.let { item ->
            item.isClosest = true
        }

        return clusterItems
    }

    /**
     * Stores the current onboarding version and subscribes at once, returning the Disposable;
     * success or failure is only logged.
     */
    fun onboardFinished() =
        Completable.create { emitter ->
            database.onboardVersionDao()
                .setOnboardVersion(OnboardVersion(OnboardParser.version()))
            emitter.onComplete()
        }
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Successfully stored the new onboarding version in the databases")
                },
                { error ->
                    Timber.e("Error storing the new onboarding version in the database -> $error")
                }
            )

    /**
     * Onboarding shows when nothing is stored or the stored version is lower: stored 2 with
     * current 3 gives true, equal versions give false.
     */
    fun displayOnboard(): Boolean {
        val currentVersion = OnboardParser.version()
        val version = database.onboardVersionDao().getOnboardVersion()

        return (version ?: return true) < currentVersion
    }

    /**
     * Decides whether the shutdown warning should show now. All five keys must be translated, the
     * store link must be a valid URL, the interval must be an integer and the start timestamp must
     * parse and lie at or before now; any failure returns false. It then applies a cooldown of
     * intervalInDays since the last shown warning and, when it returns true, records now, so the
     * call has a side effect.
     */
    fun isAppShutdownWarningActive(): Boolean {
        val localizations = tryFetchLocalizations(
            listOf(
                LOCALIZATION_KEY_SHUTDOWN_WARNING_START_TIMESTAMP,
                LOCALIZATION_KEY_SHUTDOWN_WARNING_INTERVAL_DAYS,
                LOCALIZATION_KEY_SHUTDOWN_WARNING_MESSAGE_ANDROID,
                LOCALIZATION_KEY_NEW_APP_STORE_LINK_ANDROID,
                LOCALIZATION_KEY_NEW_APP_BUTTON_TEXT_ANDROID,
            )
        ) ?: return false

        if (!hasValidPlaystoreUrl(localizations[LOCALIZATION_KEY_NEW_APP_STORE_LINK_ANDROID])) {
            return false
        }

        val intervalInDays =
            tryFetchIntervalInDays(localizations[LOCALIZATION_KEY_SHUTDOWN_WARNING_INTERVAL_DAYS])
                ?: return false

        val timeStampOfTodaysShutdownNotice =
            tryFetchShutdownNoticeTimestamp(localizations[LOCALIZATION_KEY_SHUTDOWN_WARNING_START_TIMESTAMP])
                ?: return false

        val now = Date()
        // shutdown is planned in the future
        if (timeStampOfTodaysShutdownNotice.after(now)) return false

        // The cooldown is intervalInDays × 86,400,000 ms after the last warning, so an interval of
        // 3 gives 259,200,000 ms. With an interval of 0 the cooldown ends at the last warning
        // itself, so every call returns true; with no recorded warning there is no cooldown.
        val lastShutdownNoticeWarning = preferences.lastShutdownWarningTimestamp
        if (lastShutdownNoticeWarning != null) {
            val aPopupCooldownPeriodAfterTodaysShutdownWarning =
                lastShutdownNoticeWarning.time + 24L * 60 * 60 * 1000 * intervalInDays
            val isInsideCooldownPeriod =
                Date(aPopupCooldownPeriodAfterTodaysShutdownWarning).after(now)
            if (isInsideCooldownPeriod) return false
        }

        // Recorded only on the true path, so two calls in a row give true then false for any
        // positive interval.
        preferences.lastShutdownWarningTimestamp = now
        return true
    }

    /**
     * Same checks as the warning without interval and cooldown: true once the error start time is
     * at or before now, and no preference is written, so it stays true on every later call.
     */
    fun isAppShutdownErrorActive(): Boolean {
        val localizations = tryFetchLocalizations(
            listOf(
                LOCALIZATION_KEY_SHUTDOWN_ERROR_START_TIMESTAMP,
                LOCALIZATION_KEY_SHUTDOWN_ERROR_MESSAGE_ANDROID,
                LOCALIZATION_KEY_NEW_APP_STORE_LINK_ANDROID,
                LOCALIZATION_KEY_NEW_APP_BUTTON_TEXT_ANDROID,
            )
        ) ?: return false

        if (!hasValidPlaystoreUrl(localizations[LOCALIZATION_KEY_NEW_APP_STORE_LINK_ANDROID])) {
            return false
        }

        val shutdownTimestamp =
            tryFetchShutdownNoticeTimestamp(localizations[LOCALIZATION_KEY_SHUTDOWN_ERROR_START_TIMESTAMP])
                ?: return false

        val now = Date()
        if (shutdownTimestamp.after(now)) return false

        return true
    }

    /**
     * Returns null for a missing value or one that does not parse. The pattern needs seconds, so a
     * value ending "T08:00:00Z" becomes "T08:00:00+0000" before parsing, while one without seconds
     * fails.
     */
    private fun tryFetchShutdownNoticeTimestamp(rawShutdownNoticeTimestamp: String?): Date? {
        if (rawShutdownNoticeTimestamp == null) return null

        // The 'Z' pattern of SimpleDateFormat does not accept a literal 'Z' as UTC designator,
        // so a trailing 'Z' is replaced by "+0000" before parsing (the JDK's 'Z' takes no colon)
        var maybeFormattedZulu = rawShutdownNoticeTimestamp

        // A trailing 'Z' is rewritten to "+0000" before parsing; a 'Z' anywhere else is left as
        // it is, so the parse fails and null is returned.
        val lastIndexOfZ = maybeFormattedZulu.lastIndexOf('Z')
        if (lastIndexOfZ == maybeFormattedZulu.length - 1) {
            maybeFormattedZulu = maybeFormattedZulu.trimSubstring(0, lastIndexOfZ) + "+0000"
        }

        // Locale.US keeps parsing independent of the device locale.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

        var shutdownDate: Date?
        try {
            shutdownDate = simpleDateFormat.parse(maybeFormattedZulu)
        } catch (parseException: ParseException) {
            // The ParseException is logged and turned into null, so callers treat the notice as
            // inactive.
            Timber.e(parseException)
            shutdownDate = null
        }

        return shutdownDate
    }

    /**
     * Only a plain integer string works: "3" gives 3, while " 3" or "3.5" give null because
     * toIntOrNull neither trims nor rounds.
     */
    private fun tryFetchIntervalInDays(maybeInterval: String?): Int? {
        return maybeInterval?.toIntOrNull()
    }

    /**
     * Null counts as invalid, and URLUtil.isValidUrl further requires a scheme it recognizes.
     */
    private fun hasValidPlaystoreUrl(maybeUrl: String?): Boolean {
        return maybeUrl != null && URLUtil.isValidUrl(maybeUrl)
    }

    /**
     * Returns the localized map only when every requested key was translated, otherwise null.
     */
    private fun tryFetchLocalizations(localizationKeys: List<String>): HashMap<String, String>? {
        val localizations = localized(localizationKeys)

        // Each key must have come back with a translation. A missing one comes back as the key
        // itself, and then the whole check is treated as inactive.
        val isEveryKeyATranslationKey = localizations.count { it.key != it.value } == localizationKeys.size
        if (!isEveryKeyATranslationKey) return null

        return localizations
    }

    /**
     * Reads the body as a JSON array of price objects; use closes the reader, and with it the body
     * stream, even when parsing throws.
     */
    private fun parseResponseBody(responseBody: ResponseBody): List<PriceObject> {
        JsonReader(InputStreamReader(responseBody.byteStream())).use { reader ->
            return parsePriceArray(reader)
        }
    }

    /**
     * Entries lacking an id, price or timestamp come back null from parsePriceObject and are
     * skipped, so the list can be shorter than the array.
     */
    private fun parsePriceArray(reader: JsonReader): MutableList<PriceObject> {
        val priceObjects = mutableListOf<PriceObject>()

        reader.beginArray()

        while (reader.hasNext()) {
            val priceObject = parsePriceObject(reader)
            priceObject?.let { priceObjects.add(it) }
        }

        reader.endArray()

        return priceObjects
    }

    /**
     * Maps one JSON object to a PriceObject. Checks run top to bottom, so a name that starts with
     * "price_" and ends with "_timestamp" goes to the price branch, and a later "price_" field
     * overwrites an earlier one. Unknown fields are skipped with skipValue, which keeps the reader
     * in step. {"station_id":5,"price_diesel":1.459,"diesel_timestamp":"…","lw":"CHF"} gives id 5,
     * price 1.459f and currency "CHF"; without "lw" the currency stays "EUR".
     */
    private fun parsePriceObject(reader: JsonReader): PriceObject? {
        reader.beginObject()

        var priceObject: PriceObject? = null
        var id: Long? = null
        var price: Float? = null
        var timestamp: String? = null
        var currency: String = "EUR"

        while (reader.hasNext()) {
            val name = reader.nextName()

            when {
                name == "station_id" -> {
                    id = reader.nextLong()
                }

                name.startsWith("price_") -> {
                    price = reader.nextDouble().toFloat()
                }

                name.endsWith("_timestamp") -> {
                    timestamp = reader.nextString()
                }

                name == "lw" -> {
                    currency = reader.nextString()
                }

                else -> {
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (id != null && price != null && timestamp != null) {
            priceObject = PriceObject(id, price, timestamp, currency)
        }

        return priceObject
    }

    /**
     * Falls back to a default PriceSettings when none is stored.
     */
    fun priceSettings(): PriceSettings {
        return database.priceSettingsDao().getPriceSettings() ?: PriceSettings()
    }

    fun setPriceSettings(priceSettings: PriceSettings) {
        // Stored station prices are reset before the new settings are saved, so prices kept under
        // the old settings are cleared first.
        database.stationDao().resetStationPrices()
        database.priceSettingsDao().insertPriceSettings(priceSettings)
    }

    fun setRecentRadius(recentRadius: RecentRadius) {
        database.recentRadiusDao().insertRecentRadius(recentRadius)
    }

    fun recentRadius(): LiveData<List<RecentRadius>> {
        return database.recentRadiusDao().getRecentRadius()
    }

    fun recentRoute(recentRoute: RecentRoute) {
        database.recentRouteDao().insertRecentRoute(recentRoute)
    }

    fun recentRoute(): LiveData<List<RecentRoute>> {
        return database.recentRouteDao().getRecentRoute()
    }

    /**
     * Both radii share one table, told apart by the type string; a missing row falls back to
     * Constants.RADIUS_DEFAULT.
     */
    fun searchRadiusMeters(): Double {
        val type = "search_radius_type"

        return database.searchRadiusDao().getRadius(
            type
        ) ?: Constants.RADIUS_DEFAULT
    }

    fun setSearchRadiusMeters(radius: Double) {
        val type = "search_radius_type"

        database.searchRadiusDao().insertSearchRadius(
            SearchRadius(type, radius)
        )
    }

    /**
     * Used as the default radius of bponIds.
     */
    private fun bestPriceOptinetRadiusMeters(): Double {
        val type = "best_price_optinet_radius_type"

        return database.searchRadiusDao().getRadius(
            type
        ) ?: Constants.RADIUS_DEFAULT
    }

    fun setBestPriceOptinetRadiusMeters(radius: Double) {
        val type = "best_price_optinet_radius_type"

        database.searchRadiusDao().insertSearchRadius(
            SearchRadius(type, radius)
        )
    }

    /**
     * Saves a search as a favourite according to its type. Radius and route searches log an add
     * event when analytics is allowed, then store a row that copies the search's brands, features
     * and types. A station search marks the station as favourite through toggleStationFavorite,
     * which logs its own event, and any other type does nothing.
     */
    fun insertFavorite(search: Search) {
        when (search.type) {
            SearchType.RADIUS -> {
                if (sharedInstance.isAnalyticsAllowed()) {
                    trackEvent("Favorit_Hinzugefügt", Bundle())
                }
                database.favoriteRadiusDao().insertFavorite(
                    FavoriteRadius(
                        search.title,
                        search.center.latitude,
                        search.center.longitude,
                        search.radius,
                        search.brands,
                        search.features,
                        search.types
                    )
                )
            }

            SearchType.ROUTE -> {
                if (sharedInstance.isAnalyticsAllowed()) {
                    trackEvent("Favorit_Hinzugefügt", Bundle())
                }
                database.favoriteRouteDao().insertFavorite(
                    FavoriteRoute(
                        search.direction.originTitle,
                        search.direction.destinationTitle,
                        search.direction.originLatitude,
                        search.direction.originLongitude,
                        search.direction.destinationLatitude,
                        search.direction.destinationLongitude,
                        search.direction.polyline,
                        search.direction.distanceInMeters,
                        search.direction.travelTimeInSeconds,
                        search.brands,
                        search.features,
                        search.types
                    )
                )
            }

            SearchType.STATION_ID -> toggleStationFavorite(search.stationId,true)

            else -> {}
        }
    }

    fun getRadiusFavorites(): LiveData<List<FavoriteRadius>> {
        return database.favoriteRadiusDao().getFavorites()
    }

    fun getRouteFavorites(): LiveData<List<FavoriteRoute>> {
        return database.favoriteRouteDao().getFavorites()
    }

    fun getStationFavorites(): LiveData<List<Station>> {
        return database.stationDao().getFavorites()
    }

    /**
     * The remove methods log a delete event when analytics is allowed and then remove; station
     * favourites are only unflagged, and the station row stays.
     */
    fun removeRadiusFavorite(id: Long) {
        if (sharedInstance.isAnalyticsAllowed()) {
            trackEvent("Favorit_Gelöscht", Bundle())
        }
        database.favoriteRadiusDao().removeFavorite(id)
    }

    fun removeRouteFavorite(id: Long) {
        if (sharedInstance.isAnalyticsAllowed()) {
            trackEvent("Favorit_Gelöscht", Bundle())
        }
        database.favoriteRouteDao().removeFavorite(id)
    }

    fun removeStationFavorite(id: Long) {
        if (sharedInstance.isAnalyticsAllowed()) {
            trackEvent("Favorit_Gelöscht", Bundle())
        }
        database.stationDao().updateStationFavorite(id, false)
    }

    /**
     * Logs an add or delete event according to the flag, then writes the flag, which happens
     * whether or not analytics is allowed.
     */
    fun toggleStationFavorite(id: Long, favorite: Boolean) {
        when (favorite) {
            true -> {
                if (sharedInstance.isAnalyticsAllowed()) {
                    trackEvent("Favorit_Hinzugefügt", Bundle())
                }
            }
            else -> {
                if (sharedInstance.isAnalyticsAllowed()) {
                    trackEvent("Favorit_Gelöscht", Bundle()                )
                }
            }
        }

        database.stationDao().updateStationFavorite(id, favorite)
    }

    /**
     * Great-circle distance in meters from SphericalUtil.
     */
    private fun distanceBetween(
        first: LatLng,
        second: LatLng
    ): Double {
        return SphericalUtil.computeDistanceBetween(
            first,
            second
        )
    }

    /**
     * Seeds and amends the filter table in numbered steps. Each step runs only when the stored
     * version is below its number and writes that number at once, so later checks in the same call
     * see it; on a fresh database every step runs. Rows are gathered in the add and discard lists
     * and written only at the end, and steps 4 to 11 also store a null station last-update stamp.
     */
    fun updateFilters() {
        val add = arrayListOf<Filter>()
        val discard = arrayListOf<Filter>()

        if (filterVersion() < 1) {
            // Filter arguments are id, selected flag (every seeded row starts false), icon
            // resource and label; features carry localization keys and icons, while brands carry
            // display names and no icon.
            add.add(Filter("has_biodiesel", false, R.drawable.ic_service_biodiesel, "STR_FEATURE_BIODIESEL"))
            add.add(Filter("has_toll", false, R.drawable.ic_service_toll_terminal, "STR_FEATURE_MAUT"))
            add.add(Filter("has_opened_all_day", false, R.drawable.ic_service_24h_tankstelle, "STR_OPENING_TIME_ALL_DAY"))
            add.add(Filter("has_restaurant", false, R.drawable.ic_service_restaurant, "STR_FEATURE_RESTAURANT"))
            add.add(Filter("has_takeaway", false, R.drawable.ic_service_imbiss, "STR_FEATURE_IMBISS"))
            add.add(Filter("has_parking", false, R.drawable.ic_service_parkplatz_lkw, "STR_FEATURE_PARKPLATZ"))
            add.add(Filter("has_shower", false, R.drawable.ic_service_fahrer_waschraum, "STR_FEATURE_DUSCHE"))
            add.add(Filter("has_go_box", false, R.drawable.ic_service_go_box, "STR_FEATURE_GOBOX"))
            add.add(Filter("has_ad_blue_pump", false, R.drawable.ic_service_ad_blue_zapfsaeule, "STR_FEATURE_ADBLUES"))
            add.add(Filter("has_ad_blue_can", false, R.drawable.ic_service_ad_blue_kanister, "STR_FEATURE_ADBLUEK"))
            add.add(Filter("has_natural_gas", false, R.drawable.ic_service_erdgas, "STR_FEATURE_ERDGAS"))
            add.add(Filter("has_lpg", false, R.drawable.ic_service_autogas, "STR_FEATURE_AUTOGAS"))
            add.add(Filter("has_doc_stop", false, R.drawable.ic_service_doc_stop, "STR_FEATURE_DOCSTOP"))
            add.add(Filter("has_full_select_card", false, R.drawable.ic_service_select_station, "STR_FEATURE_UTAFULLSELECTCARD"))
            add.add(Filter("has_guarded_parking", false, R.drawable.ic_service_parkplatz_bewacht, "STR_FEATURE_BEWPARKPLATZ"))
            add.add(Filter("has_high_pressure", false, R.drawable.ic_service_hochleistungszapfsaeule, "STR_FEATURE_HOCHDRUCK"))
            add.add(Filter("has_electronic_license_control", false, R.drawable.ic_service_el_fuererscheinkontrolle, "STR_FEATURE_ELEFKON"))
            add.add(Filter("has_pkw", false, R.drawable.ic_service_car, "STR_FEATURE_PKW"))
            add.add(Filter("has_obu_install", false, R.drawable.ic_service_obu_einbauservice, "STR_OBU_INSTALL"))
            add.add(Filter("has_lkw_outside_cleaning", false, R.drawable.ic_service_aussenreinigung_lkw, "STR_LKW_OUTSIDE"))
            add.add(Filter("has_tank_wagon_inside_cleaning", false, R.drawable.ic_service_innenreinigung_tankwagen, "STR_TANK_WAGON_INSIDE"))
            add.add(Filter("has_silo_wagon_inside_cleaning", false, R.drawable.ic_service_innenreinigung_silofahrzeug, "STR_SILO_WAGON_INSIDE"))
            add.add(Filter("has_refrigerator_wagon_inside_cleaning", false, R.drawable.ic_service_innenreinigung_kuehlfahrzeug, "STR_REFRIGERATOR_WAGON_INSIDE"))
            add.add(Filter("has_food_wagon_inside_cleaning", false, R.drawable.ic_service_innenreinigung_lebensmittelfahrzeug, "STR_FOOD_WAGON_INSIDE"))
            add.add(Filter("is_near_highway_petrol_station", false, R.drawable.ic_service_autobahnnahe_tankstelle, "STR_STATIONTYPE_ABNAH"))
            add.add(Filter("is_highway_petrol_station", false, R.drawable.ic_service_autobahn_tankstelle, "STR_STATIONTYPE_AUTOBAHN"))
            add.add(Filter("is_autohof_petrol_station", false, R.drawable.ic_service_autohof, "STR_STATIONTYPE_AUTOHOF"))
            add.add(Filter("is_other_petrol_station", false, R.drawable.ic_service_others, "STR_STATIONTYPE_OTHER2"))
            add.add(Filter("has_optinet", false, R.drawable.ic_service_best_price_optinet, "STR_STATIONTYPE_OPTINET"))
            add.add(Filter("has_list_price_network", false, R.drawable.ic_service_listprice_network, "STR_FEATURE_OMRFAN"))
            add.add(Filter("is_wash_station", false, R.drawable.ic_service_fahrzeugreinigung, "STR_CAR_WASH"))
            add.add(Filter("is_repair_station", false, R.drawable.ic_service_werkstaetten, "STR_REPAIR_STATION"))
            // Brand rows; their ids must be listed in petrolBrands or repairBrands to appear in
            // brand queries.
            add.add(Filter("a1", false, null, "A1"))
            add.add(Filter("agip", false, null, "Agip"))
            add.add(Filter("aral", false, null, "Aral"))
            add.add(Filter("armex", false, null, "Armex"))
            add.add(Filter("auchan", false, null, "Auchan"))
            add.add(Filter("avia", false, null, "Avia"))
            add.add(Filter("baywa", false, null, "BayWa"))
            add.add(Filter("benzina", false, null, "Benzina"))
            add.add(Filter("bft", false, null, "BFT"))
            add.add(Filter("bliska", false, null, "BLISKA"))
            add.add(Filter("bp", false, null, "BP"))
            add.add(Filter("calpam", false, null, "CALPAM"))
            add.add(Filter("cepsa", false, null, "Cepsa"))
            add.add(Filter("classic", false, null, "CLASSIC"))
            add.add(Filter("cora", false, null, "Cora"))
            add.add(Filter("dyneff", false, null, "Dyneff"))
            add.add(Filter("eleclerc", false, null, "E.Leclerc"))
            add.add(Filter("ed", false, null, "ED"))
            add.add(Filter("eko", false, null, "EKO"))
            add.add(Filter("elan", false, null, "ELAN"))
            add.add(Filter("energopetrol", false, null, "Energopetrol"))
            add.add(Filter("eni", false, null, "ENI"))
            add.add(Filter("esso", false, null, "Esso"))
            add.add(Filter("essoexpress", false, null, "Esso Express"))
            add.add(Filter("eurooil", false, null, "EuroOil"))
            add.add(Filter("f1gas", false, null, "F1 GAS"))
            add.add(Filter("gv", false, null, "G&V"))
            add.add(Filter("galp", false, null, "GALP"))
            add.add(Filter("gazprom", false, null, "Gazprom"))
            add.add(Filter("go", false, null, "GO"))
            add.add(Filter("gulf", false, null, "GULF"))
            add.add(Filter("hem", false, null, "HEM"))
            add.add(Filter("hoyer", false, null, "Hoyer"))
            add.add(Filter("ina", false, null, "INA"))
            add.add(Filter("ingo", false, null, "INGO"))
            add.add(Filter("ip", false, null, "IP"))
            add.add(Filter("jantzon", false, null, "jantzon"))
            add.add(Filter("jet", false, null, "JET"))
            add.add(Filter("kmprona", false, null, "KM Prona"))
            add.add(Filter("lotos", false, null, "LOTOS"))
            add.add(Filter("lukoil", false, null, "LukOil"))
            add.add(Filter("m1", false, null, "M1"))
            add.add(Filter("maes", false, null, "MAES"))
            add.add(Filter("markant", false, null, "Markant"))
            add.add(Filter("mol", false, null, "MOL"))
            add.add(Filter("moya", false, null, "MOYA"))
            add.add(Filter("neste", false, null, "Neste"))
            add.add(Filter("nis", false, null, "NIS"))
            add.add(Filter("nordoel", false, null, "Nordoel"))
            add.add(Filter("oil", false, null, "OIL!"))
            add.add(Filter("ok", false, null, "OK"))
            add.add(Filter("okko", false, null, "OKKO"))
            add.add(Filter("omv", false, null, "OMV"))
            add.add(Filter("opet", false, null, "opet"))
            add.add(Filter("optima", false, null, "Optima"))
            add.add(Filter("orlen", false, null, "Orlen"))
            add.add(Filter("papoil", false, null, "PAP OIL"))
            add.add(Filter("petrol", false, null, "PETROL"))
            add.add(Filter("pinoil", false, null, "PINOIL"))
            add.add(Filter("pm", false, null, "PM"))
            add.add(Filter("power", false, null, "Power"))
            add.add(Filter("preem", false, null, "Preem"))
            add.add(Filter("q1", false, null, "Q1"))
            add.add(Filter("q8", false, null, "Q8"))
            add.add(Filter("raiffeisen", false, null, "Raiffeisen"))
            add.add(Filter("repsol", false, null, "Repsol"))
            add.add(Filter("retitalia", false, null, "RETITALIA"))
            add.add(Filter("rompetrol", false, null, "ROMPETROL"))
            add.add(Filter("sb", false, null, "SB"))
            add.add(Filter("score", false, null, "SCORE"))
            add.add(Filter("shell", false, null, "Shell"))
            add.add(Filter("slovnaft", false, null, "Slovnaft"))
            add.add(Filter("smp", false, null, "SMP"))
            add.add(Filter("sovinteravto", false, null, "Sovinteravto"))
            add.add(Filter("sprint", false, null, "Sprint"))
            add.add(Filter("star", false, null, "Star"))
            add.add(Filter("statoil", false, null, "StatOil"))
            add.add(Filter("tamoil", false, null, "TamOil"))
            add.add(Filter("tankono", false, null, "Tank ONO"))
            add.add(Filter("team", false, null, "team"))
            add.add(Filter("texaco", false, null, "Texaco"))
            add.add(Filter("tifon", false, null, "tifon"))
            add.add(Filter("tinq", false, null, "TINQ"))
            add.add(Filter("topaz", false, null, "TOPAZ"))
            add.add(Filter("total", false, null, "Total"))
            add.add(Filter("totalerg", false, null, "TOTALERG"))
            add.add(Filter("unox", false, null, "Uno-X"))
            add.add(Filter("utd", false, null, "UTD"))
            add.add(Filter("westfalen", false, null, "Westfalen"))
            add.add(Filter("iveco", false, null, "IVECO"))
            add.add(Filter("scania", false, null, "SCANIA"))
            add.add(Filter("volvo", false, null, "VOLVO"))
            add.add(Filter("renault", false, null, "RENAULT"))
            add.add(Filter("man", false, null, "MAN"))
            add.add(Filter("daimler", false, null, "Daimler"))
            add.add(Filter("koegel", false, null, "KÖGEL"))
            add.add(Filter("daf", false, null, "DAF"))
            add.add(Filter("kaessb", false, null, "KÄSSB."))

            // Each step writes its version before any row is written, so a later step in the same
            // call already sees this step as done.
            setFilterVersion(1)
        }
        if (filterVersion() < 2) {
            add.add(Filter("carrefour", false, null, "Carrefour"))

            setFilterVersion(2)
        }
        if (filterVersion() < 3) {
            add.add(Filter("f1gas", false, null, "F1 GAS"))
            add.add(Filter("unicorn", false, null, "UNICORN"))

            setFilterVersion(3)
        }
        if (filterVersion() < 4) {
            add.add(Filter("has_lng", false, R.drawable.ic_service_lng, "STR_FEATURE_LNG"))
            database.stationLastUpdateDao().setLastUpdateStation(StationLastUpdate(null))

            setFilterVersion(4)
        }
        if (filterVersion() < 5) {
            add.add(Filter("is_uta_pro", false, R.drawable.ic_service_utapro, "STR_FEATURE_UTA_PRO"))
            database.stationLastUpdateDao().setLastUpdateStation(StationLastUpdate(null))

            setFilterVersion(5)
        }
        if (filterVersion() < 6) {
            add.add(Filter("circle k", false, null, "CIRCLE K"))

            // These three ids are not in petrolBrands, so brand queries never returned them.
            discard.add(Filter("topaz", false, null, "TOPAZ"))
            discard.add(Filter("utd", false, null, "UTD"))
            discard.add(Filter("statoil", false, null, "StatOil"))
            database.stationLastUpdateDao().setLastUpdateStation(StationLastUpdate(null))

            setFilterVersion(6)
        }
        if (filterVersion() < 7) {
            add.add(Filter("is_petrol_station", false, R.drawable.ic_station, "STR_TITLE_STATIONS_UTA"))
            add.add(Filter("is_ferry", false, R.drawable.ic_service_ferry, "STR_TITLE_FERRIES"))
            add.add(Filter("is_parking_space", false, R.drawable.ic_service_parking, "STR_TITLE_PARKING"))
            add.add(Filter("is_tire_service", false, R.drawable.ic_service_werkstaetten, "STR_TITLE_TIRE_SERVICE"))
            add.add(Filter("is_car_workshop", false, R.drawable.ic_service_werkstaetten_pkw, "STR_FEATURE_CAR_WORKSHOP"))
            add.add(Filter("is_truck_workshop", false, R.drawable.ic_service_werkstaetten_lkw_llkw, "STR_FEATURE_TRUCK_WORKSHOP"))
            add.add(Filter("is_towing_company", false, R.drawable.ic_service_tow_truck, "STR_FEATURE_TOWING_COMPANY"))
            add.add(Filter("is_car_tire_service", false, R.drawable.ic_service_reifen_pkw, "STR_FEATURE_CAR_TIRE_SERVICE"))
            add.add(Filter("is_light_truck_tire_service", false, R.drawable.ic_service_reifen_llkw, "STR_FEATURE_LIGHT_TRUCK_TIRE_SERVICE"))
            add.add(Filter("is_truck_tire_service", false, R.drawable.ic_service_reifen_lkw, "STR_FEATURE_TRUCK_TIRE_SERVICE"))
            add.add(Filter("is_car_exterior_cleaning", false, R.drawable.ic_service_pkw_aussenreinig, "STR_FEATURE_CAR_CLEANING"))
            add.add(Filter("has_car_detailing", false, R.drawable.ic_service_car_detailing, "STR_FEATURE_CAR_DETAILING"))
            add.add(Filter("has_cockpit_interior_cleaning", false, R.drawable.ic_service_cockpit_interior_cleaning, "STR_FEATURE_COCKPIT_INTERIOR_CLEANING"))
            add.add(Filter("has_rep_cooling_system", false, R.drawable.ic_service_rep_kuehlsystem, "STR_FEATURE_REP_COOLING_SYSTEM"))
            add.add(Filter("has_car_window", false, R.drawable.ic_service_scheibenrep_pkw, "STR_FEATURE_CAR_WINDOW"))
            add.add(Filter("has_spare_parts_truck", false, R.drawable.ic_service_ersatzteile_lkw, "STR_FEATURE_SPARE_PARTS_TRUCK"))
            add.add(Filter("has_spare_parts_car", false, R.drawable.ic_service_ersatzteile_pkw, "STR_FEATURE_SPARE_PARTS_CAR"))
            add.add(Filter("is_truck_parking_secured", false, R.drawable.ic_service_parkplatz_bewacht, "STR_FEATURE_TRUCK_PARKING_SECURED"))
            add.add(Filter("is_truck_parking_unsecured", false, R.drawable.ic_service_parkplatz_lkw, "STR_FEATURE_TRUCK_PARKING_UNSECURED"))
            add.add(Filter("has_towing_lkw", false, R.drawable.ic_service_tow_truck_truck, "STR_FEATURE_TOWING_TRUCK"))
            add.add(Filter("has_towing_llkw", false, R.drawable.ic_service_abschl_llkw, "STR_FEATURE_TOWING_LIGHT_TRUCK"))
            add.add(Filter("has_towing_pkw", false, R.drawable.ic_service_abschl_pkw, "STR_FEATURE_TOWING_CAR"))
            add.add(Filter("has_parking_facility_pkw", false, R.drawable.ic_service_parkhaus_pkw, "STR_FEATURE_PARKING_FACILITY_CAR"))
            add.add(Filter("has_pkw_parking_lot", false, R.drawable.ic_service_parkplatz_pkw, "STR_FEATURE_CAR_PARKING_LOT"))
            add.add(Filter("is_car_cleaning", false, R.drawable.ic_service_pkw_aussenreinig, "STR_CATEGORY_CAR_CLEANING"))
            add.add(Filter("is_truck_cleaning", false, R.drawable.ic_service_aussenreinigung_lkw, "STR_CATEGORY_TRUCK_CLEANING"))
            database.stationLastUpdateDao().setLastUpdateStation(StationLastUpdate(null))

            setFilterVersion(7)
        }
        // has_opened_all_day is both discarded and added here with a new label key; on an upgrade
        // from step 7 the old row is destroyed at the end before the new one is inserted.
        if (filterVersion() < 8) {
            discard.add(Filter("has_opened_all_day", false, R.drawable.ic_service_24h_tankstelle, "STR_OPENING_TIME_ALL_DAY"))

            add.add(Filter("has_opened_all_day", false, R.drawable.ic_service_24h_tankstelle, "STR_FEATURE_STD_SERVIC"))

            database.stationLastUpdateDao().setLastUpdateStation(StationLastUpdate(null))

            setFilterVersion(8)
        }
        if (filterVersion() < 9) {
            // Category parent ids: the four keys of stationCategoryTypesMap plus
            // has_ferry_features, which the ferry type query uses.
            add.add(Filter("has_petrol_station_features", false, R.drawable.ic_station, "STR_TITLE_STATIONS_UTA"))
            add.add(Filter("has_ferry_features", false, R.drawable.ic_service_ferry, "STR_TITLE_FERRIES"))
            add.add(Filter("has_parking_space_features", false, R.drawable.ic_service_parking, "STR_TITLE_PARKING"))
            add.add(Filter("has_wash_station_features", false, R.drawable.ic_service_fahrzeugreinigung, "STR_CAR_WASH"))
            add.add(Filter("has_repair_station_features", false, R.drawable.ic_service_werkstaetten, "STR_REPAIR_STATION"))
            database.stationLastUpdateDao().setLastUpdateStation(StationLastUpdate(null))

            setFilterVersion(9)
        }
        if (filterVersion() < 10) {
            add.add(Filter("intermarche", false, null, "Intermarché"))
            add.add(Filter("netto", false, null, "Netto"))
            add.add(Filter("superu", false, null, "Super U"))

            database.stationLastUpdateDao().setLastUpdateStation(StationLastUpdate(null))

            setFilterVersion(10)
        }
        if (filterVersion() < 11) {
            add.add(Filter("has_hvo100", false, R.drawable.ic_service_hvo100, "STR_FEATURE_HVO100"))
            database.stationLastUpdateDao().setLastUpdateStation(StationLastUpdate(null))
            setFilterVersion(11)
        }

        // Discards are destroyed before additions are inserted, so an id in both lists is removed
        // and then written again from the add list.
        database.filterDao().destroyFilters(discard)
        database.filterDao().insertFilters(add)
    }
}
