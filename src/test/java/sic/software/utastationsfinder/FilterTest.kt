package sic.software.utastationsfinder

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
        main.viewModel.searchResultObserver.subscribe { result -> shown = result.stationClusterItems.map { it.station.id } }
        waitFor { shown.size == 11 }
        fun go(screen: String, action: () -> Unit) {
            action()
            waitFor { main.page()?.javaClass?.simpleName == screen }
        }
        val back = { main.onBackPressedDispatcher.onBackPressed() }
        fun tapOn(text: String) = tap(main.page()!!.requireView(), text)
        fun myFilters(list: Int) = main.page()!!.requireView().findViewById<RecyclerView>(list)

        go("FilterFragment") { main.findViewById<View>(R.id.filterImageView).performClick() }
        go("FilterTypeFragment") { tapOn("Station types") }
        waitFor { screen(main).contains("Best price network") }
        tapOn("Fuel stations")
        tapOn("Best price network") // a subtype: its category is deselected
        go("FilterFragment", back)
        go("FilterBrandFragment") { tapOn("Brands") }
        main.findViewById<EditText>(R.id.id_edit_text_brands_search).setText("ar")
        waitFor { !screen(main).contains("Agip") && screen(main).contains("Markant") }
        tapOn("Aral")
        go("FilterFragment", back)
        go("FilterFeatureFragment") { tapOn("Services") }
        waitFor { screen(main).contains("AdBlue canister") }
        tapOn("AdBlue canister")
        go("FilterFragment", back)
        waitFor { myFilters(R.id.id_recycler_view_filter_selected_types).childCount == 1 }
        assertEquals(listOf("Aral"), visibleTexts(myFilters(R.id.id_recycler_view_filter_selected_brands)))
        assertEquals(2, myFilters(R.id.id_recycler_view_filter_selected_features).childCount) // with the price network
        go("HomeFragment", back)
        waitFor { shown == listOf(100105L) }

        go("FilterFragment") { main.findViewById<View>(R.id.filterImageView).performClick() }
        tapOn("Reset filters")
        waitFor { dialogs(main).any { it is FilterResetDialog } }
        val reset = main.dialog<FilterResetDialog>()
        assertEquals(listOf("Reset filters", "Reset all filters?", "Reset", "Cancel"), reset.texts())
        tap(reset.requireView(), "Reset")
        waitFor { myFilters(R.id.id_recycler_view_filter_selected_brands).childCount == 0 }
        go("HomeFragment", back)
        waitFor { shown.size == 11 }
    }
}
