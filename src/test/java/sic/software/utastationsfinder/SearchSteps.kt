package sic.software.utastationsfinder

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import android.os.Looper
import java.time.Duration
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.dataobjects.PriceObject
import sic.software.utastationsfinder.data.dataobjects.temp.SearchResult
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import sic.software.utastationsfinder.ui.fragments.home.HomeFragment
import sic.software.utastationsfinder.viewmodel.ViewModel

/** Steps the search, map, list, details and favourites tests share. */

val MainActivity2.viewModel: ViewModel get() = ViewModelProviders.of(this).get(ViewModel::class.java)

/** The screen the navigation graph shows. */
fun MainActivity2.page(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.navigationFragment)!!.childFragmentManager.primaryNavigationFragment

fun MainActivity2.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Taps the map page's search bar and waits for the radius search page. */
fun MainActivity2.openSearch() {
    // The tap only starts the navigation; the radius search field is there once the looper has run
    // it, so callers can type straight after.
    findViewById<View>(R.id.searchView).performClick()
    idleUntil { findViewById<View>(R.id.radiusSearchEditText) != null }
}

/** Types [text] into the radius search field and presses the keyboard's search key. */
fun MainActivity2.typeAndSearch(text: String) {
    // The text is set before the search key is sent, so the action reads the new text and not what
    // the field held before.
    findViewById<EditText>(R.id.radiusSearchEditText).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
}

/** Searches a place from the map page's search bar, as a user does, and waits for the home screen. */
fun MainActivity2.searchPlace(place: String) {
    openSearch()
    typeAndSearch(place)
    // Waits for both the home page and its search bar, so a following openSearch() can tap the bar
    // at once.
    idleUntil { page() is HomeFragment && findViewById<View>(R.id.searchView) != null }
}

/** The search result the app last published to its screens. */
fun MainActivity2.result(): SearchResult {
    var last: SearchResult? = null
    // take(1) ends the subscription after one value, so a later result cannot overwrite the one
    // returned here.
    viewModel.searchResultObserver.take(1).subscribe { last = it }
    idleUntil { last != null }
    return last!!
}

/** The texts of the rows [list] shows, one string per row. */
fun rows(list: RecyclerView): List<String> =
    (0 until list.childCount).map { visibleTexts(list.getChildAt(it)).joinToString(" ") }

/** The station names a station list shows, top down. */
fun titles(list: RecyclerView): List<String> =
    (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.id_text_view_station_list_title).text.toString() }

/** Taps the row of [list] that shows [text]. */
fun tapRow(list: RecyclerView, text: String) {
    (0 until list.childCount).map { list.getChildAt(it) }.first { row -> visibleTexts(row).any { it.contains(text) } }
        .performClick()
}

/** Stores prices as the price service's answer is stored, stamped [daysAgo] days ago. */
fun writePrices(vararg prices: Pair<Long, Float>, daysAgo: Int = 0) {
    // 86,400,000 ms is one day, so daysAgo = 3 stamps 259,200,000 ms back; the Long literal keeps
    // large day counts from overflowing Int. The pattern writes minutes and an offset such as
    // +0000.
    val stamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US).format(Date(System.currentTimeMillis() - daysAgo * 86_400_000L))
    App.database.stationDao().updateStationPrices(prices.map { PriceObject(it.first, it.second, stamp, "EUR") })
}

/** Runs the frames in which Android moves the details panel to the state it was given (the host draws none). */
fun slide(panel: SlidingUpPanelLayout) = repeat(30) {
    // 30 frames of 20 ms move the looper clock 600 ms; computeScroll() steps the panel's scroller,
    // which a drawn frame would otherwise do.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    panel.computeScroll()
}
