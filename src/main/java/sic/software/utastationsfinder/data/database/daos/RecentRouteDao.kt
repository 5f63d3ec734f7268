/*
 * Records recent routes and observes them newest first; an insert with an existing key replaces
 * that row.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.RecentRoute

@Dao
interface RecentRouteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecentRoute(recentRoute: RecentRoute)

    /**
     * Ordered by timestamp, largest first, so the newest entries lead the list.
     */
    @Query("SELECT * FROM recent_route ORDER BY timestamp DESC")
    fun getRecentRoute(): LiveData<List<RecentRoute>>
}
