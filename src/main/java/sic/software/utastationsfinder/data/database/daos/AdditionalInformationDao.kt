/*
 * Room access to the additional_information table: read one row, insert a row, or delete a given
 * row.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import sic.software.utastationsfinder.data.database.entities.AdditionalInformation

@Dao
interface AdditionalInformationDao {

    /**
     * With no LIMIT, Room still maps only the first row to this nullable result, and gives null
     * when the table is empty.
     */
    @Query("SELECT * FROM additional_information")
    fun getAdditionalInformation(): AdditionalInformation?

    @Insert
    fun insertAdditionalInformation(additionalInformation: AdditionalInformation)

    @Delete
    fun deleteAdditionalInformation(additionalInformation: AdditionalInformation)
}
