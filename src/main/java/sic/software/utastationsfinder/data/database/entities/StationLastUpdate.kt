/*
 * Room entity keeping a nullable last-update text in column last_update, keyed by a unique integer
 * identifier.
 */
package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "last_update_station", indices = [Index(value = ["identifier"], unique = true)])
data class StationLastUpdate(
    @ColumnInfo(name = "last_update") var lastUpdate: String? = null
) {
    @PrimaryKey
    var identifier: Int = 0
}
