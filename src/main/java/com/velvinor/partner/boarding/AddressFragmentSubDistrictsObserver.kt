/*
 * Keeps the sub-district field in step with a sub-district list resource. Loading shows its own
 * progress, disables the field and empties the list. Failure shows a retryable error, hides the
 * progress and leaves the list empty. Success binds the list, auto-selects a single entry and
 * re-enables the field.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AddressFragmentSubDistrictsObserver(private val fragment : AddressFragment) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>?) {
        if (resource == null) return
        when (resource) {
            is Failure -> {
                fragment.showContentError(resource.failureType) {
                    fragment.retrySubDistrictsLoading()
                }
                // The field stays disabled after a failure, since only success re-enables it.
                fragment.binding.addressInput.hideSubDistrictProgress()
                fragment.binding.addressInput.bindSubDistricts(listOf())
            }
            is Loading -> {
                fragment.binding.addressInput.showSubDistrictProgress()
                fragment.binding.addressInput.disableSubDistrict()
                fragment.binding.addressInput.bindSubDistricts(listOf())
            }
            is Success<*> -> {
                processSuccess(resource)
            }
        }
    }

    private fun processSuccess(resource: Success<*>) {
        @Suppress("UNCHECKED_CAST")
        val successData = resource.data as List<String>
        fragment.binding.addressInput.bindSubDistricts(successData)
        // A one-item result is written to the field directly, so the user need not pick it.
        if (successData.size == 1) {
            fragment.binding.addressInput.subDistrict = successData[0]
        }
        fragment.binding.addressInput.hideSubDistrictProgress()
        fragment.binding.addressInput.enableSubDistrict()
    }
}
