package sic.software.utastationsfinder.data.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** The search radius for either a direction or a normal search.*/
@Entity(tableName = "search_radius", indices = [Index(value = ["type"], unique = true)])
data class SearchRadius(
    /** To differentiate between directions and normal searches, this string can be either "direction" or "normal". */
    @PrimaryKey val type: String,

    /** Radius around the current location/route in meters / 1000 */
    val radius: Double)
