package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Every field starts as null, so each value can be filled in separately as it becomes available.
 */
@Entity(tableName = "push_information", indices = [Index(value = ["identifier"], unique = true)])
data class PushInformation(
    /** The push token provided by firebase cloud messaging. */
    @ColumnInfo(name = "push_token") var pushToken: String? = null,

    /** The ARN returned by Amazon SNS which identifies this subscription on server side. */
    @ColumnInfo(name = "subscription_arn") var subscriptionArn: String? = null,

    /** The localized language of the current user.  */
    var language: String? = null,

    /** A Arn created by Amazon Pinpoint for every device token. */
    @ColumnInfo(name = "endpoint_arn") var endpointArn: String? = null
) {
    /** Unique identifier for this entry. */
    @PrimaryKey var identifier: Int = 0
}
