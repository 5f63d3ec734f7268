/*
 * Holds one side menu row, which shows the entry key passed through localized() and reports the
 * unchanged key on tap.
 */
package sic.software.utastationsfinder.ui.fragments.sidemenu.components

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.utils.localized

class SideMenuViewHolder(itemView: View, private val sideMenuEntryListener: (String) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    // UI refs
    private val sideMenuEntryTextView: TextView =
        itemView.findViewById(R.id.id_text_view_side_menu_list_entry)

    fun onBind(entry: String) {
        sideMenuEntryTextView.text = entry.localized()
        // Reassigned on every bind so a recycled row reports its current key.
        itemView.setOnClickListener {
            sideMenuEntryListener(entry)
        }
    }

}
