/*
 * Loads the state drop-down. Loading shows content progress, and failure shows an error whose
 * retry reloads states. Success binds the states together with the fragment's current state
 * choice.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AddressFragmentStatesObserver(private val fragment : AddressFragment) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>?) {
        if (resource == null) return
        when (resource) {
            is Failure -> {
                fragment.showContentError(resource.failureType) {
                    fragment.retryStatesLoading()
                }
            }
            is Loading -> {
                fragment.showContentProgress()
            }
            is Success<*> -> {
                processSuccess(resource)
            }
        }
    }

    private fun processSuccess(resource: Success<*>) {
        @Suppress("UNCHECKED_CAST")
        val successData = resource.data as List<String>
        fragment.binding.addressInput.bindStates(successData, fragment.stateSelected())
        // Districts are emptied after each state load, so no district list from before this load
        // stays selectable.
        fragment.binding.addressInput.bindDistricts(listOf())
        // Progress is hidden only on success; after a failure the error view is left in place.
        fragment.hideContentProgress()
    }
}
