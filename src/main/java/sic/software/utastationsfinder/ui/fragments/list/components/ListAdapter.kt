/*
 * Backs a RecyclerView list of stations. Assigning stationClusterItems or calling newSortMode
 * re-sorts the full list into displayStations, which is what every row position and the item count
 * come from. Each row is bound with price settings read from the shared Repository, and both click
 * listeners are passed unchanged to every ListViewHolder. Every change ends in
 * notifyDataSetChanged, so all rows are rebound at once.
 */
package sic.software.utastationsfinder.ui.fragments.list.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.PriceSettings
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterItem

class ListAdapter(
    sortMode: SortMode,
    selectionListener: (StationClusterItem) -> Unit,
    mapOpenListener: ((StationClusterItem) -> Unit)?
) : RecyclerView.Adapter<ListViewHolder>() {

    private val selectionListener: (StationClusterItem) -> Unit
    private val mapOpenListener: ((StationClusterItem) -> Unit)?
    var sortMode: SortMode
    /**
     * Starts empty, so getItemCount returns 0 until stationClusterItems is first assigned.
     */
    var displayStations: List<StationClusterItem>
    /**
     * Read at construction and again on each updateStations, so a settings change made elsewhere
     * shows only after the next list or sort change.
     */
    private var priceSettings: PriceSettings
    var stationClusterItems: List<StationClusterItem> = listOf<StationClusterItem>()
        get() = field
        set(value) {
            field = value
            // Re-sorts and refreshes on every assignment, even if the same list is assigned again.
            updateStations()
        }

    init {
        this.selectionListener = selectionListener
        this.mapOpenListener = mapOpenListener
        this.sortMode = sortMode
        this.displayStations = listOf<StationClusterItem>()
        this.priceSettings = Repository.sharedInstance.priceSettings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.layout_detail_list_recycler_view_holder,
            parent, false
        )
        return ListViewHolder(view, selectionListener, mapOpenListener)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.onBind(displayStations[position], priceSettings)
    }

    override fun getItemCount(): Int {
        return displayStations.size
    }

    fun newSortMode(newSortMode: SortMode) {
        this.sortMode = newSortMode
        updateStations()
    }

    private fun updateStations() {
        // Primary key sorted last (stable sort); items without a value go to the end
        displayStations = when (sortMode) {
            SortMode.DISTANCE ->
            {
                // sortedBy puts null keys first; the final nullsLast pass moves them to the end.
                // With (d=2, p=1.5), (d=2, p=1.4) and (d=null, p=1.0), the order is 1.4, then 1.5,
                // then the null-distance item, because ties keep the earlier price order.
                stationClusterItems.sortedBy { it.price }.sortedBy { it.distance }
                    .sortedWith(compareBy(nullsLast<Double>()) { it.distance })
            }
            SortMode.PRICE ->
            {
                // Same scheme with the keys swapped: distance breaks ties between equal prices,
                // and items with no price end up last.
                stationClusterItems.sortedBy { it.distance }.sortedBy { it.price }
                    .sortedWith(compareBy(nullsLast<Float>()) { it.price })
            }
        }
        this.priceSettings = Repository.sharedInstance.priceSettings()
        // Rebinds every row rather than animating individual moves.
        notifyDataSetChanged()
    }
}
