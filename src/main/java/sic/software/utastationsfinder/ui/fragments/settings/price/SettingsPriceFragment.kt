/*
 * Shows the price filter settings screen, where the user picks a fuel type, a currency, gross or
 * net prices and a maximum price age. Each choice is a TextView; a checkmark and the accent color
 * mark the selected one. Click handlers change one PriceSettings object read from the Repository
 * and save the whole object back after each real change, sending an analytics event when allowed.
 * On back press, if any option was tapped and a search exists, the search is re-run and the screen
 * closes only when it finds stations. onCreateView must bind every option view before prepareAll
 * runs, because prepareAll and localize read those lateinit fields.
 */
package sic.software.utastationsfinder.ui.fragments.settings.price

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.reactivex.disposables.Disposable

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.analytics.Analytics
import sic.software.utastationsfinder.data.database.entities.PriceSettings
import sic.software.utastationsfinder.data.dataobjects.temp.SearchResult
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.search_failed.SearchFailedFilterDialog
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.helpers.DefaultHeader

class SettingsPriceFragment : BaseFragment() {

    /**
     * Set to true by every option tap, before the check that the value really differs. So
     * re-tapping the option that is already selected still makes onBackPressed re-run the search.
     */
    private var settingsChanged: Boolean = false
    /**
     * Has three outcomes. With no current search in the view model, the elvis branch closes the
     * screen at once. With a search but no taps, it closes as well. Otherwise it waits for a new
     * search result before deciding whether to close.
     */
    override fun onBackPressed() {
        viewModel.currentSearch?.let {
            if (settingsChanged) {
                // Copies the radius now stored in the Repository into the kept search, so the
                // re-run uses that value and not the one the search was built with.
                it.radius = Repository.sharedInstance.searchRadiusMeters()
                // Kept in a field so onPause can dispose it. If the fragment pauses before a
                // result arrives, neither popBack nor the dialog runs.
                searchDisposable = viewModel.startSearch(it)
                    .subscribe({ result ->
                        if (result.stationClusterItems.isNotEmpty()) {
                            popBack()
                        } else {
                            showDialog(
                                SearchFailedFilterDialog.dialog(
                                    this@SettingsPriceFragment
                                )
                            )
                        }
                    }, {
                        // The error path shows the same dialog. A plain `this` here is still the
                        // fragment, because a lambda without a receiver does not rebind it.
                        showDialog(SearchFailedFilterDialog.dialog(this))
                    })
            } else {
                popBack()
            }
        } ?: popBack()
    }

    /**
     * Subscription to the view model's search results. It is opened in onActivityCreated and
     * disposed in onPause.
     */
    private var searchResultsDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null
    /**
     * Read once, when the fragment instance is created. The click handlers change this same object
     * in place and hand it back to setPriceSettings, so it always holds the latest choices made on
     * this screen.
     */
    private val priceSettings: PriceSettings = Repository.sharedInstance.priceSettings()
    /**
     * Holds the last non-null search result seen by the subscription above.
     */
    private var result: SearchResult? = null

