package com.velvinor.partner.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.OneTimePasswordInfo
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.userMobileNumber
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ChangePhoneNumberViewModel(
    private val appSettings: AppSettings
) : ViewModel() {

    companion object {
        private val OTP_RESEND_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(60)
    }

    private var otpTicker: ReceiveChannel<Unit>? = null
    private var otpTickerJob: Job? = null
    /**
     * -1 means no resend countdown is running. It is set back to -1 once the delay has passed.
     */
    private var otpReEnableTimeInFuture: Long = -1
    private val _phoneNumber = MutableLiveData<String>()
    private val _resendOtpDelay = MutableLiveData<Long>()
    private val _otpInfo = MutableLiveData<Resource<OneTimePasswordInfo>>()
    private val _storePhoneNumber = MutableLiveData<Resource<DealerProfile>>()

    init {
        viewModelScope.launch {
            val phoneNumber = appSettings.userMobileNumber.first()
            // A missing stored number throws inside this coroutine, so _phoneNumber is never set.
            requireNotNull(phoneNumber) {
                "profilePhoneNumber is null."
            }
            _phoneNumber.value = phoneNumber
        }
    }

    private fun startOtpDelay() {
        otpTickerJob = viewModelScope.launch {
            // Zero initial delay makes the first tick arrive at once, so the remaining time shows
            // without waiting a second.
            otpTicker = ticker(1000L, 0L, coroutineContext)
            // Resend becomes possible again at this time, rounded down to whole seconds
            otpReEnableTimeInFuture = (System.currentTimeMillis() + OTP_RESEND_DELAY_MILLIS) / 1000 * 1000
            for (tick in otpTicker!!) {
                val currentTimeMillis = System.currentTimeMillis()
                if (otpReEnableTimeInFuture <= currentTimeMillis) {
                    _resendOtpDelay.value = 0L
                    otpReEnableTimeInFuture = -1
                    otpTicker?.cancel()
                    // Cancels this launched job itself, which ends the loop over the ticker.
                    cancel()
                } else {
                    // Remaining time is rounded down to whole seconds. For example, 59,400 ms left
                    // gives 59,000.
                    _resendOtpDelay.value = (otpReEnableTimeInFuture - currentTimeMillis) / 1000 * 1000
                }
            }
        }
    }
}
