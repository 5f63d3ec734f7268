/*
 * Robolectric test of the filter screens. After a Würzburg search, it subscribes to the view
 * model's result stream to track the shown station ids. It then selects a station type, a brand
 * and a service through their sub-screens, checks the My filters summaries and the narrowed
 * result, resets all filters and expects the full result back. waitFor and go let the clock run so
 * that navigation and list updates settle between steps.
 */
package sic.software.utastationsfinder

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.dialogs.filter_reset.FilterResetDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class FilterTest {

    @Test
    fun typeBrandAndFeature_showInMyFilters_leavingReRunsTheSearch_resetClearsThem() {
        PlacesGeocoder.places["Würzburg"] = 49.79 to 9.95
        val main = startMain()
        main.searchPlace("Würzburg")
        var shown = listOf<Long>()
        // shown is replaced on every emitted result, so each later wait sees the newest list.
        main.viewModel.searchResultObserver.subscribe { result -> shown = result.stationClusterItems.map { it.station.id } }
        // Eleven stations come back before any filter is set.
        waitFor { shown.size == 11 }
        // Reads a summary list from the current page, so it is only meaningful while
        // FilterFragment is shown.
        fun myFilters(list: Int) = main.page()!!.requireView().findViewById<RecyclerView>(list)

        main.go("FilterFragment") { main.findViewById<View>(R.id.filterImageView).performClick() }
        main.go("FilterTypeFragment") { main.tapOn("Station types") }
        waitFor { screen(main).contains("Best price network") }
        main.tapOn("Fuel stations")
        main.tapOn("Best price network") // a subtype: its category is deselected
        main.go("FilterFragment") { main.back() }
        main.go("FilterBrandFragment") { main.tapOn("Brands") }
        // "ar" narrows the brand list to names containing it, so Agip goes and Markant stays.
        main.findViewById<EditText>(R.id.id_edit_text_brands_search).setText("ar")
        waitFor { !screen(main).contains("Agip") && screen(main).contains("Markant") }
        main.tapOn("Aral")
        main.go("FilterFragment") { main.back() }
        main.go("FilterFeatureFragment") { main.tapOn("Services") }
        waitFor { screen(main).contains("AdBlue canister") }
        main.tapOn("AdBlue canister")
        // a selection change while the app is in the background reloads the services only on return
        val features = main.findViewById<RecyclerView>(R.id.featureRecyclerView)
        val rowsBefore = features.adapter!!.itemCount
        lifecycle(main).pause()
        Repository.sharedInstance.setFilterSelected("has_repair_station_features", true)
        // One second of clock passes while the activity is paused, long enough for a reload to
        // appear if it ran in the background.
        val until = System.currentTimeMillis() + 1000
        idleUntil { System.currentTimeMillis() > until }
        assertEquals(rowsBefore, features.adapter!!.itemCount)
        lifecycle(main).resume()
        // After resume, the extra service selection adds rows. Clearing it brings the count back
        // to where it was.
        waitFor { features.adapter!!.itemCount > rowsBefore }
        Repository.sharedInstance.setFilterSelected("has_repair_station_features", false)
        waitFor { features.adapter!!.itemCount == rowsBefore }
        main.go("FilterFragment") { main.back() }
        // One station type remains in the summary after its category was deselected.
        waitFor { myFilters(R.id.id_recycler_view_filter_selected_types).childCount == 1 }
        assertEquals(listOf("Aral"), visibleTexts(myFilters(R.id.id_recycler_view_filter_selected_brands)))
        assertEquals(2, myFilters(R.id.id_recycler_view_filter_selected_features).childCount) // with the price network
        main.go("HomeFragment") { main.back() }
        // With the type, the brand Aral and the service selected, only station 100105 remains.
        waitFor { shown == listOf(100105L) }

        main.go("FilterFragment") { main.findViewById<View>(R.id.filterImageView).performClick() }
        main.tapOn("Reset filters")
        waitFor { dialogs(main).any { it is FilterResetDialog } }
        val reset = main.dialog<FilterResetDialog>()
        // Title, question and both buttons, in that order.
        assertEquals(listOf("Reset filters", "Reset all filters?", "Reset", "Cancel"), reset.texts())
        tap(reset.requireView(), "Reset")
        waitFor { myFilters(R.id.id_recycler_view_filter_selected_brands).childCount == 0 }
        main.go("HomeFragment") { main.back() }
        // The reset brings back the unfiltered eleven stations.
        waitFor { shown.size == 11 }
    }
}
