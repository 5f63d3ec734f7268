package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A null lastUpdate means the localizations have never been fetched successfully.
 */
@Entity(tableName = "last_update_localization", indices = [Index(value = ["identifier"], unique = true)])
data class LocalizationLastUpdate(
    /** Date of the last successful fetch of the localizations. */
    @ColumnInfo(name = "last_update") var lastUpdate: String? = null) {
    /** Unique identifier for this entry. */
    @PrimaryKey var identifier: Int = 0
}
