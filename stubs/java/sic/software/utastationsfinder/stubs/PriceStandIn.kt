/*
 * Stand-in for the price service (PriceService): answers the stations, fuel, tax and currency asked
 * from stubs/data/prices.json, which holds net prices per fuel and how old each price is.
 */
package sic.software.utastationsfinder.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PriceStandIn : StandIn() {
    private val prices = JsonParser.parseString(data("prices.json")).asJsonObject

    override fun handle(exchange: HttpExchange) {
        if (exchange.requestURI.path != "/v3/prices") return reply(exchange, 404, "")
        val asked = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        val fuel = asked.getAsJsonArray("fuel")[0].asString.lowercase(Locale.ROOT)
        val gross = asked.getAsJsonArray("brutto_netto")[0].asString == "BRUTTO"
        val local = asked.getAsJsonArray("currency")[0].asString == "LAND"
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val answer = JsonArray()
        asked.getAsJsonArray("station_ids").map { it.asLong }.forEach { id ->
            val station = prices.getAsJsonObject(id.toString()) ?: return@forEach
            val net = station.get(fuel)?.asDouble ?: return@forEach
            // taxed prices carry the station country's VAT; SYSTEM prices are in euro
            val price = net * (if (gross) 1 + station.get("vat").asDouble else 1.0) * (if (local) station.get("rate").asDouble else 1.0)
            answer.add(JsonObject().apply {
                addProperty("station_id", id)
                addProperty("price_$fuel", Math.round(price * 1000) / 1000.0)
                addProperty("${fuel}_timestamp", format.format(Date(System.currentTimeMillis() - station.get("hours_old").asLong * 3_600_000)))
                addProperty("lw", if (local) station.get("currency").asString else "EUR")
            })
        }
        reply(exchange, 200, answer.toString())
    }
}
