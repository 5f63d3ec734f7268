/*
 * Base for the app's screens: it gets the view model shared across the activity and routes back
 * presses to an overridable handler. It also re-runs localize whenever the view model's
 * localization value changes, and logs a screen view on each resume when analytics are allowed.
 * onAttach must run before onActivityCreated and onResume, because both use the view model it
 * assigns. Subclasses also get helpers for alerts, dialogs, navigation that fires once per resume,
 * and permission requests that call back at once when nothing is missing.
 */
package sic.software.utastationsfinder.ui.fragments.base

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import io.reactivex.disposables.Disposable
import sic.software.utastationsfinder.analytics.Analytics
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.activities.main.listener.ToolbarListener
import sic.software.utastationsfinder.ui.dialogs.BaseDialog
import sic.software.utastationsfinder.ui.fragments.favorite.FavoriteFragment
import sic.software.utastationsfinder.ui.fragments.filter.FilterFragment
import sic.software.utastationsfinder.ui.fragments.filter.brand.FilterBrandFragment
import sic.software.utastationsfinder.ui.fragments.filter.feature.FilterFeatureFragment
import sic.software.utastationsfinder.ui.fragments.filter.type.FilterTypeFragment
import sic.software.utastationsfinder.ui.fragments.list.distance.ListDistanceFragment
import sic.software.utastationsfinder.ui.fragments.list.price.ListPriceFragment
import sic.software.utastationsfinder.ui.fragments.login.LoginFragment
import sic.software.utastationsfinder.ui.fragments.logout.LogoutFragment
import sic.software.utastationsfinder.ui.fragments.map.MapFragment
import sic.software.utastationsfinder.ui.fragments.search.SearchFragment
import sic.software.utastationsfinder.ui.fragments.settings.SettingsFragment
import sic.software.utastationsfinder.ui.fragments.settings.price.SettingsPriceFragment
import sic.software.utastationsfinder.ui.fragments.settings.radius.SettingsRadiusFragment
import sic.software.utastationsfinder.ui.fragments.webcontent.WebContentFragment
import sic.software.utastationsfinder.viewmodel.ViewModel

abstract class BaseFragment : Fragment() {
    //region Properties
    internal var toolbarListener: ToolbarListener? = null
    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance.
     */
    lateinit var viewModel: ViewModel

    private var localizationDisposable: Disposable? = null
    /**
     * performNavigation clears this flag and onResume sets it again, so only the first navigation
     * between two resumes runs.
     */
    private var isNavigationAllowed = true
    /**
     * Ids passed to the localization query in onActivityCreated; a subclass must set it before
     * that call for the change to matter.
     */
    var localization = listOf("")

    private val lastUpdateLocalizationObserver = Observer<String> { localize() }
    //endregion

