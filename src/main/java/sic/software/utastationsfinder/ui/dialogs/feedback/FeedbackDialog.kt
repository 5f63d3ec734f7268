/*
 * Offers a list of feedback options for one station and turns the chosen one into an email send
 * intent for the target fragment. The station travels in the arguments bundle. onActivityCreated
 * binds the six buttons, onStart and onStop tie their labels to the view model's localization
 * LiveData, and onResume picks which buttons to show and sets their click handlers. Each click
 * goes through constructMail, which builds a localized body for that feedback kind. The intent is
 * handed over only if the target fragment implements FeedbackDialogListener.
 */
package sic.software.utastationsfinder.ui.dialogs.feedback

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.BaseDialog
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment

class FeedbackDialog : BaseDialog() {
    companion object {
        /**
         * The station is kept in the arguments, so a dialog recreated by the system still has it.
         */
        fun dialog(targetFragment: BaseFragment, station: Station): FeedbackDialog {
            return FeedbackDialog().apply {
                arguments = Bundle().apply { putSerializable("station", station) }
                // The target fragment is what constructMail later casts to FeedbackDialogListener;
                // the request code is not read anywhere in this class.
                setTargetFragment(targetFragment, 0)
            }
        }
    }

    /**
     * Set through dialog(); onResume reads it unconditionally.
     */
    private val station: Station
        get() = requireArguments().getSerializable("station") as Station
    /**
     * These six fields are assigned only in onActivityCreated; updateLocalization or onResume
     * running before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var incorrectOpeningHoursTextView: Button
    private lateinit var incorrectPositionTextView: Button
    private lateinit var incorrectFeaturesTextView: Button
    private lateinit var stationNotExistentTextView: Button
    private lateinit var incorrectPriceTextView: Button
    private lateinit var utaCardNotAcceptedTextView: Button
    /**
     * Kept in a field so onStop removes the same instance onStart added; the emitted string is
     * ignored and only triggers a full relabel.
     */
    private val localizationObserver =
        Observer<String> { updateLocalization() }

    private fun updateLocalization() {
        incorrectOpeningHoursTextView.text = localized("STR_STATION_FEEDBACK_1")
        incorrectPositionTextView.text = localized("STR_STATION_FEEDBACK_2")
        incorrectFeaturesTextView.text = localized("STR_STATION_FEEDBACK_3")
        stationNotExistentTextView.text = localized("STR_STATION_FEEDBACK_4")
        incorrectPriceTextView.text = localized("STR_STATION_FEEDBACK_5")
        utaCardNotAcceptedTextView.text = localized("STR_STATION_FEEDBACK_6")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_feedback, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the view is null here, no button is bound and the later lifecycle callbacks fail on
        // the lateinit fields.
        view?.also { view ->
            incorrectOpeningHoursTextView =
                view.findViewById(R.id.id_text_view_feedback_incorrect_opening_hours)
            incorrectPositionTextView =
                view.findViewById(R.id.id_text_view_feedback_incorrect_position)
            incorrectFeaturesTextView =
                view.findViewById(R.id.id_text_view_feedback_incorrect_features)
            stationNotExistentTextView =
                view.findViewById(R.id.id_text_view_feedback_station_not_existent)
            incorrectPriceTextView =
                view.findViewById(R.id.id_text_view_feedback_incorrect_price)
            utaCardNotAcceptedTextView =
                view.findViewById(R.id.id_text_view_feedback_uta_card_not_accepted)
        }
    }

    override fun onStart() {
        super.onStart()

        // Observing with the dialog as owner limits updates to started state, and an already set
        // value is delivered at once, so labels are filled on each start.
        viewModel.lastUpdateLocalization.observe(this, localizationObserver)
    }

