/*
 * Declares a single callback for taps on side menu list entries, receiving the tapped view.
 */
package sic.software.utastationsfinder.ui.fragments.sidemenu.listener

import android.view.View

interface SideMenuEntryListener {
    fun onSideMenuRecyclerEntryTapped(view: View)
}
