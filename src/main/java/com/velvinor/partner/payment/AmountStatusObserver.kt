/*
 * Mirrors a request's state onto the amount screen's loading indicator: it is shown while Loading
 * and hidden on Success, and null is ignored.
 */
package com.velvinor.partner.payment

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AmountStatusObserver(
        private val fragment: AmountFragment
) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        when (resource) {
            null -> {}
            is Success -> {
                fragment.hideLoading()
            }
            is Loading -> {
                fragment.showLoading()
            }
            is Failure -> {
                // A Failure only shows the error, and hideLoading is not called in this branch.
                fragment.showError(resource.failureType)
            }
        }
    }
}
