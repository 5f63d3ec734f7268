/*
 * Wraps a fused location client and republishes each position fix as a LatLng on an Rx stream.
 * registerForLocationUpdates feeds the subject through an anonymous callback. When the callback
 * reports that location is unavailable, the helper checks the device location settings against the
 * same request and logs any failure. The last location and the permission check are offered
 * separately, and the permission check is static so it can be used without an instance.
 */
package sic.software.utastationsfinder.data.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class LocationHelper(private val context: Context) {
    private val fusedLocationProviderClient = FusedLocationProviderClient(context)
    /**
     * A PublishSubject replays nothing, so subscribers only see fixes emitted after they
     * subscribe.
     */
    private val locationPublisher = PublishSubject.create<LatLng>()
    /**
     * Subscribers receive fixes on the main thread. subscribeOn(io) affects only where the
     * subscription itself is set up.
     */
    val locationObserver: Observable<LatLng> = locationPublisher.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    /**
     * Ask for high accuracy every 5 s, never faster than every 3 s, and only after at least 10 m
     * of movement.
     */
    private var locationRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        fastestInterval = 3000
        interval = 5000
        smallestDisplacement = 10f          // When 10 meters has been walked.
    }

    companion object {
        val fallbackLocation = Location("gps").apply {
            latitude = 51.163375
            longitude = 10.447683
        }

        fun isLocationPermissionGranted(context: Context) =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns null when neither permission is granted, so callers must handle both a null Task and
     * a Task whose result is null.
     */
    fun lastLocation(): Task<Location>? {
        return if (isLocationPermissionGranted(context)) fusedLocationProviderClient.lastLocation else null
    }

    /**
     * Checks no permission itself. Each call registers a new callback object, so calling it twice
     * makes every fix emitted twice.
     */
    fun registerForLocationUpdates() {
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
                // Only loss of availability triggers the settings check. Regaining availability
                // does nothing here.
                if (!locationAvailability.isLocationAvailable) {
                    checkLocationSettings()
                }
            }

            override fun onLocationResult(result: LocationResult) {
                super.onLocationResult(result)
                // A missing fix is only logged. No item is emitted and the stream is not ended.
                result.lastLocation?.let { location ->
                    locationPublisher.onNext(LatLng(location.latitude, location.longitude))
                } ?: Timber.e("Location result received was null")
            }
        }, Looper.getMainLooper())
    }

    /**
     * A failure here, for example when the settings do not satisfy the request, is only logged. No
     * dialog to resolve it is shown.
     */
    private fun checkLocationSettings() {
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest).build())
            .addOnFailureListener { exception ->
                Timber.e(exception)
            }
    }
}
