/*
 * Shows the user's selected station types, brands and features in three lists, and lets them open
 * a screen for each group or reset all filters through a dialog. onCreateView fills the three
 * lists from the shared Repository, and onFilterReset fills them again after a reset. A reset sets
 * the view model's triggerSearch flag. The next onPause sees that flag, re-runs the current search
 * once and clears the flag, so leaving the screen applies the new filters. localize() writes into
 * views bound in onCreateView and onViewCreated, so it needs both to have run first.
 */
package sic.software.utastationsfinder.ui.fragments.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.Disposable

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.dataobjects.SearchType
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.filter_reset.FilterResetDialog
import sic.software.utastationsfinder.ui.dialogs.filter_reset.FilterResetListener
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.filter.components.MyFiltersAdapter
import sic.software.utastationsfinder.ui.helpers.DefaultHeader

import timber.log.Timber

class FilterFragment : BaseFragment(), FilterResetListener {

    private var searchResultsDisposable: Disposable? = null

    /**
     * Bound in onViewCreated rather than onCreateView, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filterTitle: TextView

    private lateinit var typeTextView: TextView
    private lateinit var typeRecyclerView: RecyclerView

    private lateinit var brandsTextView: TextView
    private lateinit var brandRecyclerView: RecyclerView

    private lateinit var servicesTextView: TextView
    private lateinit var featureRecyclerView: RecyclerView

    private lateinit var myFilterHeaderTextView: TextView
    private lateinit var resetTextView: TextView

    private lateinit var myTypeTextView: TextView
    private lateinit var myBrandsTextView: TextView
    private lateinit var myServicesTextView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_filter, container, false)

        // Each list is filled right after its RecyclerView is found, because its setup method
        // needs only that view and not the text views bound below.
        typeRecyclerView = view.findViewById(R.id.id_recycler_view_filter_selected_types)
        prepareTypeRecyclerView()
        brandRecyclerView = view.findViewById(R.id.id_recycler_view_filter_selected_brands)
        setupBrandRecyclerView()
        featureRecyclerView = view.findViewById(R.id.id_recycler_view_filter_selected_features)
        prepareServicesRecyclerView()

        typeTextView = view.findViewById(R.id.fragment_filter_type_text_view)
        brandsTextView = view.findViewById(R.id.fragment_filter_brands_text_view)
        servicesTextView = view.findViewById(R.id.fragment_filter_services_text_view)
        myFilterHeaderTextView = view.findViewById(R.id.fragment_filter_header_title_text_view)
        resetTextView = view.findViewById(R.id.fragment_filter_reset_text_view)
        myTypeTextView = view.findViewById(R.id.fragment_filter_my_type_text_view)
        myBrandsTextView = view.findViewById(R.id.fragment_filter_my_brands_text_view)
        myServicesTextView = view.findViewById(R.id.fragment_filter_my_services_text_view)

        // The header title is set once here and not in localize().
        view.findViewById<DefaultHeader>(R.id.fragment_filter_header).setTitle("STR_FILTER_CATEGORIES".localized())

        // This must come after the text views are bound, because prepare() attaches click
        // listeners to them and would throw on an unbound lateinit field.
        prepare()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterTitle = view.findViewById(R.id.filterTitle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onPause() {
        // The flag is cleared only inside the let block, so if currentSearch is null it stays true
        // and is checked again on the next pause.
        if (viewModel.triggerSearch) {
            viewModel.currentSearch?.let {
                // Rebuilds the search from the fields its type needs: a radius search takes center
                // and radius, a route search takes direction, and a station-id search takes
                // stationId. The when is an expression with no else branch, so it must cover every
                // SearchType, and a new type must be added here.
                val search = when (it.type) {
                    SearchType.RADIUS -> Search(it.title, it.center, it.radius)
                    SearchType.ROUTE -> Search(it.title, it.direction)
                    SearchType.STATION_ID -> Search(it.title, it.stationId)
                }
                // The subscription is not stored, success is ignored and any error is only logged
                // through Timber.
                viewModel.startSearch(search, true).subscribe({}, { Timber.e(it) })

                viewModel.triggerSearch = false
            }
        }

        super.onPause()
    }

    override fun onDestroyView() {
        searchResultsDisposable?.dispose()
        searchResultsDisposable = null

        super.onDestroyView()
    }

    override fun localize() {
        super.localize()

        filterTitle.text = "STR_TITLE_FILTER_SHORT".localized()

        typeTextView.text = "STR_MAINSETTING_STATIONTYPE_SHORT".localized()
        brandsTextView.text = "STR_MAINSETTING_BRANDS".localized()
        servicesTextView.text = "STR_TITLE_FEATURES_FILTER_UTA".localized()
        myFilterHeaderTextView.text = "STR_FILTER_MY_FILTERS".localized()
        resetTextView.text = "STR_FILTER_RESET".localized()

        myTypeTextView.text = "STR_MAINSETTING_STATIONTYPE_SHORT".localized()
        myBrandsTextView.text = "STR_MAINSETTING_BRANDS".localized()
        myServicesTextView.text = "STR_TITLE_FEATURES_FILTER_UTA".localized()
    }

    /**
     * The five selected type groups are joined with +, so rows appear in the order petrol, repair,
     * wash, parking, ferry. For example, two petrol types and one wash type give three rows with
     * the petrol types first.
     */
    private fun prepareTypeRecyclerView() {
        val repository = Repository.sharedInstance

        val petrolTypes = repository.selectedPetrolStationTypes()
        val repairTypes = repository.selectedRepairStationTypes()
        val washTypes = repository.selectedWashStationTypes()
        val parkingTypes = repository.selectedParkingStationTypes()
        val ferryTypes = repository.selectedFerryStationTypes()

        val filters = (petrolTypes + repairTypes + washTypes + parkingTypes + ferryTypes)

        // Each call installs a new adapter in place of the old one, which is how onFilterReset
        // refreshes the list.
        typeRecyclerView.adapter = MyFiltersAdapter(filters)
    }

