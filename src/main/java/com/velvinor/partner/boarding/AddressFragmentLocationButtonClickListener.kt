/*
 * Starts location lookup on tap. It logs an analytics event, disables the button against repeat
 * taps, then requests fine-location permission through the fragment's contract.
 */
package com.velvinor.partner.boarding

import android.Manifest
import android.os.Bundle
import android.view.View

class AddressFragmentLocationButtonClickListener(private val fragment : AddressFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.analyticsService.firebaseAnalytics.logEvent("boarding_request_location", Bundle())
        fragment.binding.locationButton.isEnabled = false
        fragment.locationPermissionContract.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
