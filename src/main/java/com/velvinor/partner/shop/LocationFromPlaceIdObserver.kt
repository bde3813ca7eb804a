/*
 * Reacts to a lookup that turns a place into a LocationResult, keeping the fragment's progress bar
 * in step with the Resource state. Failure hides the bar and shows a toast chosen by failure type.
 * Success hands the location to retailerViewModel and moves to the map-based screen. Loading
 * leaves everything attached; any other state removes the observers bound to the fragment's view
 * lifecycle, so the lookup is acted on only once.
 */
package com.velvinor.partner.shop

import com.velvinor.lib_ui.utils.showToast
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.location.LocationResult

class LocationFromPlaceIdObserver(
    private val fragment: SearchAddressFragment,
    private val data: LiveData<*>
) : Observer<Any?> {
    override fun onChanged(`t`: Any?) {
        // The cast is unchecked: a value that is not a Resource throws ClassCastException here.
        val result = `t` as Resource<LocationResult>
        when (result) {
            is Failure -> {
                fragment.binding.progressBar.isVisible = false
                fragment.showToast(
                    // Failure types by declaration order; the third one cannot occur here.
                    when (result.failureType.ordinal) {
                        0 -> R.string.error_on_action_fatal
                        1 -> R.string.error_on_action_retry
                        2 -> error("FORBIDDEN not expected here.")
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            is Loading -> {
                fragment.binding.progressBar.isVisible = true
            }
            is Success -> {
                fragment.binding.progressBar.isVisible = false
                val locationResult = result.data
                fragment.retailerViewModel.loadAddressByLocationResult(locationResult)
                fragment.navigateToMapBasedFragment()
            }
        }
        // A Loading value must keep the observer attached, or the final Success or Failure would
        // never arrive. Once that final value has been handled, later emissions can no longer
        // navigate or toast again.
        if (result !is Loading) {
            data.removeObservers(fragment.viewLifecycleOwner)
        }
    }
}
