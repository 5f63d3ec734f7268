/*
 * Stores one search radius per type string, replacing on key conflict, and reads a radius back by
 * type.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.SearchRadius

@Dao
interface SearchRadiusDao {

    /**
     * Null when no radius is stored for the type.
     */
    @Query("SELECT radius FROM search_radius WHERE type = :type LIMIT 1")
    fun getRadius(type: String): Double?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearchRadius(searchRadius: SearchRadius)
}
