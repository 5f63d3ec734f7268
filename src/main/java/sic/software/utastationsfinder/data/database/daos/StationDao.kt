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

/**
 * Abstract class, not an interface, so the concrete helpers below can batch the generated updates.
 */
@Dao
abstract class StationDao {

    /**
     * Default true lists favorites; passing false lists the non-favorites.
     */
    @Query("SELECT * FROM Station WHERE favorite = :favorite")
    abstract fun getFavorites(favorite: Boolean = true): LiveData<List<Station>>

    @Query("SELECT * FROM Station WHERE id = :id LIMIT 1")
    abstract fun station(id: Long): Station?

    @Query("SELECT * FROM Station WHERE id IN (:ids)")
    abstract fun stationsForIds(ids: List<Long>): Flowable<List<Station>>

    @Query("SELECT * FROM Station WHERE id = :id")
    abstract fun getStations(id: Long): List<Station>

    @Query("SELECT * FROM Station WHERE id IN (:ids)")
    abstract fun getStationsForIds(ids: List<Long>): List<Station>

    /**
     * Null when no station has the id.
     */
    @Query("SELECT * FROM Station WHERE id = :id LIMIT 1")
    abstract fun getStationForId(id: Long): Station?

    @Query("SELECT * FROM Station WHERE id = :textId")
    abstract fun getStations(textId: String): LiveData<List<Station>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertStations(stations: List<Station>)

    /**
     * Ids with no row are skipped silently.
     */
    @Query("DELETE FROM Station WHERE id IN (:ids)")
    abstract fun deleteStations(ids: List<Long>)

    /**
     * The caller builds the SQL, so it must select columns matching Station.
     */
    @RawQuery
    abstract fun stations(query: SupportSQLiteQuery): List<Station>

    @RawQuery
    abstract fun stations2(query: SupportSQLiteQuery): Single<List<Station>>

    @Query("SELECT id FROM Station WHERE id IN (:ids)")
    abstract fun getStationsIds(ids: List<Long>): List<Long>?

    @Query("UPDATE Station SET price = :price, priceTimestamp = :priceTimestamp, currency = :priceCurrency WHERE id = :id" )
    abstract fun updateStationPrice(id: Long, price: Float, priceTimestamp: String, priceCurrency: String): Int

    /**
     * Each result is the affected-row count for that station; zero means the id is not stored.
     */
    fun updateStationPrices(priceObjects: List<PriceObject>): List<Int> = priceObjects.map {
        this.updateStationPrice(it.id, it.price, it.timestamp, it.currency)
    }

    /**
     * A null id matches no row, so that price is dropped.
     */
    @Query("UPDATE Station SET price = :price, priceTimestamp = :timestamp, currency = :currency WHERE id = :id")
    abstract fun updatePrice(id: Long?, price: Float?, timestamp: String, currency: String)

    fun updatePrices(prices: List<Price>) = prices.forEach {
        this.updatePrice(it.stationId, it.price, it.timestamp, it.currency)
    }

    /**
     * Minus one marks an unknown price, with timestamp and currency cleared alongside it.
     */
    @Query("UPDATE Station SET price = -1, priceTimestamp = null, currency = null")
    abstract fun resetStationPrices()

    /**
     * Only stations flagged with isBpon = 1 among the given ids are returned.
     */
    @Query("SELECT * FROM Station WHERE id IN  (:ids) AND isBpon = 1")
    abstract fun getBponStations(ids: List<Long>): List<Station>?

    @Query("SELECT * FROM Station WHERE latitude <= :northPoint AND latitude >= :southPoint AND ((:westPoint > :eastPoint AND (longitude <= :eastPoint OR longitude >= :westPoint)) OR (:westPoint < :eastPoint AND longitude <= :eastPoint AND longitude >= :westPoint)) LIMIT 1500")
    abstract fun optinetStations(
        northPoint: Double,
        eastPoint: Double,
        southPoint: Double,
        westPoint: Double
    ): List<Station>

    /**
     * Touches only the favorite flag, leaving prices and other columns intact.
     */
    @Query("UPDATE Station SET favorite = :isFavorite WHERE id = :id")
    abstract fun updateStationFavorite(id: Long, isFavorite: Boolean)
}
