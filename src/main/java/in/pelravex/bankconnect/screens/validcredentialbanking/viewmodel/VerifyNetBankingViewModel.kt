package `in`.pelravex.bankconnect.screens.validcredentialbanking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import `in`.pelravex.bankconnect.response.DescriptionItem
import `in`.pelravex.bankconnect.screens.securityverify.viewmodel.SecurityVerifyEvent
import `in`.pelravex.bankconnect.screens.validcredentialbanking.repository.NetBankingRepository

import org.json.JSONObject

class VerifyNetBankingViewModel(private val netBankingRepository: NetBankingRepository) : ViewModel() {

    private val verificationEventMediatorLiveData =
        MediatorLiveData<SecurityVerifyEvent>()
    val verificationEventLiveData: LiveData<SecurityVerifyEvent> =
        verificationEventMediatorLiveData

    fun disconnectSocket() {
        netBankingRepository.socket?.close()
    }

    init {
        // The mediator must be declared above this block because initializers run in source order.
        // The source only forwards events while verificationEventLiveData has an active observer.
        verificationEventMediatorLiveData.addSource(netBankingRepository.verificationEvents) {
            verificationEventMediatorLiveData.value = it
        }
    }

    /**
     * Returns the index of the first selected item. Returns null when the list is empty or nothing
     * is selected, and ignores any later selected items.
     */
    fun getItemPosition(descriptionList: ArrayList<DescriptionItem>): Int? {
        return descriptionList.withIndex().filter { it.value.selected }.map { it.index }
            .firstOrNull()
    }

    fun getUpdatedPrevNetBankingItem(
        position: Int,
        descriptionList: ArrayList<DescriptionItem>
    ): DescriptionItem {
        // Clears selection on the list's own item and returns that same instance. An out-of-range
        // position throws.
        return descriptionList[position].apply {
            this.selected = false
        }
    }

    fun sendAccountNumberEvent(number: String) {
        // Sends a nested payload: {"account": {"account_number": number}}. Every send here does
        // nothing while socket is null.
        netBankingRepository.socket?.emit("accountNumberSendEvent",
            JSONObject().apply {
                put("account",  JSONObject().apply {
                    put(EVENT_PAYLOAD_KEY_ACCOUNT_NUMBER, number)
                })
            }
        )
    }

    fun sendCaptchaEvent(captcha: String) {
        netBankingRepository.socket?.emit("captchaSendEvent",
            JSONObject().apply {
                put(EVENT_PAYLOAD_KEY_CAPTCHA, captcha)
            }
        )
    }

    fun sendOtpEvent(otp: String) {
        netBankingRepository.socket?.emit("otpSendEvent",
            JSONObject().apply {
                put(EVENT_PAYLOAD_KEY_OTP, otp)
            }
        )
    }

    fun sendSecurityQuestionEvent(answer: String) {
        netBankingRepository.socket?.emit("securityQuestionSendEvent",
            JSONObject().apply {
                put(EVENT_PAYLOAD_KEY_SECURITY_ANSWER, answer)
            }
        )
    }

    companion object {
        private const val EVENT_PAYLOAD_KEY_ACCOUNT_NUMBER = "account_number"
        private const val EVENT_PAYLOAD_KEY_CAPTCHA = "captchaValue"
        private const val EVENT_PAYLOAD_KEY_OTP = "otp"
        private const val EVENT_PAYLOAD_KEY_SECURITY_ANSWER = "answer"
        private const val EVENT_PAYLOAD_KEY_ACCOUNT = "account"
    }
}
