package `in`.pelravex.bankconnect.screens.validcredentialbanking.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.socket.client.IO
import io.socket.client.Socket
import `in`.pelravex.bankconnect.prefs.BankPreferences
import `in`.pelravex.bankconnect.response.BankInfo
import `in`.pelravex.bankconnect.screens.securityverify.viewmodel.SecurityVerifyEvent
import `in`.pelravex.bankconnect.utils.VerificationStep
import `in`.pelravex.lending.hybrid.api.LendingServerSettings
import `in`.pelravex.lending.hybrid.utils.getBASE_URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.net.URI
import java.net.URLEncoder

/**
 * The net-banking flow of one bank: a Socket.IO session with the lending backend (its host follows
 * pelravex.lending.baseUrl, as BankApiClient's), opened for the session's link and the bank. What
 * the bank asks for (captcha, OTP, security question, the account) arrives as an event whose first
 * argument is its prompt, and is handed on as a SecurityVerifyEvent; the answers go back through
 * socket.emit.
 */
class NetBankingRepository(
    private val preferences: BankPreferences,
    val bankType: String?,
    val title: String?,
    val bankInfo: BankInfo
) {

    private val verificationEventsMutable = MutableLiveData<SecurityVerifyEvent>()
    val verificationEvents: LiveData<SecurityVerifyEvent> = verificationEventsMutable

    /** Null until the session is opened; the ViewModel's sends do nothing before that. */
    @Volatile
    var socket: Socket? = null
        private set

    init {
        CoroutineScope(Dispatchers.IO).launch { socket = openSession() }
    }

    private suspend fun openSession(): Socket {
        val host = URI(LendingServerSettings.baseUrl ?: getBASE_URL("PROD")).resolve("/").toString()
        val options = IO.Options().apply {
            query = "link_id=" + encode(preferences.linkId.first()) +
                    "&bank_name=" + encode(bankInfo.name) +
                    (bankType?.let { "&bank_type=" + encode(it) } ?: "")
            extraHeaders = mapOf("x-api-key" to listOf(preferences.apiKey.first()))
        }
        return IO.socket(host, options).apply {
            REQUEST_EVENTS.forEach { (event, step) ->
                on(event) { args ->
                    verificationEventsMutable.postValue(
                        SecurityVerifyEvent(step, args.firstOrNull()?.toString() ?: "")
                    )
                }
            }
            connect()
        }
    }

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    companion object {
        /** The bank's requests, by event name, each answered by the ViewModel's "<x>SendEvent". */
        private val REQUEST_EVENTS = mapOf(
            "captchaRequestEvent" to VerificationStep.CAPTCHA,
            "otpRequestEvent" to VerificationStep.OTP,
            "securityQuestionRequestEvent" to VerificationStep.SECURITY,
            "accountNumberRequestEvent" to VerificationStep.BANK_ACCOUNT
        )
    }
}
