package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A route that was searched recently. This contains a start point and an end point. */
@Entity(tableName = "recent_route", indices = [Index(value = ["title"], unique = true)])
data class RecentRoute(@PrimaryKey val title: String,
                       @ColumnInfo(name = "title_start") val startTitle: String,
                       @ColumnInfo(name = "start_latitude") val startLatitude: Double,
                       @ColumnInfo(name = "start_longitude") val startLongitude: Double,
                       @ColumnInfo(name = "title_destination") val destinationTitle: String,
                       @ColumnInfo(name = "destination_latitude") val destinationLatitude: Double,
                       @ColumnInfo(name = "destination_longitude") val destinationLongitude: Double,
                       val timestamp: Long)
