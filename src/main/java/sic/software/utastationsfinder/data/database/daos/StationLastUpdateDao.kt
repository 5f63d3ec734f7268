/*
 * Holds the station last-update string, offered both as observable LiveData and as a direct read;
 * writes replace the row that shares the key.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.StationLastUpdate

@Dao
interface StationLastUpdateDao {

    /**
     * The LiveData re-queries and emits again when the table changes.
     */
    @Query("SELECT last_update FROM last_update_station LIMIT 1")
    fun lastUpdateStation(): LiveData<String>

    @Query("SELECT last_update FROM last_update_station LIMIT 1")
    fun lastUpdate(): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setLastUpdateStation(lastUpdate: StationLastUpdate)
}
