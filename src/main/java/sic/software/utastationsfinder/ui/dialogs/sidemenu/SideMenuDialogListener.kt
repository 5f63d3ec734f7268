/*
 * Declares a single callback that receives a title, a URL and an analytics string.
 */
package sic.software.utastationsfinder.ui.dialogs.sidemenu

//region SideMenuDialogListener
interface SideMenuDialogListener {
    fun onSideMenuActionPressed(title: String, url: String, analytics: String)
}
//endregion
