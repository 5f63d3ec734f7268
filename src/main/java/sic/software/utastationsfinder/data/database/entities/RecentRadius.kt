package sic.software.utastationsfinder.data.database.entities

/** A radius that was searched around a certain location recently. */
data class RecentRadius(val title: String,
                        val latitude: Double,
                        val longitude: Double,
                        val timestamp: Long)
