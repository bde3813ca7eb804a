/*
 * Turns the states of the login result into UI changes and analytics. Loading hides and disables
 * the submit button, shows a progress indicator and locks the password field. Failure passes false
 * to the callback, and Success records a password login and passes true. Null and any other value
 * are ignored.
 */
package com.velvinor.partner.boarding

import android.view.View
import androidx.lifecycle.Observer
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success

/**
 * The callback receives true only after analytics has recorded the login, and false on failure.
 */
class PasswordLoginObserver(
    private val function: (Boolean) -> Unit,
    private val fragment: PasswordFragment,
) : Observer<Any?> {

    override fun onChanged(resource: Any?) {
        when (resource) {
            is Failure -> function(false)
            is Loading<*> -> {
                fragment.binding.nextButton.isEnabled = false
                fragment.binding.nextButton.visibility = View.INVISIBLE
                fragment.binding.buttonProgress.visibility = View.VISIBLE
                fragment.binding.password.isEnabled = false
            }

            is Success<*> -> {
                // The cast throws if the Success value holds anything other than a DealerProfile.
                val user = resource.data as DealerProfile
                with(fragment.analyticsService) {
                    onLogin(
                        user.id.toString(),
                        user.companyName,
                        user.userName,
                        user.phoneNumber,
                        AnalyticsService.LoginMethod.PASSWORD,
                    )
                }
                function(true)
            }
        }
    }
}
