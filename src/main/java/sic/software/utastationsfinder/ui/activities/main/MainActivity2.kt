/*
 * Hosts the main navigation graph and decides which dialogs go on top of it, both at launch and on
 * each resume. onCreate sets up the view model's Firebase link and finds the nav controller. It
 * then stops early if the repository reports an active shutdown error. Otherwise it follows a
 * url/title pair from the launch intent into the web content screen and picks among the privacy,
 * rate and list-price dialogs. onResume separately shows the shutdown error or warning notice,
 * reusing the instance held in a field and skipping the show when that dialog is already on
 * screen.
 */
package sic.software.utastationsfinder.ui.activities.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import java.util.Date
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.dialogs.appshutdown.AppShutdownNoticeDialog
import sic.software.utastationsfinder.ui.dialogs.list_price.ListPriceDialog
import sic.software.utastationsfinder.ui.dialogs.privacy.PrivacyDialog
import sic.software.utastationsfinder.ui.dialogs.rate.RateDialog
import sic.software.utastationsfinder.viewmodel.ViewModel

class MainActivity2: AppCompatActivity() {

    private lateinit var navController: NavController

    /**
     * Kept across resumes; the error notice is rebuilt only when the held one is being removed, so
     * a fresh instance replaces one that is on its way out.
     */
    private var shutdownErrorDialog: AppShutdownNoticeDialog? = null
    private var shutdownWarningDialog: AppShutdownNoticeDialog? = null

    override fun onResume() {
        super.onResume()
        // The error check wins over the warning: when both are active, only the error notice is
        // shown.
        if(Repository.sharedInstance.isAppShutdownErrorActive()) {
            shutdownErrorDialog?.run {
                if (this.isRemoving) shutdownErrorDialog = AppShutdownNoticeDialog.create(
                    AppShutdownNoticeDialog.AppShutdownNoticeDialogMode.ERROR
                )
            } ?: run { shutdownErrorDialog = AppShutdownNoticeDialog.create(
                AppShutdownNoticeDialog.AppShutdownNoticeDialogMode.ERROR
            )
            }
            // The block above leaves the field non-null on every path, which is what makes the !!
            // hold.
            showShutdownNoticeDialog(shutdownErrorDialog!!)
        } else if(Repository.sharedInstance.isAppShutdownWarningActive()) {
            // Unlike the error notice, the warning instance is created once and then reused on
            // every later resume.
            val shutdownNoticeDialog = shutdownWarningDialog ?: AppShutdownNoticeDialog.create(
                AppShutdownNoticeDialog.AppShutdownNoticeDialogMode.WARNING
            ).also { shutdownWarningDialog = it }
            showShutdownNoticeDialog(shutdownNoticeDialog)
        }
    }

    private fun showShutdownNoticeDialog(shutdownNoticeDialog: AppShutdownNoticeDialog) {
        // Without this check, a resume while the notice is still on screen would add a second copy
        // of the same fragment.
        if(shutdownNoticeDialog.dialog?.isShowing == true) {
            return
        }
        shutdownNoticeDialog.show(supportFragmentManager, "")
    }

    /**
     * After a recreation the fragment manager has restored the dialog that was open under [tag], so
     * no second one is added.
     */
    private fun showOnce(tag: String, dialog: () -> DialogFragment) {
        if (supportFragmentManager.findFragmentByTag(tag) == null) dialog().show(supportFragmentManager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_2)

        ViewModel::class.java.let { ViewModelProviders.of(this).get(it) }.initFirebase(this)

        navController = findNavController(R.id.navigationFragment)

        //Preventing to continue execution with an invalid state
        if(Repository.sharedInstance.isAppShutdownErrorActive()) return

        // A launch intent carrying both "url" and "title" opens the web content screen, but only
        // while the graph is still at its home destination; if either extra is missing, nothing
        // happens.
        intent?.extras?.let {
            val url = it.getString("url")
            val title = it.getString("title")
            if(url != null && title != null) {
                navController.currentDestination?.let { currentDestination ->
                    if(currentDestination.id == R.id.homeFragment) {
                        val bundle = Bundle()
                        bundle.putString("title", title)
                        bundle.putString("url", url)
                        navController.navigate(R.id.action_homeFragment_to_webContentFragment, bundle)
                    }
                }
            }
        }

        // At most one of the privacy and rate dialogs is shown, and privacy takes precedence while
        // no analytics choice is recorded. The rate dialog needs a stored request date strictly
        // before now: a date of yesterday passes, while a null date or one later today does not.
        var showRateDialog = false
        if (!Repository.sharedInstance.isAnalyticsSelected()) {
            showOnce("privacy") { PrivacyDialog.dialog() }
        } else if (!App.preferences.getRated()) {
            val now = Date()
            App.preferences.getRequestRating()?.let {
                if (it.before(now)) {
                    showRateDialog = true
                }
            }
        }
        if (showRateDialog) {
            showOnce("rate") { RateDialog.dialog() }
        }

        // The list-price dialog is independent of the two above and may open on top of either.
        if (App.preferences.showListPrice) {
            showOnce("list_price") { ListPriceDialog.create() }
        }
    }
}
