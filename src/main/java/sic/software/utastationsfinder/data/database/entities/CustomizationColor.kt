package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Identifier is the key, so each identifier has one color value.
 */
@Entity(tableName = "customization_color", indices = [Index(value = ["identifier"], unique = true)])
data class CustomizationColor(
    @PrimaryKey var identifier: String,
    @ColumnInfo(name = "color_value") var value: String
)
