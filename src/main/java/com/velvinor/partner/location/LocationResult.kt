package com.velvinor.partner.location

import android.app.PendingIntent
import android.location.Location

/** Where the user is: found by the device, picked by hand, or why it could not be found. */
sealed interface LocationResult

data class CurrentLocation(val location: Location) : LocationResult

data class ManualLocation(val lat: Double, val lng: Double) : LocationResult

/** Location services are off; the resolution asks the user to turn them on. */
class ServiceNotAvailable(val resolution: PendingIntent) : LocationResult

object Error : LocationResult
