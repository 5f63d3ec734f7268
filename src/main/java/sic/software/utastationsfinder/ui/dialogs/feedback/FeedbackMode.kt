/*
 * Feedback kinds; each maps to one dialog button and one localized mail template.
 */
package sic.software.utastationsfinder.ui.dialogs.feedback

enum class FeedbackMode {
    INCORRECT_OPENING_HOURS,
    INCORRECT_POSITION,
    INCORRECT_FEATURES,
    STATION_NOT_EXISTENT,
    INCORRECT_PRICE,
    UTA_CARD_NOT_ACCEPTED
}
