/*
 * Fetches prices for a set of stations, writes them into the station table and returns the
 * stations reloaded from it. The response body is read as a stream with JsonReader: it holds an
 * array of objects, and each object becomes a price entry or is dropped if fields are missing. The
 * table is updated before the stations are read back.
 */
package sic.software.utastationsfinder.data.repository

import android.util.JsonReader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.InputStreamReader
import okhttp3.ResponseBody
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.dataobjects.PriceObject
import sic.software.utastationsfinder.data.networking.price.PriceService
import sic.software.utastationsfinder.data.networking.price.data.PriceRequestBody

class PriceLoader {

    private val priceService = PriceService.create()

    fun startPriceRequest(stations: List<Station>): Single<List<Station>> {
        // Sends all station ids in one request; the chain is subscribed on the io scheduler and
        // its result is delivered on the main thread.
        return priceService.requestPrices(PriceRequestBody(stations.map { it.id }))
                .flatMap { responseBody ->
                    Single.create<List<Station>> { emitter ->
                        val prices: List<PriceObject> = parseResponseBody(responseBody)
                        App.database.stationDao().updateStationPrices(prices)
                        // Reads the stations back by id after the update, so callers get the
                        // stored prices rather than the objects they passed in.
                        emitter.onSuccess(App.database.stationDao().getStationsForIds(stations.map { it.id }))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    private fun parseResponseBody(responseBody: ResponseBody): List<PriceObject> {
        // use closes the reader, and with it the response stream, even if parsing throws.
        return JsonReader(InputStreamReader(responseBody.byteStream())).use { jsonReader -> parsePriceArray(jsonReader) }
    }

    private fun parsePriceArray(jsonReader: JsonReader): MutableList<PriceObject> {
        val list = mutableListOf<PriceObject>()
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            val priceObject: PriceObject? = parsePriceObject(jsonReader)
            // An incomplete object comes back as null and is skipped instead of ending the whole
            // array.
            priceObject?.run { list.add(this) }
        }
        jsonReader.endArray()
        return list
    }

    private fun parsePriceObject(jsonReader: JsonReader): PriceObject? {
        var stationId: Long? = null
        var timestamp: String? = null
        // Stays EUR when the object has no lw field.
        var currency = "EUR"
        var price: Float? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            when {
                name == "station_id" -> stationId = jsonReader.nextLong()
                // Any key starting with price_ sets price, so if several appear the last one read
                // wins.
                name.startsWith("price_") -> price = jsonReader.nextDouble().toFloat()
                name.endsWith("_timestamp") -> timestamp = jsonReader.nextString()
                name == "lw" -> currency = jsonReader.nextString()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        // An object lacking station_id, a price or a timestamp gives null.
        return if (stationId != null && price != null && timestamp != null) {
            PriceObject(stationId, price, timestamp, currency)
        } else null
    }
}
