/*
 * Turns the string list into one inflated button row per entry. Every view holder gets the same
 * click listener, which it calls with the values for its own item.
 */
package sic.software.utastationsfinder.ui.dialogs.sidemenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R

class SideMenuDialogAdapter(private val items: ArrayList<String>,
                            private val itemClickListener: (title: String,
                                                            listTitle: String,
                                                            url: String,
                                                            key: String?) -> Unit
) : RecyclerView.Adapter<SideMenuDialogViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuDialogViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SideMenuDialogViewHolder(inflater.inflate(R.layout.layout_side_menu_dialog_view_holder, parent, false), itemClickListener)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SideMenuDialogViewHolder, position: Int) {
        // Binding a recycled row again replaces its text and its click target with the item at the
        // new position.
        holder.onBind(items[position])
    }
}
