/*
 * Manages Filter rows and their is_selected flag. It offers lookups by id lists, bulk select and
 * deselect, a global reset and replacing inserts. Results also come as LiveData or Flowable, which
 * refresh when the table changes.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import sic.software.utastationsfinder.data.database.entities.Filter

@Dao
interface FilterDao {

    /**
     * The CASE compares against NULL with equality, so ordering always falls back to rowid.
     */
    @Query("SELECT * FROM Filter WHERE id IN (:ids) ORDER BY CASE :ids WHEN NULL THEN 948598 ELSE rowid END")
    fun getAllFilter(ids: Array<String>): LiveData<List<Filter>>

    /**
     * Null when no Filter has this id.
     */
    @Query("SELECT * FROM Filter WHERE id = :id LIMIT 1")
    fun getFilter(id: String): Filter?

    @Query("SELECT * FROM Filter WHERE id IN (:ids)")
    fun getFilters(ids: List<String>): List<Filter>

    /**
     * Only ids that are both listed and selected come back; listed ids that are not stored are
     * skipped.
     */
    @Query("SELECT * FROM Filter WHERE is_selected = 1 AND id IN (:ids)")
    fun getSelectedFilters(ids: List<String>): List<Filter>

    /**
     * Listed ids with no row are ignored; calling twice leaves the flag at 1.
     */
    @Query("UPDATE Filter SET is_selected = 1 WHERE id IN (:ids)")
    fun selectFilters(ids: List<String>)

    @Query("UPDATE Filter SET is_selected = 0 WHERE id IN (:ids)")
    fun deselectFilters(ids: List<String>)

    /**
     * Clears the flag on every row, not only on listed ids.
     */
    @Query("UPDATE Filter SET is_selected = 0")
    fun resetAllFilters()

    /**
     * The Boolean is stored as 1 or 0, matching the is_selected = 1 checks elsewhere.
     */
    @Query("UPDATE Filter SET is_selected = :selected WHERE id = :id")
    fun setFilterSelected(id: String, selected: Boolean)

    /**
     * The Flowable emits a fresh list whenever the Filter table changes.
     */
    @Query("SELECT * FROM Filter WHERE id IN (:ids)")
    fun filtersForIds(ids: List<String>): Flowable<List<Filter>>

    /**
     * A conflicting row is replaced rather than rejected, so its stored is_selected value is
     * overwritten by the inserted object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFilters(filters: List<Filter>)

    /**
     * Rows are matched by primary key; filters not stored are ignored.
     */
    @Delete
    fun destroyFilters(filters: List<Filter>)

    /**
     * Selected rows across the whole table, with no id restriction.
     */
    @Query("SELECT * FROM Filter WHERE is_selected = 1")
    fun selectedFilters(): List<Filter>

    /**
     * Counts selected rows, giving zero when none are selected; the LiveData updates as selections
     * change.
     */
    @Query("SELECT COUNT(is_selected) FROM Filter WHERE is_selected = 1")
    fun selectedFilterCountLiveData(): LiveData<Int>
}
