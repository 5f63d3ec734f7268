/*
 * Shows one key as a localized button and, on a tap, reports that key in several forms.
 */
package sic.software.utastationsfinder.ui.dialogs.sidemenu

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.utils.delocalized
import sic.software.utastationsfinder.data.utils.localized

class SideMenuDialogViewHolder(itemView: View,
                               private val itemClickListener: (title: String, listTitle: String, url: String, key: String?) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val itemEntry: Button = itemView.findViewById(R.id.itemEntry)

    fun onBind(item: String) {
        itemEntry.text = item.localized()
        // For a key K, the URL is the localized value of the key K_URL, and the fourth value is K
        // delocalized.
        itemEntry.setOnClickListener {
            itemClickListener.invoke(
                    item,
                    item.localized(),
                    "${item}_URL".localized(),
                    item.delocalized()
            )
        }
    }
}
