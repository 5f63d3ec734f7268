package sic.software.utastationsfinder.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per identifier, holding name and download path.
 */
@Entity(tableName = "CustomizationImage")
data class CustomizationImage(
    @PrimaryKey var identifier: String,
    var name: String,
    var downloadPath: String
)
