package sic.software.utastationsfinder.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Identifier is the key, so each identifier has one color name.
 */
@Entity(tableName = "CustomizationColor")
data class CustomizationColor(
    @PrimaryKey var identifier: String,
    var name: String
)
