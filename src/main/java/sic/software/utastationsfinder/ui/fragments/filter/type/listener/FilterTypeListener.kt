/*
 * Contract for a callback that receives the filter-type view that was clicked.
 */
package sic.software.utastationsfinder.ui.fragments.filter.type.listener

import android.view.View

interface FilterTypeListener {
    fun onFilterTypeClicked(view: View)
}
