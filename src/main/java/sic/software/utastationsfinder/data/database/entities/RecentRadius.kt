package sic.software.utastationsfinder.data.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A radius that was searched around a certain location recently. */
@Entity(tableName = "recent_radius", indices = [Index(value = ["title"], unique = true)])
data class RecentRadius(@PrimaryKey val title: String,
                        val latitude: Double,
                        val longitude: Double,
                        val timestamp: Long)
