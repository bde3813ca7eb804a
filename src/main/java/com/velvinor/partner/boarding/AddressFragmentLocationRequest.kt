/*
 * Requests the device location for the address screen and fills the drop-downs from it. Both
 * progress states are shown first, then each result from the fragment's LocationProvider is
 * handled by kind: asking to enable location services, loading drop-downs for the found
 * coordinates, or reporting an error and restoring the controls.
 */
package com.velvinor.partner.boarding

import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.whenResumed
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.location.CurrentLocation
import com.velvinor.partner.location.ManualLocation
import com.velvinor.partner.location.Error
import com.velvinor.partner.location.ServiceNotAvailable
import kotlinx.coroutines.flow.collect

internal suspend fun AddressFragment.requestLocationWhenResumed() {
    // Runs only while the fragment is at least resumed; the block, including the collection below,
    // pauses when the fragment drops below resumed and is cancelled when it is destroyed.
    whenResumed {
        showLocationProgress()
        showContentProgress()
        val activity = requireActivity()
        locationProvider.requestCurrentLocation(activity).collect { locationResult ->
            when (locationResult) {
                // Location services are off: ask the user to turn them on.
                is ServiceNotAvailable -> {
                    locationServiceContract.launch(
                            IntentSenderRequest.Builder(locationResult.resolution.intentSender).build()
                    )
                }
                is ManualLocation -> Unit
                is CurrentLocation -> {
                    analyticsService.firebaseAnalytics.logEvent("boarding_receive_location", null)
                    val longitude = locationResult.location.longitude
                    val latitude = locationResult.location.latitude
                    // Drop-downs are loaded for the coordinates, and the observer receives both
                    // values as well.
                    administrativeDivisionViewModel
                            .loadDropDownItemsForLocation(latitude, longitude)
                            .observe(
                                    viewLifecycleOwner,
                                    AddressFragmentGeoLocationObserver(this@requestLocationWhenResumed, latitude, longitude)
                            )
                }
                is Error -> {
                    // Only this branch undoes the progress shown above.
                    showToast(R.string.error_find_location)
                    hideContentProgress()
                    hideLocationProgress()
                }
            }
        }
    }
}
