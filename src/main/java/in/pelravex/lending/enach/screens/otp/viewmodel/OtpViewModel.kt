/*
 * Drives the OTP screen. startTimer runs a 30-second countdown that writes the time left to
 * remaining every second, and at the end clears it and sets enabled so a resend can be offered.
 * resendOtp restarts that countdown before its request, and the answer lands in resent. verifyOtp
 * returns a new LiveData on each call, and onCleared stops the timer.
 */
package `in`.pelravex.lending.enach.screens.otp.viewmodel

import android.os.CountDownTimer
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.enach.di.NachComponentImpl
import `in`.pelravex.lending.hybrid.api.DataResult
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The mandate's OTP: checking it, and resending it once the 30-second countdown ends.
 */
class OtpViewModel : ViewModel() {

    private val repo = NachComponentImpl.repository()

    private val remaining = MutableLiveData<String>()
    private val enabled = MutableLiveData(false)
    private val resent = MutableLiveData<DataResult<Message>>()
    private var timer: CountDownTimer? = null

    fun timeRemaining(): LiveData<String> = remaining

    fun resendEnabled(): LiveData<Boolean> = enabled

    fun resendResult(): LiveData<DataResult<Message>> = resent

    fun startTimer() {
        // Cancels any running countdown so that two timers never write to the same LiveData.
        timer?.cancel()
        enabled.value = false
        timer = object : CountDownTimer(RESEND_WAIT_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 25,400 ms left gives 25 s, which shows as "00:25".
                val seconds = millisUntilFinished / 1000
                remaining.value = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                // The empty string clears the countdown text once resend becomes possible.
                remaining.value = ""
                enabled.value = true
            }
        }.start()
    }

    /**
     * KEYCODE_0 to KEYCODE_9 are consecutive codes, so the range holds for the digit keys alone.
     */
    fun isDigitKey(keyCode: Int): Boolean = keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9

    fun verifyOtp(otp: String): LiveData<DataResult<Message>> = liveData { emit(repo.verifyOtp(otp)) }

    /** Sends the OTP again; resendResult gets the answer, and the countdown starts over. */
    fun resendOtp() {
        // The countdown restarts and disables resend before the request goes out, so a second tap
        // cannot send again at once.
        startTimer()
        viewModelScope.launch { resent.value = repo.sendOtp() }
    }

    override fun onCleared() {
        timer?.cancel()
    }

    companion object {
        private const val RESEND_WAIT_MS = 30_000L
    }
}
