/*
 * Turns each login profile result into loading-indicator changes and, on success, records on the
 * activity that boarding is done.
 */
package com.velvinor.partner

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AuthenticationActivityProfileObserver(private val activity: AuthenticationActivity) :
    Observer<Resource<DealerProfile>> {
    /**
     * Results of any other type do nothing, since this when is a statement with no else branch.
     */
    override fun onChanged(result: Resource<DealerProfile>) {
        // Success and Failure both hide loading, but only Success marks boarding done.
        when (result) {
            is Success -> {
                activity.showLoading(false)
                activity.setBoardingDone()
            }
            is Loading -> activity.showLoading(true)
            is Failure -> activity.showLoading(false)
        }
    }
}
