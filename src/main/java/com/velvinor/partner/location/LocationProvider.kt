/*
 * Chains two Play services tasks inside a callbackFlow: a settings check for a high-accuracy
 * request, then a single current-location lookup. Every listener sends one LocationResult and then
 * closes the channel. If the collector leaves first, awaitClose cancels any lookup still pending.
 */
package com.velvinor.partner.location

import android.annotation.SuppressLint
import android.app.Activity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Asks for the device's current location once. The flow emits one result and completes: the
 * location, a resolution when location services are off, or Error (no permission, no fix).
 * The caller holds the location permission before collecting.
 */
class LocationProvider {

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(activity: Activity): Flow<LocationResult> = callbackFlow {
        // This token is passed to getCurrentLocation so that awaitClose can cancel a lookup still
        // in flight.
        val cancellation = CancellationTokenSource()
        // The request only feeds the settings check. No updates are requested with it, so its
        // interval drives no polling here.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS).build()
        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request).build()

        // A ResolvableApiException failure carries a resolution the user can act on, so it becomes
        // ServiceNotAvailable. Any other failure becomes Error.
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
            .addOnSuccessListener {
                // The fused client throws SecurityException when the location permission is
                // missing. The catch below turns it into Error and closes the flow.
                try {
                    LocationServices.getFusedLocationProviderClient(activity)
                        .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellation.token)
                        .addOnSuccessListener { location ->
                            trySend(if (location != null) CurrentLocation(location) else Error)
                            close()
                        }
                        .addOnFailureListener {
                            trySend(Error)
                            close()
                        }
                } catch (e: SecurityException) {
                    trySend(Error)
                    close()
                }
            }
            .addOnFailureListener { e ->
                trySend(if (e is ResolvableApiException) ServiceNotAvailable(e.resolution) else Error)
                close()
            }

        awaitClose { cancellation.cancel() }
    }

    companion object {
        private const val UPDATE_INTERVAL_MS = 10_000L
    }
}
