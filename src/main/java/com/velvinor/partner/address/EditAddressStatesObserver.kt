/*
 * Loads the state list for the edit-address form. Loading shows the indicator, and failure goes to
 * the fragment's load-address error display. Success binds states with a StateSelectionHandler,
 * empties districts and hides loading.
 */
package com.velvinor.partner.address

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class EditAddressStatesObserver(private val fragment: EditAddressFragment) : Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>?) {
        when (result) {
            is Failure -> {
                fragment.showLoadAddressError(result.failureType)
            }
            is Loading<*> -> {
                fragment.showLoading()
            }
            is Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                val states = result.data as List<String>
                fragment.binding.addressInput.bindStates(states, StateSelectionHandler(fragment))
                // Districts start empty, since none apply until a state is chosen.
                fragment.binding.addressInput.bindDistricts(emptyList())
                fragment.hideLoading()
            }
            else -> {
            }
        }
    }
}
