/*
 * Holds the customization last-update string, offered both as observable LiveData and as a direct
 * read; writes replace the row that shares the key.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.CustomizationLastUpdate

@Dao
interface CustomizationLastUpdateDao {

    /**
     * The LiveData re-queries and emits again when the table changes.
     */
    @Query("SELECT last_update FROM last_update_customization LIMIT 1")
    fun lastUpdateCustomization(): LiveData<String>

    /**
     * Null when no update has been stored yet.
     */
    @Query("SELECT last_update FROM last_update_customization LIMIT 1")
    fun lastUpdate(): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setLastUpdateCustomization(lastUpdate: CustomizationLastUpdate)
}
