/*
 * Lets the user pick a search radius in whole kilometres on a seek bar, and reruns the current
 * search on leaving if the radius changed. The seek bar listener raises values below 5 to 5 and
 * shows the value. On release it stores the value in the Repository in meters and sets
 * settingsChanged. onBackPressed reads that flag: if there is a current search, it starts a new
 * one, then either pops back or shows SearchFailedFilterDialog, whose accept callback also pops
 * back. Search results from the view model are observed from onActivityCreated until onPause to
 * record the latest search.
 */
package sic.software.utastationsfinder.ui.fragments.settings.radius

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.reactivex.disposables.Disposable

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.analytics.Analytics
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.dataobjects.temp.SearchResult
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.search_failed.SearchFailedDialogListener
import sic.software.utastationsfinder.ui.dialogs.search_failed.SearchFailedFilterDialog
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment

class SettingsRadiusFragment : BaseFragment(), SearchFailedDialogListener {

    private lateinit var radiusTitle: TextView
    private lateinit var radiusHeaderConstraintLayout: ConstraintLayout
    private lateinit var radiusHeaderTextView: TextView
    private lateinit var radiusSeekBar: SeekBar
    private lateinit var radiusTextView: TextView
    /**
     * Once any release changes the radius, this stays true for the fragment's lifetime.
     */
    private var settingsChanged = false
    private var searchDisposable : Disposable? = null

    private var latestSearch: Search? = null
    private var latestSearchDisposable : Disposable? = null
    private var searchResultsDisposable : Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings_radius, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        radiusTitle = view.findViewById(R.id.radiusTitle)
        radiusHeaderConstraintLayout = view.findViewById(R.id.id_constraint_layout_settings_radius_header)
        radiusHeaderTextView = view.findViewById(R.id.id_text_view_settings_radius_header)
        radiusSeekBar = view.findViewById(R.id.id_seek_bar_settings_radius)
        radiusTextView = view.findViewById(R.id.id_text_view_settings_radius)

        radiusSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var startProgress = 0

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The start value is raised to 5 the same way as on release. That way a drag from
                // 2 to 4 counts as no change, since both show as 5.
                seekBar?.let { startProgress = if (it.progress > 5) it.progress else 5 }
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Every progress from 0 to 5 displays as 5; for example, progress 3 shows 5 and 12
                // shows 12.
                val currentProgress = if (progress <= 5) 5 else progress
                radiusTextView.text = String.format(localized("STR_SEARCH_AREA_SUBTITLE_FORMAT"), currentProgress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let { it ->
                    val currentProgress = if (it.progress > 5) it.progress else 5
                    if (currentProgress != startProgress) {
                        settingsChanged = true
                        // Converts kilometres to meters; for example, 12 becomes 12000.0.
                        val progressMeters = currentProgress.toDouble() * 1000

                        Repository.sharedInstance.setSearchRadiusMeters(progressMeters)

                        if (Repository.sharedInstance.isAnalyticsAllowed()) {
                            val bundle = Bundle()
                            // The radius is sent as the meters Double in text form, for example
                            // 12000.0.
                            bundle.putString("Radius", progressMeters.toString())
                            Analytics.trackEvent("Einstellungen_Umkreis_Geändert", bundle)
                        }
                    }
                }
            }
        })
        // Integer division drops the remainder, so 7500.0 meters gives 7. This runs after the
        // listener is attached, so a changed value also refreshes the label through
        // onProgressChanged.
        radiusSeekBar.progress = Repository.sharedInstance.searchRadiusMeters().toInt() / 1000
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null results leave latestSearch unchanged. An error is ignored but ends the
        // subscription, so no later results arrive.
        searchResultsDisposable = viewModel.searchResultObserver.subscribe(
            { searchResults ->
                if (searchResults != null) {
                    latestSearch = searchResults.search
                }
            },
            { _ ->
                // do nothing...
            }
        )
    }

    /**
     * Releases both subscriptions and nulls them, so a repeated pause does not dispose them twice.
     */
    override fun onPause() {
        searchResultsDisposable?.dispose()
        searchResultsDisposable = null
        latestSearchDisposable?.dispose()
        latestSearchDisposable = null
        super.onPause()
    }

    override fun onBackPressed() {
        // With no current search, or with an unchanged radius, the fragment just pops back.
        viewModel.currentSearch?.let { currentSearch ->
            if(settingsChanged) {
                // Writes the stored radius into the current search object itself before starting
                // the search again.
                currentSearch.radius = Repository.sharedInstance.searchRadiusMeters()
                searchDisposable = viewModel.startSearch(currentSearch)
                    .subscribe({ it ->
                        if (it.stationClusterItems.isNotEmpty()) {
                            popBack()
                        } else {
                            showDialog(SearchFailedFilterDialog.dialog(this))
                        }
                    },
                    {
                        // show dialog if everything fails
                        showDialog(SearchFailedFilterDialog.dialog(this))
                    })

            } else {
                popBack()
            }
        } ?: run {
            popBack()
        }
    }

    override fun localize() {
        super.localize()
        radiusTitle.text = localized("STR_RADIUS")
        radiusHeaderTextView.text = localized("STR_RADIUS")
    }

    /**
     * SearchFailedFilterDialog calls this, having been given this fragment as its listener;
     * accepting leaves the screen without searching again.
     */
    override fun onAccept() {
        popBack()
    }
}
