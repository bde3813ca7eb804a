/*
 * Receives batches of fused location fixes and passes each one, in delivery order, to the
 * fragment's view model through onLocationUpdate.
 */
package `in`.pelravex.lending.onboarding.screens.paninfo

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

internal class LocationUpdateCallback(private val fragment: PelraVexPanInfoFragment) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        result.locations.forEach { location ->
            fragment.viewModel.onLocationUpdate(location)
        }
    }
}
