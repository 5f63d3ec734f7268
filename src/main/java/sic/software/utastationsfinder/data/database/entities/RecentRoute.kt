package sic.software.utastationsfinder.data.database.entities

/** A route that was searched recently. This contains a start point and an end point. */
data class RecentRoute(val title: String,
                       val startTitle: String,
                       val startLatitude: Double,
                       val startLongitude: Double,
                       val destinationTitle: String,
                       val destinationLatitude: Double,
                       val destinationLongitude: Double,
                       val timestamp: Long)
