/*
 * Shows the station feature filters as a grid of groups fed by view-model streams and turns taps
 * into selection changes. Views are looked up in onViewCreated and onActivityCreated. Everything
 * that talks to the view model is wired in onResume and torn down in onPause, so subscriptions,
 * the selection observer and the toolbar hook exist only while the fragment is resumed. Each
 * feature group has its own Disposable field; updateAvailableFeatureFilters fills these fields,
 * and each group's emissions are assigned to the matching adapter property. The toolbar dialog's
 * answer is applied at once to every filter the adapter exposes as subFilters.
 */
package sic.software.utastationsfinder.ui.fragments.filter.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import kotlin.comparisons.compareBy
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.filter_select.FilterSelectListener
import sic.software.utastationsfinder.ui.dialogs.filter_select.FilterSelectionDialog
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.filter.feature.components.FilterFeatureAdapter
import timber.log.Timber

class FilterFeatureFragment: BaseFragment(), FilterSelectListener {

    /**
     * Assigned in onActivityCreated and read in onResume, localize and onFilterSelect; as a
     * lateinit, any read before assignment throws.
     */
    private lateinit var featureRecyclerView: RecyclerView
    private lateinit var featuresTitle: TextView

    /**
     * One subscription per feature group, null when none is active; updateAvailableFeatureFilters
     * sets these and disposeFeatureDisposables clears them.
     */
    private var petrolProductsDisposable: Disposable? = null
    private var petrolServicesDisposable: Disposable? = null
    private var washFeaturesDisposable: Disposable? = null
    private var parkingFeaturesDisposable: Disposable? = null
    private var tollFeaturesDisposable: Disposable? = null
    private var repairFeaturesDisposable: Disposable? = null
    private var ferryFeaturesDisposable: Disposable? = null
    private var breakFeaturesDisposable: Disposable? = null
    private var entryFeaturesDisposable: Disposable? = null
    private var miscFeaturesDisposable: Disposable? = null
    /**
     * Managed apart from the group fields: set only in onResume and cleared only in onPause.
     */
    private var categoryFeatureDisposable: Disposable? = null
    /**
     * Keeps the observed LiveData so onPause can remove observers from the same instance that
     * onResume observed.
     */
    private var selectedFiltersChanged: LiveData<Boolean>? = null


    /**
     * Inflated without attaching; the fragment manager adds the view to container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter_features, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        featuresTitle = view.findViewById(R.id.featuresTitle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.apply {
            featureRecyclerView = findViewById(R.id.featureRecyclerView)
        }
    }

    /**
     * Builds a fresh adapter and subscriptions on every resume. Categories are sorted with boolean
     * keys, where false sorts before true and earlier keys win, and sortedWith is stable. Unlisted
     * categories therefore come first in their original order, then PETROL, FUELING, WASH and so
     * on, with MISC last. For example, [MISC, X, PETROL] becomes [X, PETROL, MISC].
     */
    override fun onResume() {
        super.onResume()

        // View type 0 takes a single column, every other type spans the full row
        (featureRecyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // If no adapter is set, the view type is null and the else branch returns 4.
                return when(featureRecyclerView.adapter?.getItemViewType(position)) {
                    0 -> 1
                    else -> 4
                }
            }
        }
        // A new adapter starts with empty sections that the subscriptions below refill; a tap
        // inverts the tapped filter's current selection.
        featureRecyclerView.adapter = FilterFeatureAdapter { filter ->
            viewModel.switchFilterSelected(filter.id, !filter.isSelected)
            // Set after the switch, so the flag always follows a completed selection change.
            viewModel.triggerSearch = true
        }

        // Loads every feature group now; the observer registered below reloads them again on each
        // selection change.
        updateAvailableFeatureFilters()

        // Kept until onPause: the selection observer below calls updateAvailableFeatureFilters
        // at once, which would otherwise cancel it before the categories arrive.
        categoryFeatureDisposable = viewModel.displayCategoryFeatures()
                .subscribe({ categoryFilters ->
                    (featureRecyclerView.adapter as? FilterFeatureAdapter)?.categoryFeatureFilters =
                            categoryFilters.sortedWith(compareBy(
                                    {it == "STR_SERVICES_MISC"},
                                    {it == "STR_SERVICES_ENTRY"},
                                    {it == "STR_SERVICES_BREAK"},
                                    {it == "STR_SERVICES_FERRY"},
                                    {it == "STR_SERVICES_REPAIR"},
                                    {it == "STR_SERVICES_TOLL"},
                                    {it == "STR_SERVICES_PARKING"},
                                    {it == "STR_SERVICES_WASH"},
                                    {it == "STR_SERVICES_FUELING"},
                                    {it == "STR_SERVICES_PETROL"}))
                }, { exception ->
                    Timber.e(exception)
                })

        // Every change to the selected filters reloads all feature groups, since which features
        // are available depends on the current selection. Observed until onPause.
        selectedFiltersChanged = viewModel.selectedFiltersChanged().apply { observe(viewLifecycleOwner, Observer {
            // The emitted Boolean is ignored, so true and false both cause a full reload.
            updateAvailableFeatureFilters()
        }) }

