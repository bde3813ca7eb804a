package `in`.pelravex.lending.onboarding.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * A BroadcastReceiver that listens to OTP messages.
 * Sends the code of any retrieved message
 * as a local broadcast.
 */
class PelraVexOtpReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // The status extra may be absent. A null status code matches no branch, so nothing is
            // sent.
            val status = (extras?.get(SmsRetriever.EXTRA_STATUS)) as Status?

            val statusCode = status?.statusCode

            // Only SUCCESS is handled; any other status is ignored.
            when (statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = (extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE)) as String?
                    // Extract the one-time code from the message and
                    // send it on as a local broadcast.
                    message?.replace("<#> Your PelraVex Lending verification code is ", "")
                        ?.split("\n")
                        ?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()
                        ?.get(0)?.let {
                            // The code is the first line left after removing the fixed prefix. For
                            // example, the prefix followed by "482913\n..." sends "482913". If the
                            // prefix is missing, the whole first line is sent.
                            val localBroadcastManager =
                                LocalBroadcastManager.getInstance(context)
                            // Listeners must register for this action and read the code from
                            // "bundle-extra-otp-message".
                            val localIntent = Intent("intent-action-otp-received")
                            localIntent.putExtra(
                                "bundle-extra-otp-message",
                                it
                            )
                            localBroadcastManager.sendBroadcast(localIntent)
                        }
                }
            }
        }
    }
}
