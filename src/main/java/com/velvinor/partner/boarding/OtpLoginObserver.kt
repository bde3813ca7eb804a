package com.velvinor.partner.boarding

import androidx.lifecycle.Observer
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

/**
 * A registered number signs in with its code: on success boarding is done and the main screen
 * opens; a failure lets the user correct the code.
 */
class OtpLoginObserver(private val fragment: OTPFragment) : Observer<Resource<DealerProfile>> {

    override fun onChanged(resource: Resource<DealerProfile>) {
        when (resource) {
            is Loading -> fragment.showProgress()
            is Failure -> {
                fragment.showOtpError(resource.failureType, -1)
                fragment.hideProgress()
                fragment.binding.otpInput.enableInput(true)
            }
            is Success -> {
                val user = resource.data
                fragment.analyticsService.onLogin(
                    user.id.toString(),
                    user.companyName,
                    user.userName,
                    user.phoneNumber,
                    AnalyticsService.LoginMethod.OTP
                )
                fragment.boardingViewModel.setBoardingDone()
                fragment.navigation.navigateToMainActivity(fragment.requireActivity())
            }
        }
    }
}
