/*
 * Reads the stored Privacies row, taking the first row or null if the table is empty, and replaces
 * it on insert.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.Privacies

@Dao
interface PrivaciesDao {

    @Query("SELECT * FROM Privacies")
    fun isAnalyticsAllowed(): Privacies?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAnalytics(analytics: Privacies)
}
