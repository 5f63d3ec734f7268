/*
 * Shows station-type filters in a RecyclerView and lets the user toggle them. While resumed, it
 * subscribes to six view-model streams (petrol, repair, wash, parking, ferry and category types),
 * sorts five of them and hands each list to one shared FilterTypeAdapter. Tapping a row flips that
 * filter in the view model and marks a search as due. onPause disposes every subscription and
 * removes the toolbar listener, and onResume relies on the recycler view being bound earlier in
 * onActivityCreated.
 */
package sic.software.utastationsfinder.ui.fragments.filter.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.Disposable

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.filter_select.FilterSelectListener
import sic.software.utastationsfinder.ui.dialogs.filter_select.FilterSelectionDialog
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.filter.type.components.FilterTypeAdapter

import timber.log.Timber

class FilterTypeFragment : BaseFragment(), FilterSelectListener {

    /**
     * Each field holds the one subscription opened in onResume, and onPause disposes and nulls it,
     * so a resume–pause cycle leaves nothing running.
     */
    private var petrolStationTypeDisposable: Disposable? = null
    private var repairStationTypeDisposable: Disposable? = null
    private var washStationTypeDisposable: Disposable? = null
    private var parkingTypeDisposable: Disposable? = null
    private var ferryTypeDisposable: Disposable? = null
    private var categoryTypeDisposable: Disposable? = null

