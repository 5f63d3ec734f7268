/*
 * Data class pairing a nullable station id and nullable price with timestamp and currency text.
 */
package sic.software.utastationsfinder.data.repository.extensions

data class Price(val stationId: Long?, val price: Float?, val timestamp: String, val currency: String)
