/*
 * Request body for a price query. It carries the given station ids, plus fuel type, tax type and
 * currency, each wrapped in a one-element list.
 */
package sic.software.utastationsfinder.data.networking.price.data

import com.google.gson.annotations.SerializedName

import sic.software.utastationsfinder.data.repository.Repository

data class PriceRequestBody(val station_ids: List<Long>) {

    /**
     * The settings are read once, when the object is built, so later settings changes do not alter
     * an existing body.
     */
    private val priceSettings = Repository.sharedInstance.priceSettings()

    @SerializedName("fuel")
    val fuel = listOf(priceSettings.fuelType)

    @SerializedName("brutto_netto")
    val brutto_netto = listOf(priceSettings.taxType)

    @SerializedName("currency")
    val currency = listOf(priceSettings.currency)
}
