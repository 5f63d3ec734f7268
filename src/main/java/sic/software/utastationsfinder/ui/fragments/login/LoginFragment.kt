/*
 * Shows a login form and hands the typed username and password to the shared repository's login
 * call. When that call succeeds, the fragment closes itself by popping the back stack. Views are
 * bound in onCreateView, and localize fills hints and labels on those same views, so the views
 * must be bound before localize runs. The pending login subscription is kept in a field so
 * onDestroyView can dispose it. The soft keyboard is hidden whenever the fragment pauses.
 */
package sic.software.utastationsfinder.ui.fragments.login

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.disposables.Disposable
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.analytics.Analytics
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment

class LoginFragment : BaseFragment() {

    private lateinit var iconImageView: ImageView
    private lateinit var usernameEditText: EditText
    private lateinit var passwordEditText: EditText
    private lateinit var cancelTextView: TextView
    private lateinit var loginTextView: TextView
    /**
     * Set on each login tap and null until the first one.
     */
    private var loginDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        iconImageView = view.findViewById(R.id.id_image_view_login_icon)
        usernameEditText = view.findViewById(R.id.id_edit_text_login_username)
        passwordEditText = view.findViewById(R.id.id_edit_text_login_password)
        cancelTextView = view.findViewById(R.id.id_text_view_login_cancel)
        cancelTextView.setOnClickListener {
            onCancel()
        }
        loginTextView = view.findViewById(R.id.id_text_view_login_login)
        loginTextView.setOnClickListener {
            onLogin()
        }

        return view
    }

    override fun onPause() {
        // Skipped when the view is gone, because the keyboard is hidden from that view's window
        // token.
        view?.let {
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }

        super.onPause()
    }

    override fun onDestroyView() {
        // A login still running ends with the screen it reports to.
        loginDisposable?.dispose()
        super.onDestroyView()
    }

    override fun localize() {
        super.localize()

        // Looks up all four keys at once, and each label below reads its text from the result by
        // key.
        val strings = listOf(
            "STR_USERNAME", "STR_PASSWORD", "STR_BUTTON_CANCEL", "STR_LOGIN"
        ).localized()

        usernameEditText.hint = strings["STR_USERNAME"]
        passwordEditText.hint = strings["STR_PASSWORD"]
        cancelTextView.text = strings["STR_BUTTON_CANCEL"]
        loginTextView.text = strings["STR_LOGIN"]
    }

    private fun onCancel() {
        // Returns to the screen below this one on the back stack; nothing happens when no activity
        // is attached.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onLogin() {
        // Analytics
        if (Repository.sharedInstance.isAnalyticsAllowed()) {
            Analytics.trackEvent("Anmelden", Bundle())
        }
        // Both fields are sent exactly as typed, with no trimming, and empty fields are passed on
        // as well.
        loginDisposable = Repository.sharedInstance.login(
            usernameEditText.text.toString(), passwordEditText.text.toString()
        ).subscribe({
            activity?.supportFragmentManager?.popBackStack()
        }, {
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle(    "STR_LOGIN_ERROR".localized()       )
            alertDialog.setMessage(  "STR_LOGIN_ERROR_ALERT2".localized())
            // Back presses and outside taps can't dismiss this dialog; only the OK button closes
            // it.
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton("STR_OK".localized()) { dialog, _ ->
                dialog.cancel()
            }
            alertDialog.create().show()
        })
    }
}
