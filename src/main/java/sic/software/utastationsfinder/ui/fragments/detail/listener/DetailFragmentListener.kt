/*
 * Declares callbacks for slide and close taps and for handing over a view to make scrollable.
 */
package sic.software.utastationsfinder.ui.fragments.detail.listener

import android.view.View

interface DetailFragmentListener {
    fun onTappedDetailSlide()
    fun onTappedDetailClose()
    fun setAsScrollable(view: View)
}
