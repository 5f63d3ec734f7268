/*
 * Room entity holding one translated text per identifier and language; the unique index rejects
 * duplicate pairs, and the id is generated.
 */
package sic.software.utastationsfinder.data.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "localization", indices = [Index(value = ["identifier", "language"], unique = true)])
data class Localization(
    var identifier: String,
    var value: String,
    var language: String
) {
    @PrimaryKey(autoGenerate = true) var id: Long? = null
}