    /**
     * Unlike the option views below, this one is bound in onViewCreated, so localize must not run
     * before that step or the lateinit read throws.
     */
    private lateinit var priceTitle: TextView
    private lateinit var dieselTextView: TextView
    private lateinit var e5TextView: TextView
    private lateinit var e10TextView: TextView
    private lateinit var euroTextView: TextView
    private lateinit var currencyTextView: TextView
    private lateinit var grossTextView: TextView
    private lateinit var netTextView: TextView
    private lateinit var oneDayTextView: TextView
    private lateinit var threeDaysTextView: TextView
    private lateinit var fiveDaysTextView: TextView
    private lateinit var sevenDaysTextView: TextView
    private lateinit var unlimitedTextView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        val rootView: View = inflater.inflate(R.layout.fragment_settings_price, container, false)
        rootView.run {
            // Each run block stores the found view in its lateinit field. All twelve option fields
            // must be set here, before prepareAll reads them below.
            findViewById<TextView>(R.id.id_text_view_settings_price_type_diesel).run {
                dieselTextView = this
            }
            findViewById<TextView>(R.id.id_text_view_settings_price_type_e5).run {
                e5TextView = this
            }
            findViewById<TextView>(R.id.id_text_view_settings_price_e10).run {
                e10TextView = this
            }
            findViewById<TextView>(R.id.id_text_view_settings_price_currency_euro).run {
                euroTextView = this
            }
            findViewById<TextView>(R.id.id_text_view_settings_price_currency_country).run {
                currencyTextView = this
            }
            findViewById<TextView>(R.id.id_text_view_settings_price_tax_gross).run {
                grossTextView = this
            }
            findViewById<TextView>(R.id.id_text_view_settings_price_tax_net).run {
                netTextView = this
            }
            findViewById<TextView>(R.id.id_text_view_settings_price_one_day).run {
                oneDayTextView = this
            }
            findViewById<TextView>(R.id.id_text_view_settings_price_three_days).run {
                threeDaysTextView = this
            }
            findViewById<TextView>(R.id.id_text_view_settings_price_five_days).run {
                fiveDaysTextView = this
            }
            findViewById<TextView>(R.id.id_text_view_settings_price_seven_days).run {
                sevenDaysTextView = this
            }
            findViewById<TextView>(R.id.id_text_view_settings_price_unlimited).run {
                unlimitedTextView = this
            }
            // The four group headers get their titles only here, not in localize, so a later
            // localize call does not update them.
            findViewById<DefaultHeader>(R.id.id_default_header_settings_price_fuel).run {
                setTitle(localized("STR_LABEL_PRICE_FILTER_GASSORT"))
            }
            findViewById<DefaultHeader>(R.id.id_default_header_settings_price_currency).run {
                setTitle(localized("STR_LABEL_PRICE_FILTER_CURRENCY"))
            }
            findViewById<DefaultHeader>(R.id.id_default_header_settings_price_tax).run {
                setTitle(localized("STR_LABEL_PRICE_FILTER_TAX"))
            }
            findViewById<DefaultHeader>(R.id.id_default_header_settings_price_age).run {
                setTitle(localized("STR_LABEL_PRICE_FILTER_PRICEDATE"))
            }
        }
        // Called last, once every option field is bound, because it paints and wires all twelve
        // views.
        prepareAll()
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only non-null values are kept, so a null emission leaves the earlier result in place.
        // The empty error consumer ends the subscription on error without any other effect.
        searchResultsDisposable = viewModel.searchResultObserver.subscribe({
            it?.run {
                result = it
            }
        }, {})
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        priceTitle = view.findViewById(R.id.priceTitle)
    }

    /**
     * Disposes both subscriptions and clears the fields. This also cancels a search started by
     * onBackPressed that has not finished yet.
     */
    override fun onPause() {
        searchResultsDisposable?.dispose()
        searchResultsDisposable = null
        searchDisposable?.dispose()
        searchDisposable = null
        super.onPause()
    }

    /**
     * priceTitle is set here, so this must run after onViewCreated.
     */
    override fun localize() {
        super.localize()
        priceTitle.text = localized("STR_BUTTON_SEARCH_SORT_PRICE")
        dieselTextView.text = localized("STR_LABEL_PRICE_FILTER_GASSORT_DIESEL")
        e5TextView.text = localized("STR_LABEL_PRICE_FILTER_GASSORT_E5")
        e10TextView.text = localized("STR_LABEL_PRICE_FILTER_GASSORT_E10")
        euroTextView.text = localized("STR_LABEL_PRICE_FILTER_CURRENCY_EUR")
        currencyTextView.text = localized("STR_LABEL_PRICE_FILTER_CURRENCY_COUNTRY")
        grossTextView.text = localized("STR_LABEL_PRICE_FILTER_TAX_BRUTTO")
        netTextView.text = localized("STR_LABEL_PRICE_FILTER_TAX_NETTO")
        oneDayTextView.text = localized("STR_LABEL_PRICE_FILTER_ONE_DAY")
        // The same localized pattern serves three, five and seven days. It must hold an integer
        // format specifier, which String.format fills using the default locale. For example, a
        // pattern with %d becomes the three-day label with 3 in place.
        threeDaysTextView.text = String.format(localized("STR_LABEL_PRICE_FILTER_X_DAYS"), 3)
        fiveDaysTextView.text = String.format(localized("STR_LABEL_PRICE_FILTER_X_DAYS"), 5)
        sevenDaysTextView.text = String.format(localized("STR_LABEL_PRICE_FILTER_X_DAYS"), 7)
        unlimitedTextView.text = localized("STR_LABEL_PRICE_FILTER_ALL_DAYS")
    }

    /**
     * First clears all twelve views, then marks at most one view in each of the four groups from
     * the stored settings, then installs the click handlers. A stored value that matches no
     * branch, such as an age of 2, leaves that whole group with nothing marked.
     */
    private fun prepareAll() {
        customizeSelection(dieselTextView, false)
        customizeSelection(e5TextView, false)
        customizeSelection(e10TextView, false)
        customizeSelection(euroTextView, false)
        customizeSelection(currencyTextView, false)
        customizeSelection(grossTextView, false)
        customizeSelection(netTextView, false)
        customizeSelection(oneDayTextView, false)
        customizeSelection(threeDaysTextView, false)
        customizeSelection(fiveDaysTextView, false)
        customizeSelection(sevenDaysTextView, false)
        customizeSelection(unlimitedTextView, false)

        // This when has no else branch, so an unknown fuel id marks none of the three fuel views.
        when (priceSettings.fuelType) {
            FuelType.DIESEL.id -> {
                customizeSelection(dieselTextView, true)
            }
            FuelType.SUPER_E5.id -> {
                customizeSelection(e5TextView, true)
            }
            FuelType.SUPER_E10.id -> {
                customizeSelection(e10TextView, true)
            }
        }
        when (priceSettings.currency) {
            // The SYSTEM currency id is shown by the euro view, and COUNTRY by the country
            // currency view.
            Currency.SYSTEM.id -> {
                customizeSelection(euroTextView, true)
            }
            Currency.COUNTRY.id -> {
                customizeSelection(currencyTextView, true)
            }
        }
        when (priceSettings.taxType) {
            TaxType.GROSS.id -> {
                customizeSelection(grossTextView, true)
            }
            TaxType.NET.id -> {
                customizeSelection(netTextView, true)
            }
        }
        // -1 is the unlimited age.
        when (priceSettings.age) {
            // The ages 1, 3, 5, 7 and -1 are the only values the age handlers below ever write.
            1 -> {
                customizeSelection(oneDayTextView, true)
            }
            3 -> {
                customizeSelection(threeDaysTextView, true)
            }
            5 -> {
                customizeSelection(fiveDaysTextView, true)
            }
            7 -> {
                customizeSelection(sevenDaysTextView, true)
            }
            -1 -> {
                customizeSelection(unlimitedTextView, true)
            }
        }

        // Every handler in the four groups follows one pattern. It sets the change flag, then,
        // only if the value differs, updates the shared priceSettings, saves it, repaints the
        // whole group and sends an event. For example, tapping diesel when E5 is stored saves
        // diesel, marks diesel and unmarks E5 and E10. Tapping diesel again saves nothing and
        // sends no event.
        dieselTextView.setOnClickListener {
            settingsChanged = true
            if (priceSettings.fuelType != FuelType.DIESEL.id) {
                priceSettings.fuelType = FuelType.DIESEL.id
                // The whole settings object is saved, carrying the current currency, tax and age
                // along with the new fuel type.
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(dieselTextView, true)
                customizeSelection(e5TextView, false)
                customizeSelection(e10TextView, false)
                // Consent is checked on each tap, so a change to the analytics setting applies to
                // the next tap without rebuilding the screen.
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    // All three fuel handlers send the same event name and key; only the value
                    // string differs.
                    bundle.putString("Kraftstoff", "Diesel")
                    Analytics.trackEvent("Einstellungen_Kraftstoff_Geändert", bundle)
                }
            }
        }
        e5TextView.setOnClickListener {
            settingsChanged = true
            if (priceSettings.fuelType != FuelType.SUPER_E5.id) {
                priceSettings.fuelType = FuelType.SUPER_E5.id
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(dieselTextView, false)
                customizeSelection(e5TextView, true)
                customizeSelection(e10TextView, false)
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    bundle.putString("Kraftstoff", "Super_E5")
                    Analytics.trackEvent("Einstellungen_Kraftstoff_Geändert", bundle)
                }
            }
        }
        e10TextView.setOnClickListener {
            settingsChanged = true
            if (priceSettings.fuelType != FuelType.SUPER_E10.id) {
                priceSettings.fuelType = FuelType.SUPER_E10.id
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(dieselTextView, false)
                customizeSelection(e5TextView, false)
                customizeSelection(e10TextView, true)
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    bundle.putString("Kraftstoff", "Super_E10")
                    Analytics.trackEvent("Einstellungen_Kraftstoff_Geändert", bundle)
                }
            }
        }
        // The currency group has only two options, so each handler marks its own view and unmarks
        // the other.
        euroTextView.setOnClickListener {
            settingsChanged = true
            if (priceSettings.currency != Currency.SYSTEM.id) {
                priceSettings.currency = Currency.SYSTEM.id
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(euroTextView, true)
                customizeSelection(currencyTextView, false)
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    // The event value is the name of the stored currency choice, not the label
                    // shown on screen.
                    bundle.putString("Währung", "SYSTEM")
                    Analytics.trackEvent("Einstellungen_Währung_Geändert", bundle)
                }
            }
        }
        currencyTextView.setOnClickListener {
            settingsChanged = true
            if (priceSettings.currency != Currency.COUNTRY.id) {
                priceSettings.currency = Currency.COUNTRY.id
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(euroTextView, false)
                customizeSelection(currencyTextView, true)
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    bundle.putString("Währung", "COUNTRY")
                    Analytics.trackEvent("Einstellungen_Währung_Geändert", bundle)
                }
            }
        }
        // The tax group works like currency: exactly two views, and one is marked after any real
        // change.
        grossTextView.setOnClickListener {
            settingsChanged = true
            if (priceSettings.taxType != TaxType.GROSS.id) {
                priceSettings.taxType = TaxType.GROSS.id
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(grossTextView, true)
                customizeSelection(netTextView, false)
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    // The event value is the German label for the gross price, kept as it is so
                    // that events stay in one format.
                    bundle.putString("Preisangabe", "Brutto")
                    Analytics.trackEvent("Einstellungen_Preisangabe_Geändert", bundle)
                }
            }
        }
        netTextView.setOnClickListener {
            settingsChanged = true
            if (priceSettings.taxType != TaxType.NET.id) {
                priceSettings.taxType = TaxType.NET.id
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(grossTextView, false)
                customizeSelection(netTextView, true)
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    bundle.putString("Preisangabe", "Netto")
                    Analytics.trackEvent("Einstellungen_Preisangabe_Geändert", bundle)
                }
            }
        }

        // Every age handler repaints all five age views, since only one of them may show the
        // checkmark.
        oneDayTextView.setOnClickListener {
            settingsChanged = true
            if (priceSettings.age != 1) {
                priceSettings.age = 1
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(oneDayTextView, true)
                customizeSelection(threeDaysTextView, false)
                customizeSelection(fiveDaysTextView, false)
                customizeSelection(sevenDaysTextView, false)
                customizeSelection(unlimitedTextView, false)
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    // The age event sends the day count as a string, so it matches the string
                    // values of the other groups.
                    bundle.putString("Preisalter", "1")
                    Analytics.trackEvent("Einstellungen_Preisalter_Geändert", bundle)
                }
            }
        }
        threeDaysTextView.setOnClickListener {
            settingsChanged = true
            if (priceSettings.age != 3) {
                priceSettings.age = 3
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(oneDayTextView, false)
                customizeSelection(threeDaysTextView, true)
                customizeSelection(fiveDaysTextView, false)
                customizeSelection(sevenDaysTextView, false)
                customizeSelection(unlimitedTextView, false)
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    bundle.putString("Preisalter", "3")
                    Analytics.trackEvent("Einstellungen_Preisalter_Geändert", bundle)
                }
            }
        }
        fiveDaysTextView.setOnClickListener {
            settingsChanged = true
            if (priceSettings.age != 5) {
                priceSettings.age = 5
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(oneDayTextView, false)
                customizeSelection(threeDaysTextView, false)
                customizeSelection(fiveDaysTextView, true)
                customizeSelection(sevenDaysTextView, false)
                customizeSelection(unlimitedTextView, false)
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    bundle.putString("Preisalter", "5")
                    Analytics.trackEvent("Einstellungen_Preisalter_Geändert", bundle)
                }
            }
        }
        sevenDaysTextView.setOnClickListener {
            settingsChanged = true
            if (priceSettings.age != 7) {
                priceSettings.age = 7
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(oneDayTextView, false)
                customizeSelection(threeDaysTextView, false)
                customizeSelection(fiveDaysTextView, false)
                customizeSelection(sevenDaysTextView, true)
                customizeSelection(unlimitedTextView, false)
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    bundle.putString("Preisalter", "7")
                    Analytics.trackEvent("Einstellungen_Preisalter_Geändert", bundle)
                }
            }
        }
        // an age of -1 stands for no age limit
        unlimitedTextView.setOnClickListener {
            // As in the other handlers, the flag is set even when no limit is already the stored
            // age.
            settingsChanged = true
            if (priceSettings.age != -1) {
                priceSettings.age = -1
                Repository.sharedInstance.setPriceSettings(priceSettings)
                customizeSelection(oneDayTextView, false)
                customizeSelection(threeDaysTextView, false)
                customizeSelection(fiveDaysTextView, false)
                customizeSelection(sevenDaysTextView, false)
                customizeSelection(unlimitedTextView, true)
                if (Repository.sharedInstance.isAnalyticsAllowed()) {
                    val bundle = Bundle()
                    // The unlimited choice sends a word instead of -1, so the event values never
                    // hold the internal marker.
                    bundle.putString("Preisalter", "unbegrenzt")
                    Analytics.trackEvent("Einstellungen_Preisalter_Geändert", bundle)
                }
            }
        }
    }

    /**
     * Renders one option's state. A selected view gets the check icon, tinted with the accent
     * color, on its right side and accent text. An unselected view gets a null icon, which removes
     * any earlier check, and the primary dark text color.
     */
    private fun customizeSelection(textView: TextView, isSelected: Boolean) {
        val drawable = if (isSelected) ContextCompat.getDrawable(
            textView.context,
            R.drawable.ic_list_check
        ) else null
        drawable?.run {
            // SRC_IN keeps the icon's shape from its alpha and fills it fully with the accent
            // color, so the check matches the selected text.
            colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(textView.context, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN
                )
        }
        // Uses the drawable's own intrinsic size, so no bounds need to be set first. Passing null
        // for the right slot clears it.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (isSelected) R.color.colorAccent else R.color.colorPrimaryDark
            )
        )
    }
}
