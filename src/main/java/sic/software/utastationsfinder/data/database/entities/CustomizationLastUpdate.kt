/*
 * Room entity holding the customization last-update string, which may be null.
 */
package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "last_update_customization", indices = [Index(value = ["identifier"], unique = true)])
data class CustomizationLastUpdate(
    @ColumnInfo(name = "last_update") var lastUpdate: String? = null
) {
    /**
     * Left at 0, every instance shares one key, so REPLACE inserts overwrite a single row.
     */
    @PrimaryKey
    var identifier: Int = 0
}
