/*
 * Shows the settings screen, where three text rows each open their own settings page through
 * performNavigation with a navigation action id. onViewCreated looks up the views and stores them
 * in lateinit fields, which onResume and localize later read. Both must run after onViewCreated,
 * or reading an unset field throws. onResume tints the icons of the three rows, and localize fills
 * every text from string keys.
 */
package sic.software.utastationsfinder.ui.fragments.settings

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.helpers.DefaultHeader

class SettingsFragment : BaseFragment() {

    /**
     * These are set in onViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsTitle : TextView
    private lateinit var defaultHeaderView: DefaultHeader
    private lateinit var priceTextView : TextView
    private lateinit var radiusTextView: TextView
    private lateinit var privacyTextView : TextView

    /**
     * Passing false means the view is not attached to container here; the fragment's host adds the
     * returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsTitle = view.findViewById(R.id.settingsTitle)
        defaultHeaderView = view.findViewById(R.id.id_default_header_settings_header)
        priceTextView = view.findViewById(R.id.id_text_view_settings_price)
        // Each row's listener hands performNavigation a lambda that navigates by action id from
        // this screen to one settings page.
        priceTextView.setOnClickListener {
            performNavigation {
                it.navigate(R.id.action_settingsFragment_to_settingsPriceFragment)
            }
        }

        radiusTextView = view.findViewById(R.id.id_text_view_settings_radius)
        radiusTextView.setOnClickListener {
            performNavigation {
                it.navigate(R.id.action_settingsFragment_to_settingsRadiusFragment)
            }
        }
        privacyTextView = view.findViewById(R.id.id_text_view_settings_privacy)
        privacyTextView.setOnClickListener {
            performNavigation {
                it.navigate(R.id.action_settingsFragment_to_settingsPrivacyFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // compoundDrawables holds four slots (left, top, right, bottom), and any slot with no
        // drawable is null, hence the check. SRC_IN keeps each icon's shape but replaces its
        // colors with colorPrimaryDark.
        for (drawable in priceTextView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN)
            }
        }
        for (drawable in radiusTextView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN)
            }
        }

        for (drawable in privacyTextView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun localize() {
        super.localize()
        settingsTitle.text = "STR_TITLE_SETTINGS".localized()
        // The same title key fills both settingsTitle and the header view.
        defaultHeaderView.setTitle("STR_TITLE_SETTINGS".localized())
        priceTextView.text = "STR_BUTTON_SEARCH_SORT_PRICE".localized()
        radiusTextView.text = "STR_RADIUS".localized()
        privacyTextView.text = "STR_PRIVACY".localized()

    }
}
