/*
 * Room entity holding an app version number, with an integer key kept outside the constructor.
 */
package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "app_version", indices = [Index(value = ["identifier"], unique = true)])
data class AppVersion(@ColumnInfo(name = "app_version") val appVersion: Int) {
    /**
     * Left at 0, every instance has the same key, so REPLACE inserts keep a single row.
     */
    @PrimaryKey
    var identifier: Int = 0
}
