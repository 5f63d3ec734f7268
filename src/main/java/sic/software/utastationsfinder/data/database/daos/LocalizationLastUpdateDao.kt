/*
 * Holds the localization last-update string, offered both as observable LiveData and as a direct
 * read; writes replace the row that shares the key.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.LocalizationLastUpdate

@Dao
interface LocalizationLastUpdateDao {

    /**
     * The LiveData re-queries and emits again when the table changes.
     */
    @Query("SELECT last_update FROM last_update_localization LIMIT 1")
    fun lastUpdateLocalization(): LiveData<String>

    @Query("SELECT last_update FROM last_update_localization LIMIT 1")
    fun lastUpdate(): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setLastUpdateLocalization(lastUpdate: LocalizationLastUpdate)
}
