package sic.software.utastationsfinder.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Constant zero key makes this a one-row table.
 */
@Entity(tableName = "CustomizationLastUpdate")
data class CustomizationLastUpdate(
    var lastUpdate: String? = null
) {
    @PrimaryKey
    var identifier: Int = 0
}
