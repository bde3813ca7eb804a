/*
 * Backs the profile edit screen: it loads the dealer profile, edits name, GSTIN, company, email
 * and image, and adds, removes or updates extra contact numbers after OTP verification. Long-lived
 * state is published through LiveData, and each one-off action returns its own fresh LiveData. The
 * phone flow runs in order: setPhoneNumber, then requestOtpCode, which starts a resend countdown
 * and an OTP request, then verifyPhoneNumber, then addAdditionalNumber or updateNumber. Changing
 * the number, or a failed OTP request, resets the OTP state and the countdown.
 */
package com.velvinor.partner.profile

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.DealerProfileUpdate
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OneTimePasswordInfo
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.ReplaceDealerImage
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.profile.model.AlternateNumberItem
import com.velvinor.partner.profile.model.PrimaryNumberItem
import com.velvinor.partner.profile.model.UserNumberItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class EditProfileViewModel(private val profileRepository: ProfileRepository) : ViewModel() {

    companion object {
        /**
         * 60 seconds, or 60000 ms, before another OTP may be requested.
         */
        private val OTP_RESEND_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(60)
    }

    private var loadProfileJob: Job? = null
    private val _profile = MutableLiveData<Resource<DealerProfile>>()

    private val _allContacts = MutableLiveData<List<UserNumberItem>>()

    /**
     * Stays at -1 until setVerifiedNumbers stores the contact that updateNumber later sends.
     */
    var contactId = -1
    var phoneNumber: String? = null
    /**
     * Holds the code only after the repository confirmed it. It is cleared by a new OTP request or
     * a number change.
     */
    var verifiedOtp: String? = null
    var isAdditionalNumberChanged = false
    var profileNewImageUri: Uri? = null

    val _verifyPhoneNumber = MutableLiveData<Resource<NumberVerificationResult>>()
    private var checkOtpJob: Job? = null

    private val _resendOtpDelay = MutableLiveData<Long>()
    /**
     * Epoch millis at which resend is allowed again, rounded down to a whole second, or -1 while
     * no countdown runs.
     */
    private var otpReEnableTimeInFuture = -1L

    private var otpTicker: ReceiveChannel<Unit>? = null
    private var otpTickerJob: Job? = null

    private val _otpInfo = MutableLiveData<Resource<OneTimePasswordInfo>>()
    private var requestOtpJob: Job? = null


    init {
        loadProfile()
    }


    fun getProfile(): LiveData<Resource<DealerProfile>> = _profile

    fun getAllContacts(): LiveData<List<UserNumberItem>> = _allContacts

    fun getPhoneNumberValidationState(): LiveData<Resource<NumberVerificationResult>> =
        _verifyPhoneNumber

    fun getOtpReEnableTimer(): LiveData<Long> = _resendOtpDelay

    fun getOtpInfo(): LiveData<Resource<OneTimePasswordInfo>> = _otpInfo

    /**
     * Cancels any earlier collection so only the latest flow writes. On every Success it also
     * rebuilds the contact list: primary entries become PrimaryNumberItem and the others become
     * AlternateNumberItem, which carries the verified flag.
     */
    fun loadProfile() {
        loadProfileJob?.cancel()
        loadProfileJob = viewModelScope.launch {
            profileRepository.getProfile().collect { resource ->
                _profile.value = resource
                if (resource is Success) {
                    _allContacts.value = resource.data.userContacts.map {
                        if (it.isPrimary) {
                            PrimaryNumberItem(it.contactNumber, it.isPrimary, it.contactId)
                        } else {
                            AlternateNumberItem(it.contactNumber, it.isVerified, it.contactId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call returns a new LiveData fed by postValue, so the caller must observe the returned
     * instance.
     */
    fun onRemoveClicked(contactId: Int): LiveData<Resource<Unit>> =
        MutableLiveData<Resource<Unit>>().also { response ->
            viewModelScope.launch {
                profileRepository.deleteAdditionalNumber(contactId)
                    .collect {
                        response.postValue(it)
                    }
            }
        }

    fun setVerifiedNumbers(isAdditionalNumberChanged: Boolean, contactId: Int) {
        this.contactId = contactId
        this.isAdditionalNumberChanged = isAdditionalNumberChanged

    }

    /**
     * Needs a Success in _otpInfo. Without one it returns after publishing Loading. The result
     * pairs the registration flag from the OTP request with the OTP validity. Collection stops at
     * the first non-Loading value.
     */
    fun verifyPhoneNumber(optCode: String) {
        checkOtpJob?.cancel()
        _verifyPhoneNumber.value = Loading()
        val otpResource = _otpInfo.value
        if (otpResource !is Success) return
        val otpInfo = otpResource.data
        checkOtpJob = viewModelScope.launch {
            profileRepository.verifyPhoneNumber(phoneNumber!!, optCode)
                .collect {
                    _verifyPhoneNumber.value = when (it) {
                        is Failure -> Failure(it.failureType)
                        is Loading -> Loading()
                        is Success -> {
                            if (it.data) {
                                verifiedOtp = optCode
                            }
                            Success(NumberVerificationResult(otpInfo.isNumberRegistered, it.data))
                        }
                    }
                    if (it !is Loading) cancel()
                }
        }
    }

    /**
     * Requires phoneNumber to be set, because it is read with !!.
     */
    fun addAdditionalNumber(): LiveData<Resource<Int?>> =
        MutableLiveData<Resource<Int?>>().also { response ->

            viewModelScope.launch {
                profileRepository.addAdditionalNumber(phoneNumber!!).collect {
                    response.postValue(it)
                }
            }
        }

    /**
     * Stops the ticker and publishes 0, which is the same value the countdown sends when it
     * expires.
     */
    fun cancelOtpDelay() {
        otpTickerJob?.cancel()
        otpTicker?.cancel()
        otpReEnableTimeInFuture = -1L
        _resendOtpDelay.value = 0L
    }

    fun updateNumber(): LiveData<Resource<Unit>> =
        MutableLiveData<Resource<Unit>>().also { response ->
            viewModelScope.launch {
                profileRepository.updateAdditionalNumber(contactId)
                    .collect {
                        response.postValue(it)
                    }
            }
        }

    /**
     * Throws IllegalArgumentException when no number is set. It restarts both the countdown and
     * the OTP request, and cancels any previous runs first.
     */
    internal fun requestOtpCode() {
        require(phoneNumber != null) { "Can't request otp without phone number." }
        verifiedOtp = null
        _verifyPhoneNumber.value = null
        otpTickerJob?.cancel()
        otpTicker?.cancel()
        otpTickerJob = viewModelScope.launch {
            // With delay 1000 ms and initial delay 0, it ticks at once and then every second.
            otpTicker = ticker(1000L, 0L, coroutineContext)
            // Resend becomes possible after the delay, rounded down to whole seconds
            otpReEnableTimeInFuture =
                (System.currentTimeMillis() + OTP_RESEND_DELAY_MILLIS) / 1000 * 1000

            // Example: now 12,345,678 gives a target of 12,405,000. The first tick publishes
            // 59,322 rounded down to 59,000, and the last tick past the target publishes 0 and
            // ends the loop.
            for (unit in otpTicker!!) {
                val currentTimeMillis = System.currentTimeMillis()
                if (otpReEnableTimeInFuture <= currentTimeMillis) {
                    _resendOtpDelay.value = 0
                    otpReEnableTimeInFuture = -1L
                    otpTicker?.cancel()
                    cancel()
                } else {
                    _resendOtpDelay.value =
                        (otpReEnableTimeInFuture - currentTimeMillis) / 1000 * 1000

                }
            }
        }
        requestOtpJob?.cancel()
        requestOtpJob = viewModelScope.launch {
            profileRepository.requestOneTimePasswordForBoarding(phoneNumber!!).collect {
                _otpInfo.value = it
                // A failed request, or one that reports no OTP was sent, clears the countdown so
                // resend is available at once.
                if (it is Failure ||
                    it is Success && !it.data.isOneTimePasswordSent
                ) {
                    cancelOtpDelay()
                }
                // This cancels the launched coroutine, so the flow is collected only until its
                // first final result.
                if (it !is Loading) {
                    cancel()
                }
            }
        }
    }

    internal fun setPhoneNumber(number: String?) {
        // Setting the same number again keeps the current OTP state and countdown.
        if (phoneNumber != number) {
            _otpInfo.value = null
            _verifyPhoneNumber.value = null
            verifiedOtp = null
            cancelOtpDelay()
        }
        phoneNumber = number
    }

    /**
     * Requires a loaded profile and throws otherwise. A null stored GSTIN counts as empty.
     * Example: stored null with input "  " gives false; stored "ABC" with input "ABD" gives true.
     */
    internal fun isDifferentGSTIN(gstin: String): Boolean {
        val profile = _profile.value
        require(profile is Success) { "No profile loaded yet." }
        val profileGstin = profile.data.gstin
        if (profileGstin == null && gstin.isBlank()) return false
        return profileGstin.orEmpty() != gstin
    }

    internal fun isDifferentUserName(name: String): Boolean {
        val profile = _profile.value
        require(profile is Success) { "No profile loaded yet." }
        return profile.data.userName != name
    }

    /**
     * Company and email are always sent. The user name is sent only when it changed and is not
     * blank, the GSTIN only when it changed, and the image only if a new Uri was chosen. Both
     * checks throw if the profile is not loaded.
     */
    fun storeProfile(
        userName: String,
        gstin: String,
        companyName: String,
        emailId: String
    ): LiveData<Resource<DealerProfile>> {
        return MutableLiveData<Resource<DealerProfile>>().also { liveData ->
            viewModelScope.launch {
                profileRepository
                    .editProfile(
                        DealerProfileUpdate(

                            companyName = companyName,
                            userName = userName.takeIf { isDifferentUserName(userName) && userName.isNotBlank() },
                            email = emailId,
                            imageUpdate = profileNewImageUri?.let { ReplaceDealerImage(it) },
                            gstin = gstin.takeIf { isDifferentGSTIN(it) }
                        )
                    ).collect {
                        liveData.value = it
                    }
            }
        }
    }

    /**
     * Forwards loading and failure unchanged and maps success to the name of the returned record.
     */
    fun verifyGstin(gstin: String): LiveData<Resource<String>> =
        MutableLiveData<Resource<String>>().also { liveData ->
            viewModelScope.launch {
                profileRepository.getAddressByGstin(gstin).collect { resource ->
                    liveData.value = when (resource) {
                        is Failure -> Failure(resource.failureType)
                        is Loading -> Loading()
                        is Success -> Success(resource.data.name)
                    }
                }
            }
        }

    data class NumberVerificationResult(
        val isNumberRegistered: Boolean,
        val isValidOtp: Boolean,
    )
}
