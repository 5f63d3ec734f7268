/*
 * Saves, observes and deletes favorite routes; the LiveData list updates as rows are added or
 * removed.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute

@Dao
interface FavoriteRouteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(favorite: FavoriteRoute)

    @Query("SELECT * FROM favorite_route")
    fun getFavorites(): LiveData<List<FavoriteRoute>>

    /**
     * Deletes the row whose identifier column equals id; an id that matches no row removes
     * nothing.
     */
    @Query("DELETE FROM favorite_route WHERE identifier = :id")
    fun removeFavorite(id: Long)
}