    override fun onResume() {
        super.onResume()

        // These four buttons are made visible for every station; the other two depend on the
        // station's flags.
        val visibleViews = mutableSetOf(
            incorrectOpeningHoursTextView,
            incorrectPositionTextView,
            incorrectFeaturesTextView,
            stationNotExistentTextView
        )

        // Being a set, it absorbs the repeat add: a petrol station that is also a wash station
        // still gets the UTA card button once.
        if (station.isWashStation || station.isTireService || station.isRepairStation) {
            visibleViews.add(utaCardNotAcceptedTextView)
        }

        if (station.isPetrolStation) {
            visibleViews.add(utaCardNotAcceptedTextView)

            // The price button appears only for a petrol station whose price is non-null, which
            // matches the price line appended to the mail body.
            if (station.price != null) {
                visibleViews.add(incorrectPriceTextView)
            }
        }

        // This loop only switches buttons on; ones not in the set keep the visibility the layout
        // gave them. setOnClickListener replaces the previous listener, so running again on each
        // resume does not stack handlers.
        visibleViews.forEach { view ->
            view.visibility = View.VISIBLE

            when (view) {
                incorrectOpeningHoursTextView -> view.setOnClickListener { constructMail(FeedbackMode.INCORRECT_OPENING_HOURS) }
                incorrectPositionTextView -> view.setOnClickListener { constructMail(FeedbackMode.INCORRECT_POSITION) }
                incorrectFeaturesTextView -> view.setOnClickListener { constructMail(FeedbackMode.INCORRECT_FEATURES) }
                stationNotExistentTextView -> view.setOnClickListener { constructMail(FeedbackMode.STATION_NOT_EXISTENT) }
                incorrectPriceTextView -> incorrectPriceTextView.setOnClickListener { constructMail(FeedbackMode.INCORRECT_PRICE) }
                utaCardNotAcceptedTextView -> view.setOnClickListener { constructMail(FeedbackMode.UTA_CARD_NOT_ACCEPTED) }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        viewModel.lastUpdateLocalization.removeObserver(localizationObserver)
    }

    /**
     * Does nothing when the target fragment is absent or does not implement
     * FeedbackDialogListener.
     */
    private fun constructMail(mode: FeedbackMode) {
        (targetFragment as? FeedbackDialogListener)?.also { listener ->
            val body = when (mode) {
                FeedbackMode.INCORRECT_OPENING_HOURS -> String.format(
                    localized("STR_STATION_FEEDBACK_EMAILMESSAGE_1"),
                    station.id
                )
                FeedbackMode.INCORRECT_POSITION -> {
                    // Falls back to (0, 0) when no user location is known; the message gets it as
                    // "latitude, longitude".
                    val userLocation = viewModel.userLocation.value
                        ?: LatLng(0.0, 0.0)
                    String.format(
                        localized("STR_STATION_FEEDBACK_EMAILMESSAGE_2"),
                        station.id, "${userLocation.latitude}, ${userLocation.longitude}"
                    )
                }
                FeedbackMode.INCORRECT_FEATURES -> String.format(
                    localized("STR_STATION_FEEDBACK_EMAILMESSAGE_3"),
                    station.id
                )
                FeedbackMode.STATION_NOT_EXISTENT -> String.format(
                    localized("STR_STATION_FEEDBACK_EMAILMESSAGE_4"),
                    station.id
                )
                FeedbackMode.INCORRECT_PRICE -> {
                    // Read at click time, so the mail reflects the price settings current when the
                    // button is pressed.
                    val priceSettings = Repository.sharedInstance.priceSettings()

                    "${
                        String.format(
                            localized("STR_STATION_FEEDBACK_EMAILMESSAGE_5"),
                            station.id
                        )
                    }\n${priceSettings.fuelType} - " +
                            "${station.price} - ${priceSettings.taxType}, ${priceSettings.currency}"
                }
                FeedbackMode.UTA_CARD_NOT_ACCEPTED -> String.format(
                    localized("STR_STATION_FEEDBACK_EMAILMESSAGE_6"),
                    station.id
                )
            }

            // The intent is only built here; launching it, for example through a chooser, is left
            // to the listener.
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(localized("STR_FEEDBACK_RECEIVER")))
                // The subject is the localized feedback title followed by ": " and the station id.
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    "${localized("STR_STATION_FEEDBACK")}: ${station.id}"
                )
                putExtra(Intent.EXTRA_TEXT, body)
            }

            listener.onFeedbackPressed(intent)
        }
    }
}
