/*
 * Room entity holding a pair of text values in the additional_information table under a unique
 * integer identifier.
 */
package sic.software.utastationsfinder.data.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "additional_information", indices = [Index(value = ["identifier"], unique = true)])
data class AdditionalInformation(val first: String, val second: String) {
    @PrimaryKey
    var identifier: Int = 0
}
