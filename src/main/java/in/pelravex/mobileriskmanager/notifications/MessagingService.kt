/*
 * STAND-IN for the push handler of the device-risk SDK (see PelraVex.kt): the push commands of the
 * SDK's own service are not rebuilt, so no message is claimed as the SDK's (forwardToPelraVexSDK
 * answers false) and a message handed over anyway is dropped.
 */
package `in`.pelravex.mobileriskmanager.notifications

import android.content.Context

import androidx.annotation.Keep

import com.google.firebase.messaging.RemoteMessage

@Keep
class MessagingService {

    private var context: Context? = null

    fun attachContext(context: Context) {
        this.context = context
    }

    fun onMessageReceived(remoteMessage: RemoteMessage) = Unit

    companion object {
        @JvmStatic
        fun forwardToPelraVexSDK(data: Map<String, String>): Boolean = false
    }
}
