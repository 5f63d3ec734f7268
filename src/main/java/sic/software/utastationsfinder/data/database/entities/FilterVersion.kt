/*
 * Room entity storing one integer filter version, in the column named version, under a unique
 * integer id.
 */
package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "filter_version", indices = [Index(value = ["id"], unique = true)])
data class FilterVersion(@ColumnInfo(name = "version") val filterVersion: Int) {
    @PrimaryKey
    var id: Int = 0
}
