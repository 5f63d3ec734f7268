package sic.software.utastationsfinder.data.database.entities

/**
 * Every field starts as null, so each value can be filled in separately as it becomes available.
 */
data class PushInformation(
    /** The push token provided by firebase cloud messaging. */
    var pushToken: String? = null,

    /** The ARN returned by Amazon SNS which identifies this subscription on server side. */
    var subscriptionArn: String? = null,

    /** The localized language of the current user.  */
    var language: String? = null,

    /** A Arn created by Amazon Pinpoint for every device token. */
    var endpointArn: String? = null
) {
    /** Unique identifier for this entry. */
    var identifier: Int = 0
}
