/*
 * Stores one filter version number: inserts replace the row with the same key, and the read yields
 * null until a row exists.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.FilterVersion

@Dao
interface FilterVersionDao {

    @Query("SELECT version FROM filter_version LIMIT 1")
    fun getFilterVersion(): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFilterVersion(filterVersion: FilterVersion)
}
