/*
 * Drives the change-phone-number screen. On creation it loads the stored mobile number. It then
 * requests a one-time code for the new number while running a 60-second resend countdown, and
 * verifies the code before storing the number and reloading the profile. Results reach the UI only
 * through LiveData. The countdown state (otpTicker, otpTickerJob, otpReEnableTimeInFuture) is
 * reset both by the ticker itself and by a failed code request. Each public action cancels its
 * previous job first, so only the newest request writes its LiveData.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OneTimePasswordInfo
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.userMobileNumber
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ChangePhoneNumberViewModel(
    private val appSettings: AppSettings,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    companion object {
        private val OTP_RESEND_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(60)
    }

    private var otpTicker: ReceiveChannel<Unit>? = null
    private var otpTickerJob: Job? = null
    /**
     * -1 means no countdown is running; any other value is an epoch time in milliseconds, rounded
     * down to a whole second.
     */
    private var otpReEnableTimeInFuture: Long = -1
    private val _phoneNumber = MutableLiveData<String>()
    private val _resendOtpDelay = MutableLiveData<Long>()
    private val _otpInfo = MutableLiveData<Resource<OneTimePasswordInfo>>()
    private val _storePhoneNumber = MutableLiveData<Resource<DealerProfile>>()
    private var requestOtpJob: Job? = null
    private var storePhoneNumberJob: Job? = null

    val phoneNumber: LiveData<String> = _phoneNumber
    val otpInfo: LiveData<Resource<OneTimePasswordInfo>> = _otpInfo
    val storePhoneNumber: LiveData<Resource<DealerProfile>> = _storePhoneNumber
    val resendOtpDelay: LiveData<Long> = _resendOtpDelay

    init {
        viewModelScope.launch {
            // first() reads only the current stored value once. A null number makes requireNotNull
            // throw inside this launched coroutine.
            val phoneNumber = appSettings.userMobileNumber.first()
            requireNotNull(phoneNumber) {
                "profilePhoneNumber is null."
            }
            _phoneNumber.value = phoneNumber
        }
    }

    /**
     * Starts the resend countdown and requests a one-time code for the new number, as the
     * alternate-number flow does. A failed request, or one that sent no code, ends the countdown.
     */
    fun startOtpDelay(number: String) {
        // Stops any running countdown before a new one starts, so two tickers never write
        // _resendOtpDelay at the same time.
        otpTickerJob?.cancel()
        otpTicker?.cancel()
        startOtpDelay()
        requestOtpJob?.cancel()
        requestOtpJob = viewModelScope.launch {
            profileRepository.requestOneTimePasswordForBoarding(number).collect {
                _otpInfo.value = it
                // && binds tighter than ||, so this reads as Failure, or Success with no code
                // sent. Publishing 0 lets the user request a code again at once.
                if (it is Failure || it is Success && !it.data.isOneTimePasswordSent) {
                    otpTickerJob?.cancel()
                    otpTicker?.cancel()
                    otpReEnableTimeInFuture = -1
                    _resendOtpDelay.value = 0L
                }
                // cancel() here cancels the launched coroutine, so collection stops after the
                // first non-Loading result.
                if (it !is Loading) cancel()
            }
        }
    }

    /**
     * Checks the code sent to the new number; a matching code stores the number as the user's and
     * reloads the profile. A code that does not match ends as a RETRY failure.
     */
    fun changePhoneNumber(phoneNumber: String, otp: String) {
        storePhoneNumberJob?.cancel()
        storePhoneNumberJob = viewModelScope.launch {
            profileRepository.verifyPhoneNumber(phoneNumber, otp).collect { verified ->
                when {
                    verified is Loading -> _storePhoneNumber.value = Loading()
                    verified is Failure -> _storePhoneNumber.value = verified
                    // The cast is reached only when the result is neither Loading nor Failure. A
                    // false result means the code did not match.
                    !(verified as Success).data -> _storePhoneNumber.value = Failure(FailureType.RETRY)
                    else -> {
                        // The new number is saved before the profile reload starts, so the reload
                        // runs after the save.
                        appSettings.setUserMobileNumber(phoneNumber)
                        profileRepository.getProfile().collect {
                            _storePhoneNumber.value = it
                            // This cancels the whole storePhoneNumberJob, which also ends the
                            // outer verifyPhoneNumber collection.
                            if (it !is Loading) cancel()
                        }
                    }
                }
            }
        }
    }

    private fun startOtpDelay() {
        otpTickerJob = viewModelScope.launch {
            // With an initial delay of 0 the first tick arrives at once and then one per second.
            // Passing coroutineContext ties the channel to this job.
            otpTicker = ticker(1000L, 0L, coroutineContext)
            // Resend becomes possible again at this time, rounded down to whole seconds
            otpReEnableTimeInFuture = (System.currentTimeMillis() + OTP_RESEND_DELAY_MILLIS) / 1000 * 1000
            for (tick in otpTicker!!) {
                val currentTimeMillis = System.currentTimeMillis()
                if (otpReEnableTimeInFuture <= currentTimeMillis) {
                    _resendOtpDelay.value = 0L
                    otpReEnableTimeInFuture = -1
                    otpTicker?.cancel()
                    cancel()
                } else {
                    // Example: with a target of 5,060,000 and a current time of 5,000,600, the gap
                    // is 59,400 ms, which is published as 59,000.
                    _resendOtpDelay.value = (otpReEnableTimeInFuture - currentTimeMillis) / 1000 * 1000
                }
            }
        }
    }
}
