package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The identifier is fixed and outside the constructor, so every instance is the same single
 * settings entry.
 */
@Entity(tableName = "price_settings", indices = [Index(value = ["identifier"], unique = true)])
data class PriceSettings(
    /** Which taxes should be included in the prices, e.g. BRUTTO. */
    @ColumnInfo(name = "tax_type") var taxType: String = "BRUTTO",

    /** Whether the prices are displayed in the local currency or euros. */
    var currency: String = "LAND",

    /** The price of which fuel type is displayed in the sheet of each station. */
    @ColumnInfo(name = "fuel_type") var fuelType: String = "DIESEL",

    /** Which prices (like with a maximum age of 3 days) should be displayed in the app. */
    var age: Int = 3) {

    /** Unique identifier for this entry. */
    @PrimaryKey var identifier: String = "price_settings"
}
