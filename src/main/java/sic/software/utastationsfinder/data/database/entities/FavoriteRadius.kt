/*
 * Room entity for a saved radius search: a title, center coordinates, a radius and three Filter
 * lists, plus an identifier that Room generates. Its equals compares by value only against Search
 * objects.
 */
package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import sic.software.utastationsfinder.data.dataobjects.Search

@Entity(tableName = "favorite_radius")
data class FavoriteRadius(
    val title: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
    val brands: List<Filter>,
    val features: List<Filter>,
    val types: List<Filter>
) {
    /**
     * A value of 0 lets Room assign the next id on insert; the column is stored as identifier.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "identifier")
    var id: Long = 0

    /**
     * Against a Search, compares radius, title, center coordinates and the three filter lists,
     * ignoring id. Any other object, even another FavoriteRadius, is equal only if it is this same
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Search) {
            other.radius == radius
                    && other.title == title
                    && other.center.latitude == latitude
                    && other.center.longitude == longitude
                    && (other.brands == brands)
                    && (other.features == features)
                    && (other.types == types)
        } else super.equals(other)
    }

    // The generated id takes part in the hash as well.
    override fun hashCode(): Int {
        // Folds each field in with a 31 multiplier: result = 31 * previous + field hash, starting
        // from the title's hash.
        var result = title.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + radius.hashCode()
        // List hashes depend on their elements, so equal filter lists contribute equally.
        result = 31 * result + brands.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + types.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
