/*
 * Shows a notice that the app is being shut down and points users to a replacement app in the
 * store. The mode chosen at creation decides the message key and whether a close button is
 * offered. WARNING can be closed, while ERROR is non-cancelable and hides its close button. Texts
 * are refreshed from the view model's localization LiveData between onStart and onStop. The store
 * button opens a localized link, first in the Play Store app and otherwise in any app that handles
 * it.
 */
package sic.software.utastationsfinder.ui.dialogs.appshutdown

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.BaseDialog
import timber.log.Timber

class AppShutdownNoticeDialog(val mode: AppShutdownNoticeDialogMode): BaseDialog() {

    private lateinit var appShutdownNoticeMessage: TextView
    private lateinit var appShutdownNoticePlaystoreButton: Button
    private lateinit var appShutdownNoticeCloseButton: Button

    private val localizationObserver = Observer<String> {
        updateTexts()
    }

    /**
     * Runs on each localization update. The close button's text is set only in WARNING, because
     * onResume hides that button in ERROR. The message and button keys come from the repository's
     * shared instance.
     */
    private fun updateTexts() {
        appShutdownNoticePlaystoreButton.text = localized(Repository.sharedInstance.LOCALIZATION_KEY_NEW_APP_BUTTON_TEXT_ANDROID)
        if (mode == AppShutdownNoticeDialogMode.WARNING) {
            appShutdownNoticeMessage.text = localized(Repository.sharedInstance.LOCALIZATION_KEY_SHUTDOWN_WARNING_MESSAGE_ANDROID)
            appShutdownNoticeCloseButton.text = localized("STR_OK")
        } else {
            appShutdownNoticeMessage.text = localized(Repository.sharedInstance.LOCALIZATION_KEY_SHUTDOWN_ERROR_MESSAGE_ANDROID)
        }
    }

    /**
     * WARNING gives a notice with an OK button. ERROR has no close button, leaving the store
     * button as the only action.
     */
    enum class AppShutdownNoticeDialogMode {
        WARNING,
        ERROR
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_app_shutdown_notice, container, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This applies in both modes and blocks back-press and outside-touch dismissal. In WARNING
        // the OK button's explicit cancel is then the way to close the dialog.
        dialog?.setCancelable(false)
        view?.run {
            appShutdownNoticeMessage = findViewById(R.id.id_text_view_dialog_app_shutdown_notice_message)
            appShutdownNoticePlaystoreButton = findViewById(R.id.id_button_dialog_app_shutdown_playstore)
            appShutdownNoticeCloseButton = findViewById(R.id.id_text_view_dialog_app_shutdown_confirm)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.lastUpdateLocalization.observe(this, localizationObserver)
    }

    override fun onResume() {
        super.onResume()
        appShutdownNoticePlaystoreButton.setOnClickListener { handlePlaystoreLaunch() }
        // Visibility is set in both branches on every resume, so the button always matches the
        // mode.
        if (mode == AppShutdownNoticeDialogMode.ERROR) {
            appShutdownNoticeCloseButton.visibility = View.GONE
        } else {
            appShutdownNoticeCloseButton.visibility = View.VISIBLE
            appShutdownNoticeCloseButton.setOnClickListener { dialog?.cancel() }
        }
    }

    override fun onStop() {
        viewModel.lastUpdateLocalization.removeObserver(localizationObserver)
        super.onStop()
    }

    /**
     * The link is read through localized, so its target follows the current localization.
     */
    private fun handlePlaystoreLaunch() {
        val uri = Uri.parse(
            localized(Repository.sharedInstance.LOCALIZATION_KEY_NEW_APP_STORE_LINK_ANDROID)
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        // Restricting the intent to this package makes startActivity throw
        // ActivityNotFoundException when that app is absent, which sends control to the catch
        // below.
        intent.setPackage("com.android.vending")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            // No Play Store app: let any app that can handle the link open it
            val intent2 = Intent(Intent.ACTION_VIEW)
            intent2.data = uri
            try {
                startActivity(intent2)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }
    }

    companion object {
        /**
         * The mode is passed straight to the constructor.
         */
        fun create(mode: AppShutdownNoticeDialogMode): AppShutdownNoticeDialog {
            return AppShutdownNoticeDialog(mode)
        }
    }
}
