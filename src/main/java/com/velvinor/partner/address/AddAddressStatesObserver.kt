/*
 * Handles the first load of the state list on the add-address form. Success binds the states with
 * an AddAddressStateSelected handler, clears districts and hides loading. Failure hides loading
 * and shows the full error layout, whose button depends on the failure type: pop back for fatal,
 * retry for retry, sign-out for forbidden. Null and other failure types fall through with no
 * effect.
 */
package com.velvinor.partner.address

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AddAddressStatesObserver(private val fragment: AddAddressFragment) : Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>?) {
        when (result) {
            is Failure -> {
                val failureType = result.failureType
                fragment.hideLoading()
                // The error layout comes from the error stub and covers the form, unlike the
                // inline field errors used for districts.
                val errorLayout = fragment.binding.errorStub.getErrorLayout()
                when (failureType) {
                    FailureType.FATAL -> errorLayout.showForFatalError {
                        AddAddressEmptyErrorPopBack(fragment)(it)
                    }
                    FailureType.RETRY -> errorLayout.showForRetry { AddAddressEmptyErrorRetry(fragment)(it) }
                    FailureType.FORBIDDEN -> errorLayout.showForSignIn {
                        AddAddressEmptyErrorSignOut(fragment)(it)
                    }
                    else -> { }
                }
            }
            is Loading<*> -> {
                fragment.showLoading()
            }
            is Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                val states = result.data as List<String>
                fragment.binding.addressInput.bindStates(states, AddAddressStateSelected(fragment))
                // Districts are emptied because none apply until a state is picked.
                fragment.binding.addressInput.bindDistricts(emptyList())
                fragment.hideLoading()
            }
            else -> {
            }
        }
    }
}
