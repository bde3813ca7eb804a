/*
 * Drives a partner boarding flow: a phone number gets a one-time password with a resend countdown,
 * the code is checked, and the user then logs in or looks up a GSTIN address and signs up. Each
 * operation cancels its previous job of the same kind, launches a new one in viewModelScope and
 * collects a Resource flow into LiveData, most of them stopping after the first non-Loading value.
 * The phone number is shared state: it must be set before any request, and changing it clears
 * everything derived from it. On the internal flavor, one fixed test number swaps repository calls
 * for canned flows or a password login.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.boarding.debug.TestBoardingValue
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.GstinAddress
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OneTimePasswordInfo
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.SignUpUserInformation
import com.velvinor.partner.domain.Success
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BoardingViewModel(
    val appSettings: AppSettings,
    val profileRepository: ProfileRepository,
) : ViewModel() {
    companion object {
        /**
         * Sixty seconds, i.e. 60,000 ms, before another code may be requested.
         */
        val OTP_RESEND_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(60)
    }

    /**
     * Assigning a different number discards GSTIN, OTP and verification results tied to the old
     * one and stops the countdown; assigning the same value changes nothing.
     */
    internal var phoneNumber: String? = null
        set(value) {
            if (field != value) {
                companyName = null
                _gstinAddress.value = null
                verifiedGstin = null
                sentGstin = null
                _otpInfo.value = null
                _verifyPhoneNumber.value = null
                verifiedOtp = null
                sentOtp = null
                cancelOtpDelay()
            }
            field = value
        }

    var companyName: String? = null

    /**
     * A change invalidates any OTP response already produced, because the canned test response
     * reads this flag when it is built.
     */
    internal var debugTreatTestAsOldUser = true
        set(value) {
            if (field != value) {
                _otpInfo.value = null
                _verifyPhoneNumber.value = null
                verifiedOtp = null
                sentOtp = null
                cancelOtpDelay()
            }
            field = value
        }

    /**
     * The verified values are set only by a successful check; the sent values are cleared together
     * with them.
     */
    internal var verifiedOtp: String? = null
    internal var sentOtp: String? = null
    internal var verifiedGstin: String? = null
    internal var sentGstin: String? = null
    /**
     * -1 means no countdown is running; otherwise an epoch time in milliseconds rounded down to a
     * whole second.
     */
    private var otpReEnableTimeInFuture = -1L
    private var otpTickerJob: Job? = null
    private var otpTicker: ReceiveChannel<Unit>? = null
    private var requestOtpJob: Job? = null
    private var checkOtpJob: Job? = null
    private var loginJob: Job? = null
    private var signUpJob: Job? = null
    internal var verifyGstinJob: Job? = null

    /**
     * Writable backing fields are internal so code in the module can reset them; observers get the
     * read-only views below.
     */
    internal val _gstinAddress = MutableLiveData<Resource<GstinAddress>>()
    val gstinAddress: LiveData<Resource<GstinAddress>>
        get() = _gstinAddress

    internal val _verifyPhoneNumber = MutableLiveData<Resource<NumberVerificationResult>>()
    val numberVerificationResult: LiveData<Resource<NumberVerificationResult>>
        get() = _verifyPhoneNumber

    internal val _resendOtpDelay = MutableLiveData<Long>()
    val resendOtpDelay: LiveData<Long>
        get() = _resendOtpDelay

    internal val _otpInfo = MutableLiveData<Resource<OneTimePasswordInfo>>()
    val otpInfo: LiveData<Resource<OneTimePasswordInfo>>
        get() = _otpInfo

    /**
     * Resetting the delay to 0 tells observers that a resend is allowed again.
     */
    fun cancelOtpDelay() {
        otpTickerJob?.cancel()
        otpTicker?.cancel()
        otpReEnableTimeInFuture = -1
        _resendOtpDelay.value = 0
    }

    internal fun requestOtpCode() {
        // Throws IllegalArgumentException when no number is set.
        require(phoneNumber != null) { "Can't request otp without phone number." }
        _verifyPhoneNumber.value = null
        verifiedOtp = null
        sentOtp = null

        otpTickerJob?.cancel()
        otpTicker?.cancel()
        // Counts the resend delay down once per second until it has passed.
        otpTickerJob = viewModelScope.launch {
            // Ticks every 1000 ms starting at once, bound to this job's context so cancelling the
            // job also stops the ticks.
            otpTicker = ticker(1000, 0, coroutineContext)
            // Rounds down to the second, e.g. now 1,000,500 + 60,000 = 1,060,500 becomes
            // 1,060,000.
            otpReEnableTimeInFuture =
                (System.currentTimeMillis() + OTP_RESEND_DELAY_MILLIS).div(1000).times(1000)
            for (it in otpTicker!!) {
                val millisTillNow = System.currentTimeMillis()
                // Once the target has passed, publish 0, mark no countdown and cancel this
                // coroutine, which ends the loop.
                if (otpReEnableTimeInFuture <= millisTillNow) {
                    _resendOtpDelay.value = 0
                    otpReEnableTimeInFuture = -1L
                    otpTicker?.cancel()
                    cancel()
                } else {
                    // Remaining time rounded down to whole seconds, e.g. 1,060,000 − 1,001,200 =
                    // 58,800 gives 58,000.
                    val newDelay = (otpReEnableTimeInFuture - millisTillNow)
                        .div(1000)
                        .times(1000)
                    _resendOtpDelay.value = newDelay
                }
            }
        }
        requestOtpJob?.cancel()
        requestOtpJob = viewModelScope.launch {
            val phoneNumber = phoneNumber!!
            val result = when {
                // For the test number, emit Loading, wait 200–2000 ms, then report a sent code
                // whose registration flag comes from debugTreatTestAsOldUser.
                TestBoardingValue.isInternalFlavor &&
                        phoneNumber == "5550100123" -> {
                    val resourceFlow = flow<Resource<OneTimePasswordInfo>> {
                        emit(Loading(null))
                        delay(Random.nextLong(200, 2000))
                        emit(Success(object : OneTimePasswordInfo {
                            private val numberRegistered = debugTreatTestAsOldUser

                            override val isNumberRegistered = numberRegistered

                            override val isOneTimePasswordSent = true
                        }))
                    }
                    resourceFlow
                }
                else -> profileRepository.requestOneTimePasswordForBoarding(phoneNumber)
            }

            // A failure, or a success where no code was sent, stops the countdown so the user can
            // retry at once.
            result.collect {
                _otpInfo.value = it
                when (it) {
                    is Failure -> {
                        cancelOtpDelay()
                    }
                    is Success -> {
                        if (!it.data.isOneTimePasswordSent) {
                            cancelOtpDelay()
                        }
                    }
                    else -> { /* no action */
                    }
                }

                // Cancelling the collecting coroutine stops after the first final result even if
                // the flow would emit more.
                if (it !is Loading) {
                    cancel()
                }
            }
        }
    }

    /**
     * Runs in one coroutine, so activity is logged only after the boarding flag is written.
     */
    internal fun setBoardingDone() {
        viewModelScope.launch {
            appSettings.setBoardingDone(true)
            profileRepository.logUserActivity()
        }
    }

    /**
     * Results go to the caller's LiveData; the test number ignores otpCode and logs in with a
     * password instead.
     */
    fun loginWithOtp(
        otpCode: String,
        liveData: MutableLiveData<Resource<DealerProfile>>,
    ) {
        loginJob?.cancel()
        // Throws inside the coroutine if phoneNumber is null.
        loginJob = viewModelScope.launch {
            val phoneNumber = phoneNumber!!
            val resourceFlow = when {
                TestBoardingValue.isInternalFlavor &&
                        phoneNumber == "5550100123" ->
                    profileRepository.logInWithPassword(phoneNumber, "<TEST_ACCOUNT_PASSWORD>")
                else -> profileRepository.logInWithOtp(phoneNumber, otpCode)
            }
            resourceFlow.collect {
                liveData.value = it
                if (it !is Loading) {
                    cancel()
                }
            }
        }
    }

    /**
     * Collects until the first non-Loading result, then cancels, like the OTP login.
     */
    fun loginWithPassword(
        password: String,
        loginLiveData: MutableLiveData<Resource<DealerProfile>>,
    ) {
        loginJob?.cancel()
        loginJob = viewModelScope.launch {
            val phoneNumber = phoneNumber!!
            profileRepository
                .logInWithPassword(phoneNumber, password)
                .collect {
                    loginLiveData.value = it
                    if (it !is Loading) {
                        cancel()
                    }
                }
        }
    }

    /**
     * Unlike the login methods, this keeps collecting every emitted value until the flow
     * completes.
     */
    fun signUp(
        addressLane: String,
        town: String,
        subDistrict: String,
        district: String,
        state: String,
        pinCode: String,
        liveData: MutableLiveData<Resource<DealerProfile>>,
    ) {
        signUpJob?.cancel()
        signUpJob = viewModelScope.launch {
            when {
                TestBoardingValue.isInternalFlavor && phoneNumber == "5550100123" ->
                    profileRepository.logInWithPassword(phoneNumber!!, "<TEST_ACCOUNT_PASSWORD>")
                        .collect {
                            liveData.value = it
                        }
                else -> {
                    // companyName must already be set, as a successful verifyGstin does; a null
                    // value throws inside the coroutine.
                    profileRepository.signUp(
                        SignUpUserInformation(
                            companyName!!,
                            phoneNumber!!,
                            address = addressLane,
                            town = town,
                            subDistrict = subDistrict,
                            district = district,
                            state = state,
                            pinCode = pinCode,
                            gstin = verifiedGstin,
                            gstinAddress = gstinAddress.value?.let { it as? Success<GstinAddress> }?.data,
                        )
                    ).collect {
                        liveData.value = it
                    }
                }
            }
        }
    }

    fun verifyGstin(rawGstin: String) {
        // Spaces are removed before lookup and before storing, so "12 34" is sent and recorded as
        // "1234".
        val gstin = rawGstin.replace(" ", "")
        verifyGstinJob?.cancel()
        verifyGstinJob = viewModelScope.launch {
            val resourceFlow = when {
                // Only the test number combined with this one GSTIN gets the canned address; any
                // other GSTIN goes to the repository.
                TestBoardingValue.isInternalFlavor &&
                        phoneNumber == "5550100123" &&
                        gstin == "37ABACS2347C1ZN" ->
                    flow<Resource<GstinAddress>> {
                        emit(Loading(null))
                        delay(Random.nextLong(200, 2000))
                        emit(Success(TestBoardingValue.INTERNAL_TEST_GSTIN_ADDRESS))
                    }
                else -> profileRepository.getAddressByGstin(gstin)
            }
            resourceFlow.collect {
                _gstinAddress.value = it
                // Failures leave any earlier companyName and verifiedGstin unchanged.
                if (it is Success)  {
                    companyName = it.data.name
                    verifiedGstin = gstin
                }
            }
        }
    }

    fun verifyOtp(optCode: String) {
        // Throws unless the latest OTP request ended in Success.
        val otpInfo = (_otpInfo.value as Success).data
        verifyPhoneNumber(optCode, otpInfo)
    }

    /**
     * Merges the OTP check with the registration flag from the earlier OTP request into one
     * NumberVerificationResult.
     */
    internal fun verifyPhoneNumber(
        optCode: String,
        otpInfo: OneTimePasswordInfo,
    ) {
        checkOtpJob?.cancel()
        checkOtpJob = viewModelScope.launch {
            val phoneNumber = phoneNumber!!
            val resourceFlow = when {
                TestBoardingValue.isInternalFlavor &&
                        phoneNumber == "5550100123"
                -> flow<Resource<Boolean>> {
                    emit(Loading(null))
                    delay(Random.nextLong(200, 2000))
                    // The test number accepts only "1234".
                    emit(Success(optCode == "1234"))
                }
                else -> profileRepository.verifyPhoneNumber(phoneNumber, optCode)
            }

            resourceFlow.collect {
                _verifyPhoneNumber.value = when (it) {
                    is Failure -> Failure(it.failureType)
                    is Loading -> Loading(null)
                    is Success -> {
                        it.data.let { isValidOtp ->
                            if (isValidOtp) verifiedOtp = optCode
                            Success(NumberVerificationResult(otpInfo.isNumberRegistered, it.data))
                        }
                    }
                }
                if (it !is Loading) {
                    cancel()
                }
            }
        }
    }

    /**
     * Lets the caller choose between login, for a registered number, and sign-up, once the code is
     * known to be valid.
     */
    data class NumberVerificationResult(
        val isNumberRegistered: Boolean,
        val isValidOtp: Boolean,
    )
}