    private fun setupBrandRecyclerView() {
        val repository = Repository.sharedInstance

        val filters = repository.selectedDisplayBrands()

        brandRecyclerView.adapter = MyFiltersAdapter(filters)
    }

    private fun prepareServicesRecyclerView() {
        val repository = Repository.sharedInstance

        val filters = repository.selectedDisplayFeatures()

        featureRecyclerView.adapter = MyFiltersAdapter(filters)
    }

    /**
     * Each heading routes through performNavigation to its own navigation action, and the reset
     * label opens a confirmation dialog instead.
     */
    private fun prepare() {
        typeTextView.setOnClickListener {
            performNavigation { navController: NavController ->
                navController.navigate(R.id.action_filterFragment_to_filterTypeFragment)
            }
        }

        brandsTextView.setOnClickListener {
            performNavigation { navController: NavController ->
                navController.navigate(R.id.action_filterFragment_to_filterBrandFragment)
            }
        }

        servicesTextView.setOnClickListener {
            performNavigation { navController: NavController ->
                navController.navigate(R.id.action_filterFragment_to_filterFeatureFragment)
            }
        }

        resetTextView.setOnClickListener {
            // This fragment is passed to the dialog as its FilterResetListener, so onFilterReset
            // below is the callback for a confirmed reset.
            showDialog(FilterResetDialog.dialog(this))
        }
    }

    /**
     * Clears the stored filters, marks the search to be re-run on the next onPause, and rebuilds
     * all three lists from the repository so they show the cleared selections at once.
     */
    override fun onFilterReset() {
        val repository = Repository.sharedInstance

        repository.resetFilters()

        viewModel.triggerSearch = true

        prepareTypeRecyclerView()
        setupBrandRecyclerView()
        prepareServicesRecyclerView()
    }
}
