/*
 * Room entity for a customization image: its identifier key, a name and the path it is downloaded
 * from.
 */
package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Identifier is both the primary key and unique, so each identifier has one row.
 */
@Entity(tableName = "customization_image", indices = [Index(value = ["identifier"], unique = true)])
data class CustomizationImage(
    @PrimaryKey var identifier: String,
    var name: String,
    @ColumnInfo(name = "download_path") var downloadPath: String
)
