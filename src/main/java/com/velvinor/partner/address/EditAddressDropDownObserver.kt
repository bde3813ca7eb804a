/*
 * Tracks loading of the drop-down data for the address being edited. Loading and Success only
 * toggle the loading indicator. Failure hides loading and shows the full error layout. Its action
 * depends on the failure type: retry is built with the kept address, fatal goes back, and
 * forbidden offers sign-in.
 */
package com.velvinor.partner.address

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.ShippingAddress
import com.velvinor.partner.domain.Success

/**
 * The address is held only so that the retry action can be built with it.
 */
class EditAddressDropDownObserver(private val fragment: EditAddressFragment, private val address: ShippingAddress) :
    Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>?) {
        when (result) {
            is Failure -> {
                val failureType = result.failureType
                fragment.hideLoading()
                val errorLayout = fragment.binding.errorStub.getErrorLayout()
                when (failureType) {
                    FailureType.RETRY -> errorLayout.showForRetry {
                        DropDownErrorRetryAction(fragment, address)(it)
                    }
                    FailureType.FATAL -> errorLayout.showForFatalError {
                        DropDownErrorBackAction(fragment)(it)
                    }
                    FailureType.FORBIDDEN -> errorLayout.showForSignIn {
                        DropDownErrorSignOutAction(fragment)(it)
                    }
                    else -> { }
                }
            }
            is Loading<*> -> {
                fragment.showLoading()
            }
            is Success<*> -> {
                fragment.hideLoading()
            }
            else -> {
            }
        }
    }
}
