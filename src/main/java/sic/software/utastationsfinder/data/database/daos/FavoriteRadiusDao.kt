/*
 * Saves, observes and deletes favorite radius searches; the LiveData list updates as rows are
 * added or removed.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.FavoriteRadius

@Dao
interface FavoriteRadiusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(favorite: FavoriteRadius)

    @Query("SELECT * FROM favorite_radius")
    fun getFavorites(): LiveData<List<FavoriteRadius>>

    @Query("DELETE FROM favorite_radius WHERE identifier = :id")
    fun removeFavorite(id: Long)
}
