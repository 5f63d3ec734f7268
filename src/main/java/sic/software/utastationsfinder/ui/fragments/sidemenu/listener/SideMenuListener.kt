/*
 * Declares two callbacks for the side menu: closing it, and opening an entry given as a title and
 * string list.
 */
package sic.software.utastationsfinder.ui.fragments.sidemenu.listener

import kotlin.Pair

interface SideMenuListener {
    fun sideMenuCloseTapped()
    fun sideMenuEntryTapped(openItem: Pair<String, ArrayList<String>>)
}
