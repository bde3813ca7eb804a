/*
 * Reacts to an address id handed back through the saved state. It logs the shipping-info event to
 * Firebase and MoEngage, then selects that address in the fragment's view model.
 */
package com.velvinor.partner.checkout

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.moengage.core.Properties

/**
 * Selects the address id handed back through the saved state
 */
internal class AddressSelectedObserver(
    private val fragment: AddressesFragment,
    private val handle: SavedStateHandle
) : Observer<Int?> {

    override fun onChanged(id: Int?) {
        id?.let {
            val analyticsService = fragment.analyticsService
            analyticsService.firebaseAnalytics.logEvent("add_shipping_info", Bundle())
            analyticsService.moEngageAnalytics.moEHelper.trackEvent("add_shipping_info", Properties())
            fragment.viewModel.selectAddress(it)

            // Resetting the key to null keeps the same id from being handled again when the value
            // is delivered again.
            handle.set<Int>("ADDRESS_ID", null)
        }
    }
}