    /**
     * Bound in onActivityCreated; reading it earlier, for example in onFilterSelect, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var typeRecyclerView: RecyclerView

    private lateinit var typesTitle: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_filter_types, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // localize sets this view's text, so it must not run before this assignment.
        typesTitle = view.findViewById(R.id.typesTitle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view is non-null here because onCreateView always returns the inflated layout.
        view?.let {
            typeRecyclerView = it.findViewById(R.id.id_recycler_view_filter_types)
        }
    }

    override fun onResume() {
        super.onResume()
        typeRecyclerView.apply {
            // A fresh adapter is made on every resume, so its lists stay unset until each stream
            // emits again.
            adapter = FilterTypeAdapter { filter ->
                viewModel.switchFilterSelected(filter.id, !filter.isSelected)
                // The click passes the negated isSelected, so the new state comes from the row's
                // current value rather than from a stored flag.
                viewModel.triggerSearch = true
            }
        }

        // Each list is sorted so that the listed ids move to the end, in the given order
        petrolStationTypeDisposable =
            viewModel.petrolStationTypes()
                .subscribe({ petrolStationTypeFilters ->
                    val sortedList: List<Filter> = petrolStationTypeFilters
                        .sortedWith(compareBy(
                            { it.id == "is_other_petrol_station" },
                            { it.id == "has_list_price_network" },
                            { it.id == "is_uta_pro" },
                            { it.id == "has_optinet" },
                            { it.id == "is_highway_petrol_station" },
                            { it.id == "is_near_highway_petrol_station" },
                            { it.id == "is_autohof_petrol_station" })
                        )
                    (typeRecyclerView.adapter as? FilterTypeAdapter)?.petrolTypes = sortedList

                }, {
                    // Errors are only logged; that stream ends and its adapter list stays as it
                    // was until the next resume.
                    Timber.e(it)
                })
        repairStationTypeDisposable =
            viewModel.repairStationTypes()
                .subscribe({ repairStationTypeFilters ->
                    val sortedList: List<Filter> = repairStationTypeFilters
                        .sortedWith(compareBy(
                            { it.id == "is_truck_tire_service" },
                            { it.id == "is_light_truck_tire_service" },
                            { it.id == "is_car_tire_service" },
                            { it.id == "is_towing_company" },
                            { it.id == "is_truck_workshop" },
                            { it.id == "is_car_workshop" })
                        )
                    (typeRecyclerView.adapter as? FilterTypeAdapter)?.repairTypes = sortedList

                }, {
                    Timber.e(it)
                })
        // Worked example for these comparators: is_car_cleaning keys to (true, false) and
        // is_truck_cleaning to (false, true). Since false sorts before true and the first
        // differing selector decides, truck cleaning comes before car cleaning, both after every
        // unlisted id. sortedWith is stable, so unlisted ids keep their emitted order.
        washStationTypeDisposable =
            viewModel.washStationTypes()
                .subscribe({ washStationTypeFilters ->
                    val sortedList: List<Filter> = washStationTypeFilters
                        .sortedWith(compareBy(
                            { it.id == "is_car_cleaning" },
                            { it.id == "is_truck_cleaning" })
                        )
                    (typeRecyclerView.adapter as? FilterTypeAdapter)?.washTypes = sortedList

                }, {
                    Timber.e(it)
                })
        parkingTypeDisposable =
            viewModel.parkingTypes()
                .subscribe({ parkingTypeFilters ->
                    val sortedList: List<Filter> = parkingTypeFilters
                        .sortedWith(compareBy(
                            { it.id == "is_truck_parking_secured" },
                            { it.id == "is_truck_parking_unsecured" })
                        )
                    (typeRecyclerView.adapter as? FilterTypeAdapter)?.parkingTypes = sortedList

                }, {
                    Timber.e(it)
                })
        // The ferry list goes to the adapter unsorted, in emitted order.
        ferryTypeDisposable =
            viewModel.ferryTypes()
                .subscribe({ ferryTypeFilters ->
                    (typeRecyclerView.adapter as? FilterTypeAdapter)?.ferryTypes = ferryTypeFilters

                }, {
                    Timber.e(it)
                })
        // Here has_petrol_station_features keys only on the last selector, so it lands before
        // has_ferry_features, which ends last.
        categoryTypeDisposable =
            viewModel.stationCategoryTypes()
                .subscribe({ categoryTypeFilters ->
                    val sortedList: List<Filter> = categoryTypeFilters
                        .sortedWith(compareBy(
                            { it.id == "has_ferry_features" },
                            { it.id == "has_parking_space_features" },
                            { it.id == "has_wash_station_features" },
                            { it.id == "has_repair_station_features" },
                            { it.id == "has_petrol_station_features" })
                        )
                    (typeRecyclerView.adapter as? FilterTypeAdapter)?.categoryTypeFilters = sortedList

                }, {
                    Timber.e(it)
                })

        // The dialog gets this fragment as its FilterSelectListener, so its answer returns through
        // onFilterSelect. If the fragment has no fragmentManager, the tap does nothing.
        toolbarListener?.setFilterSelectionClickListener {fragmentManager?.let { fm ->
            FilterSelectionDialog
                .dialog(this, "STR_FILTER_TYPES_SELECT_ALERT")
                .show(fm,"")
        } }
    }

    override fun onPause() {
        // The toolbar hook is removed before the streams are disposed, so taps while paused cannot
        // open the dialog.
        toolbarListener?.removeFilterSelectionClickListener()

        petrolStationTypeDisposable?.dispose()
        petrolStationTypeDisposable = null

        repairStationTypeDisposable?.dispose()
        repairStationTypeDisposable = null

        washStationTypeDisposable?.dispose()
        washStationTypeDisposable = null

        parkingTypeDisposable?.dispose()
        parkingTypeDisposable = null

        ferryTypeDisposable?.dispose()
        ferryTypeDisposable = null

        categoryTypeDisposable?.dispose()
        categoryTypeDisposable = null

        // super.onPause runs last, after this fragment's subscriptions are released.
        super.onPause()
    }

    override fun localize() {
        super.localize()

        // The title text is looked up from the key through localized().
        typesTitle.text = "STR_MAINSETTING_STATIONTYPE_SHORT".localized()
    }

    override fun onFilterSelect(select: Boolean) {
        // The search flag is set even when the cast below yields null and no row changes. The
        // dialog's answer then goes to toggleAll on the adapter.
        viewModel.triggerSearch = true

        (typeRecyclerView.adapter as? FilterTypeAdapter)?.toggleAll(select)
    }
}
