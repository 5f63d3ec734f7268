package sic.software.utastationsfinder.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Identifier is always zero, so replace keeps one version row.
 */
@Entity(tableName = "AppVersion")
data class AppVersion(val appVersion: Int) {
    @PrimaryKey
    var identifier: Int = 0
}
