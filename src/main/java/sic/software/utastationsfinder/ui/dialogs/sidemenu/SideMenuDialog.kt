/*
 * Shows a list of string keys as buttons in a dialog and reports a tap through a callback held in
 * the companion object. The factory stores the keys in the arguments and onCreate reads them back.
 * The list is rebuilt on each resume, and also whenever the view model's localization value
 * changes while the dialog is started. A tap cancels the dialog first, then passes the tapped key
 * and its URL to the callback.
 */
package sic.software.utastationsfinder.ui.dialogs.sidemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.ui.dialogs.BaseDialog

class SideMenuDialog : BaseDialog() {
    companion object {
        /**
         * Shared by every instance and a no-op by default, so a tap does nothing until a caller
         * assigns it.
         */
        var onSideMenuEntryTapped: (title: String,
                                    userInfo: ArrayList<String>,
                                    trackAnalytics: Boolean) -> Unit = { _, _,_-> }

        /**
         * The keys go into the arguments bundle rather than a field, so they are there again when
         * the fragment is recreated.
         */
        fun dialog(items: ArrayList<String>) = SideMenuDialog().apply {
            val bundle = Bundle()
            bundle.putStringArrayList("items", items)
            arguments = bundle
        }
    }

    private lateinit var itemRecyclerView: RecyclerView
    private val localizationObserver = Observer<String> { initRecyclerView() }
    private lateinit var listItems: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getStringArrayList("items")?.let { listItems = it }

        // Without an item list the dialog closes itself.
        if (arguments?.getStringArrayList("items") == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_sidemenu, container, false)}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.apply { itemRecyclerView = findViewById(R.id.itemRecyclerView) }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so localization changes rebuild the list
        // only while the dialog is visible.
        viewModel.lastUpdateLocalization.observe(this, localizationObserver)
    }

    override fun onResume() {
        super.onResume()
        initRecyclerView()
    }

    override fun onStop() {
        viewModel.lastUpdateLocalization.removeObserver(localizationObserver)
        super.onStop()
    }

    private fun initRecyclerView() {
        // Of the four values the view holder passes, only the raw item key and its localized URL
        // are used.
        val listener: (String, String, String, String?) -> Unit = { key, _, url, _ ->
            run {
                val items = arrayListOf<String>()
                items.add(url)
                dialog?.cancel()
                // The URL is wrapped in a one-element list, for example ["<value of KEY_URL>"],
                // and trackAnalytics is always true.
                onSideMenuEntryTapped(key, items, true)
            }
        }
        itemRecyclerView.adapter = SideMenuDialogAdapter(listItems, listener)
    }
}
