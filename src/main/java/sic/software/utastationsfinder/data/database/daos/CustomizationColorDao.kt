/*
 * Keeps customization colors by identifier. A batch insert replaces existing identifiers, a lookup
 * returns one color string or null, and cleanUp empties the table.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import sic.software.utastationsfinder.data.database.entities.CustomizationColor

/**
 * Colors are keyed by identifier, so re-inserting the same identifier replaces its value.
 */
@Dao
interface CustomizationColorDao {

    /**
     * Null means no row has this identifier; only the color_value column is read.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT color_value FROM customization_color WHERE identifier = :identifier")
    fun getCustomizationColorValueForIdentifier(identifier: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomizationColors(customizationColors: List<CustomizationColor>)

    /**
     * Removes every color row, whatever its identifier.
     */
    @Query("DELETE FROM customization_color")
    fun cleanUp()
}
