/*
 * Room entity for one saved route: origin and destination names and coordinates, an encoded
 * polyline string, distance and travel time, plus the brand, feature and type filters chosen with
 * it. Room can only persist the three List<Filter> fields if a type converter for that list type
 * is registered. The equals override lets a saved favorite be compared directly against a Search,
 * so a route can be recognized as already saved.
 */
package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import sic.software.utastationsfinder.data.dataobjects.Search

@Entity(tableName = "favorite_route")
data class FavoriteRoute(
    @ColumnInfo(name = "origin_name") val originName: String,
    @ColumnInfo(name = "destination_name") val destinationName: String,
    @ColumnInfo(name = "origin_latitude") val originLatitude: Double,
    @ColumnInfo(name = "origin_longitude") val originLongitude: Double,
    @ColumnInfo(name = "destination_latitude") val destinationLatitude: Double,
    @ColumnInfo(name = "destiantion_longitude") val destinationLongitude: Double,
    val polyline: String,
    @ColumnInfo(name = "distance_in_meters") val distanceInMeters: Long,
    @ColumnInfo(name = "travel_time_in_seconds") val travelTimeInSeconds: Long,
    val brands: List<Filter>,
    val features: List<Filter>,
    val types: List<Filter>
) {
    /**
     * Starting at 0 lets Room generate the key on insert. Because it is declared in the body,
     * copy(), toString() and the generated component functions leave it out, so a copy has id 0
     * again.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "identifier") var id: Long = 0

    // A favorite matches a search that describes the same route and filters
    override fun equals(other: Any?): Boolean {
        // Only a Search is compared field by field, and id is ignored. Any other object, including
        // another FavoriteRoute, falls back to Any.equals, which is reference identity, so two
        // separately loaded rows with identical data are not equal.
        return if (other != null && other is Search) {
            // Coordinates must match exactly, so 48.1 and 48.10000001 differ. The filter lists are
            // compared element by element in order, and Filter equality includes isSelected.
            other.direction.originTitle == originName &&
                    other.direction.destinationTitle == destinationName &&
                    other.direction.originLatitude == originLatitude &&
                    other.direction.originLongitude == originLongitude &&
                    other.direction.destinationLatitude == destinationLatitude &&
                    other.direction.destinationLongitude == destinationLongitude &&
                    other.direction.polyline == polyline &&
                    other.direction.distanceInMeters == distanceInMeters &&
                    other.direction.travelTimeInSeconds == travelTimeInSeconds &&
                    other.brands == brands &&
                    other.features == features &&
                    other.types == types
        } else super.equals(other)
    }

    /**
     * Mixes each field's hash in declared order with factor 31 and ends with id, so the result
     * changes once Room assigns the generated id.
     */
    override fun hashCode(): Int {
        var result = originName.hashCode()
        result = 31 * result + destinationName.hashCode()
        result = 31 * result + originLatitude.hashCode()
        result = 31 * result + originLongitude.hashCode()
        result = 31 * result + destinationLatitude.hashCode()
        result = 31 * result + destinationLongitude.hashCode()
        result = 31 * result + polyline.hashCode()
        result = 31 * result + distanceInMeters.hashCode()
        result = 31 * result + travelTimeInSeconds.hashCode()
        result = 31 * result + brands.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + types.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
