/*
 * Reads and updates the stations table through Room. It is an abstract class so it can add
 * concrete batch helpers that loop over the single-row price updates in caller order. Stations can
 * be read by id, text id, favorite flag, optinet flag, raw SQL or a bounding box. The box query
 * treats west > east as a box crossing the antimeridian and accepts longitudes outside that gap.
 * When west equals east, it matches nothing.
 */
package sic.software.utastationsfinder.data.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Flowable
import io.reactivex.Single
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.dataobjects.PriceObject
import sic.software.utastationsfinder.data.repository.extensions.Price

@Dao
abstract class StationDao {

    /**
     * The default true lists favorites; passing false lists the non-favorites.
     */
    @Query("SELECT * FROM stations WHERE is_favorite = :favorite")
    abstract fun getFavorites(favorite: Boolean = true): LiveData<List<Station>>

    /**
     * Same query as getStationForId; null when no station has the id.
     */
    @Query("SELECT * FROM stations WHERE id = :id LIMIT 1")
    abstract fun station(id: Long): Station?

    @Query("SELECT * FROM stations WHERE id IN (:ids)")
    abstract fun stationsForIds(ids: List<Long>): Flowable<List<Station>>

    /**
     * Returns a list that is empty when no station has the id.
     */
    @Query("SELECT * FROM stations WHERE id = :id")
    abstract fun getStations(id: Long): List<Station>

    @Query("SELECT * FROM stations WHERE id IN (:ids)")
    abstract fun getStationsForIds(ids: List<Long>): List<Station>

    /**
     * Null when no station has the id.
     */
    @Query("SELECT * FROM stations WHERE id = :id LIMIT 1")
    abstract fun getStationForId(id: Long): Station?

    @Query("SELECT * FROM stations WHERE text_id LIKE :textId")
    abstract fun getStations(textId: String): LiveData<List<Station>>

    /**
     * A station with an existing key is replaced whole, so fields such as is_favorite and price
     * come from the inserted object, not the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertStations(stations: List<Station>)

    /**
     * Ids with no stored station are ignored.
     */
    @Query("DELETE FROM stations WHERE id IN (:ids)")
    abstract fun deleteStations(ids: List<Long>)

    /**
     * The caller builds the SQL, which Room cannot check when compiling, so the selected columns
     * must map onto Station.
     */
    @RawQuery
    abstract fun stations(query: SupportSQLiteQuery): List<Station>

    /**
     * Same as stations, but the Single delivers the list as one result or an error.
     */
    @RawQuery
    abstract fun stationsSingle(query: SupportSQLiteQuery): Single<List<Station>>

    /**
     * Returns the subset of the given ids that are stored; ids missing from the result have no
     * row.
     */
    @Query("SELECT id FROM stations WHERE id IN (:ids)")
    abstract fun getStationsIds(ids: List<Long>): List<Long>?

    @Query("UPDATE stations SET price = :price, price_timestamp = :priceTimestamp, price_currency = :priceCurrency WHERE id = :id" )
    abstract fun updateStationPrice(id: Long, price: Float, priceTimestamp: String, priceCurrency: String): Int

    /**
     * Returns one affected-row count per PriceObject, in input order. For ids [5, 9], where one
     * row has id 5 and none has 9, the result is [1, 0].
     */
    fun updateStationPrices(priceObjects: List<PriceObject>): List<Int> = priceObjects.map {
        this.updateStationPrice(it.id, it.price, it.timestamp, it.currency)
    }

    /**
     * A null id matches no row, because id = NULL is never true in SQL; a null price writes NULL
     * into the price column.
     */
    @Query("UPDATE stations SET price = :price, price_timestamp = :timestamp, price_currency = :currency WHERE id = :id")
    abstract fun updatePrice(id: Long?, price: Float?, timestamp: String, currency: String)

    /**
     * Runs one update per Price and discards the counts, unlike updateStationPrices.
     */
    fun updatePrices(prices: List<Price>) = prices.forEach {
        this.updatePrice(it.stationId, it.price, it.timestamp, it.currency)
    }

    /**
     * Marks every station as having no price: -1 for price and null for timestamp and currency.
     */
    @Query("UPDATE stations SET price = -1, price_timestamp = null, price_currency = null")
    abstract fun resetStationPrices()

    /**
     * Only stations flagged with has_optinet = 1 among the given ids are returned.
     */
    @Query("SELECT * FROM stations WHERE id IN  (:ids) AND has_optinet = 1")
    abstract fun getBponStations(ids: List<Long>): List<Station>?

    @Query("SELECT * FROM stations WHERE latitude <= :northPoint AND latitude >= :southPoint AND ((:westPoint > :eastPoint AND (longitude <= :eastPoint OR longitude >= :westPoint)) OR (:westPoint < :eastPoint AND longitude <= :eastPoint AND longitude >= :westPoint)) LIMIT 1500")
    abstract fun optinetStations(
        northPoint: Double,
        eastPoint: Double,
        southPoint: Double,
        westPoint: Double
    ): List<Station>

    /**
     * The Boolean is stored as 1 or 0; an unknown id updates nothing.
     */
    @Query("UPDATE stations SET is_favorite = :isFavorite WHERE id = :id")
    abstract fun updateStationFavorite(id: Long, isFavorite: Boolean)
}
