/*
 * Stores localized strings keyed by identifier and language. It offers single, batch and streamed
 * reads, replacing batch inserts, and deletes either by identifier or of the whole table.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import sic.software.utastationsfinder.data.database.entities.Localization

/**
 * Rows are looked up by identifier together with language, so one identifier can hold a value per language.
 */
@Dao
interface LocalizationDao {

    /**
     * Returns a single Localization rather than a list, so each emission carries only the first
     * matching row, even when several ids match.
     */
    @Query("SELECT * FROM Localization WHERE identifier IN (:ids) AND language = :language")
    fun valuesForIdsAndLanguage(ids: List<String>, language: String): Flowable<Localization>

    /**
     * Null when no value exists for this identifier in this language.
     */
    @Query("SELECT value FROM Localization WHERE identifier = :id AND language = :language")
    fun getValueForIdentifierAndLanguage(id: String, language: String): String?

    @Query("SELECT * FROM Localization WHERE identifier IN (:ids) AND language = :language")
    fun getValuesForIdentifiersAndLanguage(ids: List<String>, language: String): List<Localization>

    /**
     * A row that conflicts with an existing one replaces it, so re-sending a translation updates
     * its value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocalizations(localizations: List<Localization>)

    /**
     * Removes the listed identifiers in every language at once.
     */
    @Query("DELETE FROM Localization WHERE identifier IN (:ids)")
    fun deleteLocalizations(ids: List<String>)

    /**
     * Empties the whole table, in all languages.
     */
    @Query("DELETE FROM Localization")
    fun cleanUp()
}
