package sic.software.utastationsfinder.data.dataobjects

/**
 * The price of one station as the price service reports it.
 */
data class PriceObject(val id: Long, val price: Float, val timestamp: String, val currency: String)
