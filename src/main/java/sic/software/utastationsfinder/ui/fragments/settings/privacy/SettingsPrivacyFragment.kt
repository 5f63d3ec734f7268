/*
 * Shows the analytics consent switch and keeps it in step with the Repository. The layout is
 * inflated in onCreateView and the title is bound in onViewCreated. The other views are bound in
 * onActivityCreated, where the switch also gets its stored state and its colors. The change
 * listener is attached only in onResume, and after that each toggle writes the new value back
 * through selectAnalytics. localize fills all three text views, so it needs every lateinit view
 * field assigned first, or Kotlin throws.
 */
package sic.software.utastationsfinder.ui.fragments.settings.privacy

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment

class SettingsPrivacyFragment : BaseFragment() {

    private lateinit var privacyTitle: TextView
    private lateinit var headerTextView: TextView
    private lateinit var analyticsTextView: TextView
    private lateinit var analyticsSwitch: SwitchCompat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings_privacy, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.let {
            headerTextView = it.findViewById(R.id.id_text_view_settings_privacy_header)
            analyticsTextView = it.findViewById(R.id.id_text_view_settings_privacy_analytics)
            analyticsSwitch = it.findViewById(R.id.id_switch_settings_privacy_analytics)
        }
        // The switch is set before any listener exists, so restoring the stored state does not
        // call selectAnalytics.
        analyticsSwitch.isChecked = Repository.sharedInstance.isAnalyticsAllowed()
        // The first matching state set wins. The negated checked attribute matches an unchecked
        // switch, which gets gray, and a checked switch gets green.
        val thumbStates = ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
        intArrayOf(ContextCompat.getColor(requireContext(), R.color.colorGray), ContextCompat.getColor(requireContext(), R.color.colorGreen)))
        // The track uses the same two states as the thumb, with a lighter gray when unchecked.
        val trackStates = ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
        intArrayOf(ContextCompat.getColor(requireContext(), R.color.colorGrayLight), ContextCompat.getColor(requireContext(), R.color.colorGreen)))

        analyticsSwitch.trackTintList = trackStates
        analyticsSwitch.thumbTintList = thumbStates
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        privacyTitle = view.findViewById(R.id.privacyTitle)
    }

    override fun onResume() {
        super.onResume()
        analyticsSwitch.setOnCheckedChangeListener { _, isChecked ->
            Repository.sharedInstance.selectAnalytics(isChecked)
        }
    }

    override fun localize() {
        super.localize()
        privacyTitle.text = localized("STR_PRIVACY")
        headerTextView.text = localized("STR_ANALYTICS")
        analyticsTextView.text = localized("STR_ANALYTICS_TEXT")
    }
}
