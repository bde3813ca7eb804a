package `in`.pelravex.lending.esign.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Follows the device's location while the agreement is signed: started with the screen's
 * LocationRequest ("bundle-extra-location-request"), it keeps the last fix heard until it is
 * stopped once the agreement's OTP is accepted.
 */
class LocationService : Service() {

    private var client: FusedLocationProviderClient? = null

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { lastLocation = it }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val request = intent?.getParcelableExtra<LocationRequest>("bundle-extra-location-request")
        if (request != null && client == null) {
            client = LocationServices.getFusedLocationProviderClient(this).also {
                it.requestLocationUpdates(request, callback, Looper.getMainLooper())
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        client?.removeLocationUpdates(callback)
        client = null
        super.onDestroy()
    }

    companion object {
        /** The last fix heard while the service ran; null before the first. */
        @Volatile
        var lastLocation: Location? = null
            private set
    }
}
