package sic.software.utastationsfinder.ui.dialogs

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import sic.software.utastationsfinder.viewmodel.ViewModel

/**
 * Common base for dialogs: the ViewModel shared with the activity and its fragments.
 */
abstract class BaseDialog : DialogFragment() {
    lateinit var viewModel: ViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so the dialog shares one instance with the activity's fragments.
        // It is unset before onAttach.
        viewModel = ViewModelProviders.of(requireActivity()).get(ViewModel::class.java)
    }
}
