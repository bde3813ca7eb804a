/*
 * Handles a single address lookup result for the address search screen. Loading shows the progress
 * bar. Fatal and retry failures hide it and show a toast. Success hands the LocationResult to the
 * retailer view model and then navigates to the map-based location step. Once any non-Loading
 * value arrives, every observer of the given LiveData for the view lifecycle owner is removed, so
 * each registration processes at most one final result.
 */
package com.velvinor.partner.shop

import com.velvinor.lib_ui.utils.showToast

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.velvinor.lib_ui.utils.getDp
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.location.LocationResult

class SearchAddressFragmentAddressObserver(
        private val fragment: SearchAddressFragment,
        private val data: LiveData<Resource<Any>>
) : Observer<Resource<Any>> {
    override fun onChanged(resource: Resource<Any>) {
        when (resource) {
            is Failure -> {
                fragment.binding.progressBar.isGone = true
                when (resource.failureType) {
                    FailureType.FATAL -> {
                        fragment.showToast(R.string.error_on_action_fatal, 0)
                    }
                    FailureType.RETRY -> {
                        fragment.showToast(R.string.error_on_action_retry, 0)
                    }
                    FailureType.FORBIDDEN -> {
                        // A FORBIDDEN failure is treated as impossible for this lookup and throws
                        // IllegalStateException.
                        throw IllegalStateException("FORBIDDEN not expected here.")
                    }
                }
            }
            is Loading -> {
                fragment.binding.progressBar.isVisible = true
            }
            is Success -> {
                fragment.binding.progressBar.isGone = true
                // The cast assumes a Success carries a LocationResult. Any other payload throws
                // ClassCastException.
                val locationResult = resource.data as LocationResult
                // The address is loaded into the view model before navigating, so the map step
                // starts with the view model already holding the result.
                fragment.retailerViewModel.loadAddressByLocationResult(locationResult)
                fragment.navigateToMapBasedFragment()
            }
        }
        // Loading values keep the observer attached. Only a final Success or Failure detaches all
        // observers of this LiveData.
        if (resource !is Loading) {
            data.removeObservers(fragment.viewLifecycleOwner)
        }
    }
}
