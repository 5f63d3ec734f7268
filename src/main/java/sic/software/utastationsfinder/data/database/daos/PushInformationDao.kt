/*
 * Reads the first push_information row, or null if there is none; an insert replaces a row with
 * the same key.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.PushInformation

@Dao
interface PushInformationDao {

    @Query("SELECT * FROM push_information LIMIT 1")
    fun getPushInformation(): PushInformation?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPushInformation(pushInformation: PushInformation)
}
