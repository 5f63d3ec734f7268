/*
 * Adapts the side menu map to a RecyclerView. Each row is one key, in the map's insertion order,
 * and every holder gets the same listener, which receives the tapped key.
 */
package sic.software.utastationsfinder.ui.fragments.sidemenu.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R

class SideMenuAdapter(
    private val sideMenuEntries: LinkedHashMap<String, ArrayList<String>>,
    private val sideMenuEntryListener: (entry: String) -> Unit
) : RecyclerView.Adapter<SideMenuViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuViewHolder {
        return SideMenuViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_side_menu_recycler_view_holder,
                parent,
                false
            ),
            sideMenuEntryListener
        )
    }

    override fun onBindViewHolder(holder: SideMenuViewHolder, position: Int) {
        if (sideMenuEntries.isNotEmpty() && sideMenuEntries.size >= position) {
            // elementAt walks the key set from the start, so binding row n costs n steps.
            holder.onBind(sideMenuEntries.keys.elementAt(position))
        }
    }

    override fun getItemCount(): Int {
        // One row per key; the values are not shown.
        return sideMenuEntries.size
    }

}
