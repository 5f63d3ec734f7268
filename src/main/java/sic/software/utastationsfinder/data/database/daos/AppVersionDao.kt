/*
 * Stores one app version number: inserts replace the row with the same identifier, and the read
 * yields null until a row exists.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.AppVersion

@Dao
interface AppVersionDao {

    @Query("SELECT app_version FROM app_version LIMIT 1")
    fun getAppVersion(): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppVersion(appVersion: AppVersion)
}
