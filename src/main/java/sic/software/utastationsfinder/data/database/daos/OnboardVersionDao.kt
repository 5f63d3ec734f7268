/*
 * Stores one onboarding version number: the setter replaces the row with the same key, and the
 * read yields null until a row exists.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.OnboardVersion

@Dao
interface OnboardVersionDao {

    @Query("SELECT onboard_version FROM onboard_version LIMIT 1")
    fun getOnboardVersion(): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setOnboardVersion(onboardVersion: OnboardVersion)
}
