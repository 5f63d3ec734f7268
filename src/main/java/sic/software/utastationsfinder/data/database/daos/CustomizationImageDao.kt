/*
 * Stores customization image rows (identifier, name, download path). Batch inserts replace by
 * identifier, lookups go by identifier, and cleanUp clears every row.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import sic.software.utastationsfinder.data.database.entities.CustomizationImage

@Dao
interface CustomizationImageDao {

    /**
     * Returns whole rows, not just download paths; an empty table gives an empty list.
     */
    @Query("SELECT * FROM customization_image")
    fun getCustomizationImagesDownloadUrls(): List<CustomizationImage>

    /**
     * Null when no image has the identifier.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT name FROM customization_image WHERE identifier = :identifier")
    fun getCustomizationImageNameForIdentifier(identifier: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomizationImages(customizationImages: List<CustomizationImage>)

    /**
     * Deletes all image rows.
     */
    @Query("DELETE FROM customization_image")
    fun cleanUp()
}
