/*
 * Shows the side menu as a list of entry keys from Repository and forwards taps to the host
 * through two callback properties. onViewCreated captures the list view and wires the close
 * button. onResume and localize each install a new SideMenuAdapter, and localize reloads the
 * entries first. A tapped key is looked up in sideMenuEntries, and onSideMenuEntryTapped gets the
 * key, its values and true.
 */
package sic.software.utastationsfinder.ui.fragments.sidemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.sidemenu.components.SideMenuAdapter

class SideMenuFragment : BaseFragment() {

    /**
     * Read once when the fragment is constructed; the map's insertion order sets the row order.
     */
    private var sideMenuEntries: LinkedHashMap<String, ArrayList<String>> = Repository.sharedInstance.sideMenuEntries()
    private lateinit var sideMenuRecyclerView: RecyclerView

    /**
     * The side menu always passes true for trackAnalytics.
     */
    var onSideMenuEntryTapped: (entryKey: String, entryValues: ArrayList<String>, trackAnalytics: Boolean) -> Unit =
        { _, _, _ -> }
    /**
     * Both callbacks default to no-ops, so taps before the host assigns them do nothing.
     */
    var onSideMenuCloseTapped: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_side_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // UI refs
        val closeImageButton = view.findViewById<ImageView>(R.id.id_image_button_side_menu_close)
        sideMenuRecyclerView = view.findViewById(R.id.id_recycler_view_side_menu_list)

        closeImageButton.setOnClickListener {
            onSideMenuCloseTapped()
        }
    }

    override fun onResume() {
        super.onResume()

        // Setup recycler view; the divider is added only once so repeated resumes don't stack it
        if (sideMenuRecyclerView.itemDecorationCount == 0) {
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            sideMenuRecyclerView.addItemDecoration(decoration)
        }
        sideMenuRecyclerView.adapter = SideMenuAdapter(sideMenuEntries) {
            // A key that is missing from the current map yields null, and the tap is dropped.
            sideMenuEntries[it]?.let { entryValues ->
                onSideMenuEntryTapped(it, entryValues, true)
            }
        }
    }

    /**
     * Must run only after onViewCreated, since sideMenuRecyclerView is lateinit and throws if
     * unset. A new adapter is needed because the old one holds the previous map.
     */
    override fun localize() {
        super.localize()

        // Reload side menu entries
        sideMenuEntries = Repository.sharedInstance.sideMenuEntries()

        // Update recycler view
        sideMenuRecyclerView.adapter = SideMenuAdapter(sideMenuEntries) {
            sideMenuEntries[it]?.let { entryValues ->
                onSideMenuEntryTapped(it, entryValues, true)
            }
        }
    }

}
