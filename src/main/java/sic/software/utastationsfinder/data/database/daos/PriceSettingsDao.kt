/*
 * Reads the first stored PriceSettings row, or null if there is none; an insert replaces a row
 * with the same key.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.PriceSettings

@Dao
interface PriceSettingsDao {

    @Query("SELECT * FROM price_settings LIMIT 1")
    fun getPriceSettings(): PriceSettings?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPriceSettings(priceSettings: PriceSettings)
}
