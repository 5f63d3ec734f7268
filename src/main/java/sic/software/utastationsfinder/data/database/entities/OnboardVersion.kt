package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The identifier is a body property, so equals, hashCode and copy compare only onboardVersion.
 */
@Entity(tableName = "onboard_version", indices = [Index(value = ["identifier"], unique = true)])
data class OnboardVersion(
    /** The current version of the onboarding dialogs. This counts up whenever onboarding is changed */
    @ColumnInfo(name = "onboard_version") val onboardVersion: Int) {
    /** Unique identifier for this entry. */
    @PrimaryKey var identifier: Int = 0
}
