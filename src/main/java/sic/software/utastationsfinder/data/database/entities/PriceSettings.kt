package sic.software.utastationsfinder.data.database.entities

/**
 * The identifier is fixed and outside the constructor, so every instance is the same single
 * settings entry.
 */
data class PriceSettings(
    /** Which taxes should be included in the prices, e.g. BRUTTO. */
    var taxType: String = "BRUTTO",

    /** Whether the prices are displayed in the local currency or euros. */
    var currency: String = "LAND",

    /** The price of which fuel type is displayed in the sheet of each station. */
    var fuelType: String = "DIESEL",

    /** Which prices (like with a maximum age of 3 days) should be displayed in the app. */
    var age: Int = 3) {

    /** Unique identifier for this entry. */
    var identifier: String = "price_settings"
}
