/*
 * Toolbar control: change the title or action through defaulted arguments, and attach or detach
 * the filter selection click handler.
 */
package sic.software.utastationsfinder.ui.activities.main.listener

import android.view.View

interface ToolbarListener {
    fun changeToolbar(title: String? = null, action: Boolean = false)
    fun setFilterSelectionClickListener(listener: (View) -> Unit)
    fun removeFilterSelectionClickListener()
}
