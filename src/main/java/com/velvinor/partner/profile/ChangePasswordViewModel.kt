/*
 * Runs the password-change flow: requesting a one-time code for the stored mobile number, counting
 * down until a resend is allowed, verifying the entered code, and saving the new password. Each
 * operation is a CoroutineScope extension, so the caller's scope owns the launched coroutine.
 * Results go into LiveData fields the UI observes. The countdown state (ticker and target time) is
 * shared: startOtpDelay sets it, and requestOtpCode clears it when sending fails.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvinor.partner.boarding.debug.TestBoardingValue
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.userMobileNumber
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val profileRepository: ProfileRepository,
    private val appSettings: AppSettings
) : ViewModel() {
    private val INTERNAL_PHONE_NUMBER = "5550100123"
    private val INTERNAL_TEST_OTP = "1234"
    val _otpSent = MutableLiveData<Resource<Boolean>>()
    val _otpMatched = MutableLiveData<Resource<Boolean>>()
    val _resendOtpDelay = MutableLiveData<Long>()
    /**
     * -1 means no countdown is running; otherwise it holds an epoch-millis time rounded down to
     * whole seconds.
     */
    private var otpReEnableTimeInFuture: Long = -1
    private var requestOtpJob: Job? = null
    var storePasswordJob: Job? = null
    private var otpTickerJob: Job? = null
    private var otpTicker: ReceiveChannel<Unit>? = null

    companion object {
        private val OTP_RESEND_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(60)
    }

    internal fun CoroutineScope.requestOtpCode() {
        launch {
            // requireNotNull throws IllegalArgumentException with this message when no number is
            // stored, which fails the launched coroutine.
            val registeredMobileNumber = requireNotNull(appSettings.userMobileNumber.first()) {
                "No phone number found for profile."
            }
            profileRepository.requestOneTimePasswordForPasswordChange(registeredMobileNumber)
                .collect {
                    _otpSent.value = it
                    // A Failure or Success(false) means no code went out, so the countdown stops
                    // and 0 is published to allow a resend at once.
                    if (it is Failure || (it is Success && !it.data)) {
                        otpTickerJob?.cancel()
                        otpTicker?.cancel()
                        otpReEnableTimeInFuture = -1
                        _resendOtpDelay.value = 0
                    }
                    // This cancel() targets the coroutine started by launch, so collection ends at
                    // the first non-Loading result.
                    if (it !is Loading) {
                        cancel()
                    }
                }
        }
    }

    @ExperimentalCoroutinesApi
    internal fun CoroutineScope.startOtpDelay() {
        launch {
            // With an initial delay of 0, the ticker fires at once and then every 1000 ms in this
            // coroutine's context.
            otpTicker = ticker(1000, 0, coroutineContext)
            // Rounded down to full seconds
            otpReEnableTimeInFuture =
                (System.currentTimeMillis() + OTP_RESEND_DELAY_MILLIS) / 1000 * 1000

            for (tick in otpTicker!!) {
                val currentTimeInMillis = System.currentTimeMillis()
                // Once the target is reached, this publishes 0, clears the marker, and stops both
                // the ticker and this coroutine.
                if (otpReEnableTimeInFuture <= currentTimeInMillis) {
                    _resendOtpDelay.value = 0
                    otpReEnableTimeInFuture = -1
                    otpTicker?.cancel()
                    cancel()
                } else {
                    // For example, a target of 70,000 and a current time of 12,300 leave 57,700,
                    // which is published as 57,000.
                    _resendOtpDelay.value =
                        (otpReEnableTimeInFuture - currentTimeInMillis) / 1000 * 1000
                }
            }
        }
    }

    internal fun CoroutineScope.storePassword(
        password: String,
        storePasswordLiveData: MutableLiveData<Resource<DealerProfile>>
    ) {
        launch {
            profileRepository.changePassword(password).collect {
                // The caller supplies and owns this LiveData, and every emitted resource is
                // forwarded to it.
                storePasswordLiveData.value = it
            }
        }
    }

    internal fun CoroutineScope.verifyOTP(
        otpCode: String
    ) {
        launch {
            // The !! throws NullPointerException when no mobile number is stored.
            appSettings.userMobileNumber.first()!!.run {
                // In the internal flavour the internal test account is verified locally against the test code
                val mobileNumberFlow =
                    if (TestBoardingValue.isInternalFlavor && this == INTERNAL_PHONE_NUMBER) {
                        flow {
                            emit(Loading(null))
                            // Waits a random 200 to 1999 ms, since the upper bound of nextLong is
                            // exclusive, before reporting whether the code matched.
                            delay(Random.nextLong(200, 2000))
                            emit(Success(otpCode == INTERNAL_TEST_OTP))
                        }
                    } else {
                        profileRepository.verifyPhoneNumber(this, otpCode)
                    }

                mobileNumberFlow.collect {
                    // Failure and Loading are rebuilt as new instances, and Success passes through
                    // unchanged.
                    _otpMatched.value = when (it) {
                        is Failure -> Failure(it.failureType)
                        is Loading -> Loading(null)
                        is Success -> it
                    }
                }
            }
        }
    }
}