        // The dialog gets this fragment as its listener, so the user's choice comes back through
        // onFilterSelect.
        toolbarListener?.setFilterSelectionClickListener {
            // When the fragment has no fragment manager, the click does nothing.
            fragmentManager?.apply {
                FilterSelectionDialog.dialog(this@FilterFeatureFragment, "STR_FILTER_SERVICES_SELECT_ALERT").show(this, "")
            }
        }
    }

    /**
     * Unhooks the toolbar, the selection observer and all streams before the superclass pauses, so
     * no adapter updates arrive while the fragment is in the background.
     */
    override fun onPause() {
        toolbarListener?.removeFilterSelectionClickListener()
        // removeObservers drops every observer tied to viewLifecycleOwner on this LiveData, not
        // only the one added in onResume.
        selectedFiltersChanged?.removeObservers(viewLifecycleOwner)
        disposeFeatureDisposables()
        categoryFeatureDisposable?.dispose()
        // Nulled so the field shows that no category subscription is active until the next
        // onResume.
        categoryFeatureDisposable = null
        super.onPause()
    }


    /**
     * Disposes and nulls the ten feature-group fields; each ?. makes an already null field a
     * no-op. The category field is left untouched.
     */
    private fun disposeFeatureDisposables() {
        petrolServicesDisposable?.dispose()
        petrolServicesDisposable = null
        petrolProductsDisposable?.dispose()
        petrolProductsDisposable = null

        washFeaturesDisposable?.dispose()
        washFeaturesDisposable = null

        parkingFeaturesDisposable?.dispose()
        parkingFeaturesDisposable = null

        tollFeaturesDisposable?.dispose()
        tollFeaturesDisposable = null

        repairFeaturesDisposable?.dispose()
        repairFeaturesDisposable = null

        ferryFeaturesDisposable?.dispose()
        ferryFeaturesDisposable = null

        breakFeaturesDisposable?.dispose()
        breakFeaturesDisposable = null

        entryFeaturesDisposable?.dispose()
        entryFeaturesDisposable = null

        miscFeaturesDisposable?.dispose()
        miscFeaturesDisposable = null
    }

    /**
     * Disposes every feature-group subscription before making new ones, so repeated calls never
     * leave two subscriptions writing the same adapter section. The category subscription is left
     * alone; onPause disposes it.
     */
    private fun updateAvailableFeatureFilters() {
        disposeFeatureDisposables()

        // Each emission replaces that whole adapter section. If the adapter is missing or of
        // another type, the emission is dropped. On error, RxJava ends the stream after logging,
        // so the section keeps its last list until the next update.
        petrolProductsDisposable = viewModel.displayPetrolProducts()
                .subscribe({ productFilters ->
                    (featureRecyclerView.adapter as? FilterFeatureAdapter)?.petrolProducts = productFilters
                }, { exception ->
                    Timber.e(exception)
                })

        petrolServicesDisposable = viewModel.displayPetrolServices()
                .subscribe({ serviceFilters ->
                    (featureRecyclerView.adapter as? FilterFeatureAdapter)?.petrolServices = serviceFilters
                }, { exception ->
                    Timber.e(exception)
                })

        washFeaturesDisposable = viewModel.displayWashFeatures()
                .subscribe({ washFilters ->
                    (featureRecyclerView.adapter as? FilterFeatureAdapter)?.washFeatures = washFilters
                }, { exception ->
                    Timber.e(exception)
                })

        parkingFeaturesDisposable = viewModel.displayParkingFeatures()
                .subscribe({ parkingFilters ->
                    (featureRecyclerView.adapter as? FilterFeatureAdapter)?.parkingFeatures = parkingFilters
                }, { exception ->
                    Timber.e(exception)
                })

        tollFeaturesDisposable = viewModel.displayTollFeatures()
                .subscribe({ tollFilters ->
                    (featureRecyclerView.adapter as? FilterFeatureAdapter)?.tollFeatures = tollFilters
                }, { exception ->
                    Timber.e(exception)
                })

        repairFeaturesDisposable = viewModel.displayRepairFeatures()
                .subscribe({ repairFilters ->
                    (featureRecyclerView.adapter as? FilterFeatureAdapter)?.repairFeatures = repairFilters
                }, { exception ->
                    Timber.e(exception)
                })

        ferryFeaturesDisposable = viewModel.displayFerryFeatures()
                .subscribe({ ferryFilters ->
                    (featureRecyclerView.adapter as? FilterFeatureAdapter)?.ferryFeatures = ferryFilters
                }, { exception ->
                    Timber.e(exception)
                })

        breakFeaturesDisposable = viewModel.displayBreakFeatures()
                .subscribe({ breakFilters ->
                    (featureRecyclerView.adapter as? FilterFeatureAdapter)?.breakFeatures = breakFilters
                }, { exception ->
                    Timber.e(exception)
                })

        entryFeaturesDisposable = viewModel.displayEntryFeatures()
                .subscribe({ entryFilters ->
                    (featureRecyclerView.adapter as? FilterFeatureAdapter)?.entryFeatures = entryFilters
                }, { exception ->
                    Timber.e(exception)
                })

        miscFeaturesDisposable = viewModel.displayMiscFeatures()
                .subscribe({ miscFilters ->
                    (featureRecyclerView.adapter as? FilterFeatureAdapter)?.miscFeatures = miscFilters
                }, { exception ->
                    Timber.e(exception)
                })
    }


    /**
     * Sets the title from the localized key and rebinds all rows so they pick up the current
     * language.
     */
    override fun localize() {
        super.localize()

        featuresTitle.text = localized("STR_TITLE_FEATURES_FILTER_UTA")

        // A full rebind, since every visible row may carry localized text.
        featureRecyclerView.adapter?.notifyDataSetChanged()
    }


    /**
     * Applies the dialog's answer to each filter in subFilters, selecting all of them when select
     * is true and clearing all of them when it is false. If the adapter is not a
     * FilterFeatureAdapter, nothing changes and no search is flagged.
     */
    override fun onFilterSelect(select: Boolean) {
        (featureRecyclerView.adapter as? FilterFeatureAdapter)?.let {
            it.subFilters.forEach { filter ->
                viewModel.switchFilterSelected(filter.id, select)
            }
            // Set once after the loop rather than per filter, so a bulk change flags a single
            // search.
            viewModel.triggerSearch = true
        }
    }
}
