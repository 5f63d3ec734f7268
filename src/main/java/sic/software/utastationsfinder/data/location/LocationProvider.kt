/*
 * Gives each instance its own fused location client for a given context, with the same request
 * settings as the other location classes. It returns the last-location task when location
 * permission exists, and it registers or removes a caller-supplied callback on the main looper.
 * Permission is checked against the application instance, not against the context the client was
 * built from.
 */
package sic.software.utastationsfinder.data.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import sic.software.utastationsfinder.application.App

class LocationProvider (context: Context) {
    private val fusedLocationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    val locationRequest: LocationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = 5000                         // All five seconds.
        fastestInterval = 3000                  // At most every three seconds.
        smallestDisplacement = 10f              // When 10 meters has been walked.
    }

    /**
     * Each provider builds its own copy of this fixed fallback point, so changing one copy does
     * not affect others.
     */
    val fallbackLocation = Location("gps").apply {
        latitude = 51.163375
        longitude = 10.447683
    }

    /**
     * Returns null only when both fine and coarse permission are denied. This is the inverse of
     * the check in requestLocationUpdates.
     */
    fun requestLastLocation(): Task<Location>? {
        return if (ActivityCompat.checkSelfPermission(
                App.instance.applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                App.instance.applicationContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            null
        } else {
            fusedLocationProviderClient.lastLocation
        }
    }

    /**
     * Without permission this does nothing and gives no signal, so the callback never fires.
     */
    fun requestLocationUpdates(locationCallback: LocationCallback) {
        if(ActivityCompat.checkSelfPermission(App.instance.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(App.instance.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) fusedLocationProviderClient.requestLocationUpdates(locationRequest,
            locationCallback, Looper.getMainLooper())
    }

    /**
     * Removal needs the same callback instance that was registered. It runs without a permission
     * check.
     */
    fun removeLocationUpdates(locationCallback: LocationCallback) {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }
}