    //region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProviders.of(requireActivity()).get(ViewModel::class.java)
        if (activity is ToolbarListener) {
            toolbarListener = activity as ToolbarListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
                // Tied to this fragment's lifecycle, the callback only intercepts back presses
                // while the fragment is started and is dropped on destroy. Because it is enabled,
                // it replaces the default back handling with onBackPressed.
                requireActivity().onBackPressedDispatcher
                        .addCallback(this, object : OnBackPressedCallback(true) {
                            override fun handleOnBackPressed() {
                                onBackPressed()
                            }
                        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Queries the given ids for language "de"; the result is not read here, and only the
        // subscription is kept.
        localizationDisposable = App.database.localizationDao().valuesForIdsAndLanguage(localization, "de").subscribe()
        viewModel.lastUpdateLocalization.observe(viewLifecycleOwner, lastUpdateLocalizationObserver)
    }

    override fun onResume() {
        super.onResume()
                isNavigationAllowed = true
        if (Repository.sharedInstance.isAnalyticsAllowed()) {
            // The first matching branch wins, so a subclass of a listed fragment reports its
            // parent's name. An unlisted fragment yields null, and nothing is tracked.
            val params = when {
                this is MapFragment -> Bundle().apply { putString("screen_name", "Hauptansicht-Karte") }
                this is FilterFragment -> Bundle().apply { putString("screen_name", "Filter") }
                this is FilterBrandFragment -> Bundle().apply { putString("screen_name", "Filter-Marken") }
                this is FilterFeatureFragment -> Bundle().apply { putString("screen_name", "Filter-Services") }
                this is FilterTypeFragment -> Bundle().apply { putString("screen_name", "Filter-Typ") }
                this is SearchFragment -> Bundle().apply { putString("screen_name", "Suche") }
                this is FavoriteFragment -> Bundle().apply { putString("screen_name", "Favoriten") }
                this is SettingsFragment -> Bundle().apply { putString("screen_name", "Einstellungen") }
                this is SettingsPriceFragment -> Bundle().apply { putString("screen_name", "Einstellungen-Preis") }
                this is SettingsRadiusFragment -> Bundle().apply { putString("screen_name", "Einstellungen-Umkreis") }
                this is LoginFragment -> Bundle().apply { putString("screen_name", "Anmelden") }
                this is LogoutFragment -> Bundle().apply { putString("screen_name", "Abmelden") }
                this is ListPriceFragment -> Bundle().apply { putString("screen_name", "Hauptansicht-Liste-Preis") }
                this is ListDistanceFragment -> Bundle().apply { putString("screen_name", "Hauptansicht-Liste-Distanz") }
                this is WebContentFragment -> Bundle().apply {
                    putString("screen_name", "WebView")

                    // Missing arguments leave url and title out, while a bundle without those keys
                    // stores null for them.
                    this@BaseFragment.arguments?.let {
                        putString("url", it.getString("url"))
                        putString("title", it.getString("title"))
                    }
                }
                else -> null
            }

            params?.let { Analytics.trackScreen(it) }
        }
    }

            override fun onDestroyView() {
                viewModel.lastUpdateLocalization.removeObserver(lastUpdateLocalizationObserver)
        super.onDestroyView()
    }

    open fun onBackPressed() {
                popBack()
    }
    //endregion

    //region Open Methods
    open fun localize() {
        // Only the login and logout screens set a toolbar title here; other screens change nothing
        // unless they override this.
        toolbarListener?.let {
            when (this) {
                is LoginFragment -> it.changeToolbar("STR_LOGIN".localized())
                is LogoutFragment -> it.changeToolbar("STR_LOGOUT".localized())
            }
        }
    }
    //endregion

    //region Internal Methods
        internal fun showAlertDialog(message: String) {
        // Does nothing when the fragment has no context, and the OK button only cancels the
        // dialog.
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage(message)
            builder.setPositiveButton("STR_OK".localized()) { dialog, _ ->
                dialog.cancel()
            }
            builder.show()
        }
    }

    fun showDialog(dialog: BaseDialog) {
        // parentFragmentManager is only available while the fragment is added, so a detached
        // fragment skips showing the dialog.
        if (this.isAdded) dialog.show(parentFragmentManager, "")
    }

    fun performNavigation(navigate: (navController: NavController) -> Unit) {
        // For example, with two quick taps each calling this, navigation runs once: the second
        // call finds the flag false and is ignored until the next onResume.
        if (isNavigationAllowed) {
            isNavigationAllowed = false
            navigate(findNavController())
        }
    }

            open fun popBack() {
                if (this.isAdded) {
                    val navController = findNavController()
                    // At the graph's start destination there is nothing to pop back to, so the
                    // activity is finished instead.
                    if (navController.currentDestination?.id != navController.graph.startDestination) {
                        navController.popBackStack()
                    }
                    else {
                        activity?.finish()
                    }
                }
    }

    fun requestPermission(requestCode: Int, manifestPermissions: Array<String>, onNext: () -> Unit) {
        val permissions: ArrayList<String> = arrayListOf()

        // Keeps only the permissions not yet granted; for example, if two are requested and the
        // first is already granted, only the second is asked for.
        manifestPermissions.forEach { permission ->
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PermissionChecker.PERMISSION_GRANTED) {
                permissions.add(permission)
            }
        }

        // When something is missing, onNext is not called here; the outcome comes back through the
        // permission result callback with this requestCode.
        if (permissions.isNotEmpty()) {
            requestPermissions(permissions.toTypedArray(), requestCode)
        } else onNext()
    }
    //endregion
}
