package `in`.pelravex.lending.esign.screens.otp.viewmodel

import android.location.Location
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.esign.di.SignComponentImpl
import `in`.pelravex.lending.esign.service.LocationService
import `in`.pelravex.lending.hybrid.api.DataResult
import java.util.Locale

/**
 * The agreement's OTP: the customer's phone, sending and checking the OTP (a resend is allowed
 * once the 30-second countdown ends), then signing with the last location heard.
 */
class PelraVexPhoneOtpViewModel : ViewModel() {

    private val repo = SignComponentImpl.repository()

    private val timeRemaining = MutableLiveData<String>()
    private val resendEnabled = MutableLiveData<Boolean>()
    private var timer: CountDownTimer? = null
    private var location: Location? = null

    fun getUserDetails(): LiveData<DataResult<*>> = liveData { emit(repo.getUserDetails()) }

    fun getCurrentModuleInfo(): LiveData<DataResult<*>> = liveData { emit(repo.fetchModuleData()) }

    fun getTimeRemaining(): LiveData<String> = timeRemaining

    fun isResendEnabled(): LiveData<Boolean> = resendEnabled

    /** Before the first OTP is asked for, a send is allowed. */
    fun onViewInitialized() {
        timer?.cancel()
        timeRemaining.value = ""
        resendEnabled.value = true
    }

    /** Starts the countdown before the next resend. */
    fun onResendOtp() {
        timer?.cancel()
        resendEnabled.value = false
        timer = object : CountDownTimer(RESEND_WAIT_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                timeRemaining.value = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                timeRemaining.value = ""
                resendEnabled.value = true
            }
        }.start()
    }

    fun sendOtp(): LiveData<DataResult<*>> = liveData { emit(repo.sendOtp()) }

    fun verifyOtp(mobile: String, otp: String): LiveData<DataResult<*>> =
        liveData { emit(repo.verifyOtp(mobile, otp)) }

    fun updateLocation(location: Location) {
        this.location = location
    }

    fun submitAgreement(): LiveData<DataResult<*>> = liveData { emit(repo.signAgreement(location ?: LocationService.lastLocation)) }

    /** The journey reached disbursal: the loan is approved. */
    fun onDisbursalModule() {
        CoreApp.coreComponent.pref().setLoanApproved(true)
    }

    override fun onCleared() {
        timer?.cancel()
    }

    companion object {
        private const val RESEND_WAIT_MS = 30_000L
    }
}
