/*
 * Keeps one shared fused location client for the whole process, so a later stop call can cancel
 * the updates that start requested. Start checks for location permission, then registers the
 * caller's callback on the main looper and separately delivers the last known location once. The
 * request settings and a fixed fallback position are public for other code to reuse.
 */
package sic.software.utastationsfinder.data.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import sic.software.utastationsfinder.application.App

object LocationAccess {
    val fallbackLocation: Location
    val locationRequest: LocationRequest
    /**
     * Set only by startLocationUpdates. A stop call before any successful start finds null and
     * does nothing.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    init {
        // Fixed coordinates that callers can use when no real position is known.
        fallbackLocation = Location("gps").apply {
            latitude = 51.163375
            longitude = 10.447683
        }
        locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 5000                         // All five seconds.
            fastestInterval = 3000                  // At most every three seconds.
            smallestDisplacement = 10f              // When 10 meters has been walked.
        }
    }

    fun startLocationUpdates(context: Context, locationCallback: LocationCallback, onSuccessListener: OnSuccessListener<Location>){
        // If neither fine nor coarse permission is granted, nothing is registered and neither
        // callback ever fires.
        if (locationAccessAllowed()){
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
            fusedLocationProviderClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            // The last-location task may succeed with a null Location when the device has no
            // cached fix.
            fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(onSuccessListener)
        }
    }

    fun stopLocationUpdates(locationCallback: LocationCallback){
        // Removal matches by callback instance, so callers must pass the exact object they gave to
        // startLocationUpdates.
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
    }

    private fun locationAccessAllowed(): Boolean{
        // Uses the application instance, not a caller's context. Either permission alone counts as
        // allowed.
        return ContextCompat.checkSelfPermission(App.instance, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(App.instance, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
