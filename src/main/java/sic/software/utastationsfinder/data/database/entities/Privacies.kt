package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The id is outside the constructor, so equality and copy depend only on allowed.
 */
@Entity(tableName = "privacies", indices = [Index(value = ["id"], unique = true)])
data class Privacies(
    /** Have Sentry or Analytics been allowed by the user. */
    @ColumnInfo(name = "analytics") val allowed: Boolean) {
    /** Unique identifier for this entry. */
    @PrimaryKey var id: Int = 0
}
