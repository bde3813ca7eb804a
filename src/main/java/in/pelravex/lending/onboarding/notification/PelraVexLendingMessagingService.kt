/*
 * Turns incoming push messages into lending notifications, or hands them to a separate messaging
 * SDK. A caller passes each RemoteMessage to buildLendingNotification. It stores the context
 * weakly, then either gives the payload to the SDK or reads title, display_text and type, creates
 * the channel and posts the notification. The tap target comes from the
 * PelraVexLendingMessagingImpl registered through initLendingMessagingService. That call must come
 * before any message is handled locally, or getPendingIntent throws on the null interface.
 */
package `in`.pelravex.lending.onboarding.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.ocd.salesbee.R
import `in`.pelravex.mobileriskmanager.notifications.MessagingService
import java.lang.ref.WeakReference
import java.util.Random

@Keep
object PelraVexLendingMessagingService {
    private val TAG = PelraVexLendingMessagingService::class.java.simpleName

    /**
     * Supplies the PendingIntents for notification taps. It is null until
     * initLendingMessagingService runs.
     */
    private var lendingInterface: PelraVexLendingMessagingImpl? = null

    /**
     * Held weakly so the singleton does not keep an Activity or Service alive. It is empty until
     * buildLendingNotification stores a context, and the later steps for the same message read it
     * back from here.
     */
    private var mContext: WeakReference<Context> = WeakReference(null)

    private fun showNotification(
        title: String?,
        text: String?,
        mContentIntent: PendingIntent?
    ) {
        // Requires the context stored by buildLendingNotification to still be reachable, or the !!
        // throws. The channel id "PelraVex Lending" must match the id created in
        // getNotificationChannel.
        val mBuilder = NotificationCompat.Builder(mContext.get()!!, "PelraVex Lending")
        mBuilder.setContentTitle(title)
        mBuilder.setContentText(text)
        mBuilder.setAutoCancel(true)
        mBuilder.setContentIntent(mContentIntent)
        mBuilder.setSmallIcon(R.drawable.ic_pelravex_notification_icon)
        mBuilder.setColor(Color.parseColor("#00B87C"))
        mBuilder.setStyle(NotificationCompat.BigTextStyle())
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val mNotifyMgr =
            NotificationManagerCompat.from(mContext.get()!!)
        // Each notification gets a random id, so a new message normally adds a notification
        // instead of replacing the previous one.
        val id = Random().nextInt()
        mNotifyMgr.notify(id, mBuilder.build())
    }

    private fun getNotificationChannel(data: Map<String, String>) {
        val name: CharSequence = "PelraVex Lending"
        val description = data["display_text"]
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // The id and name are both "PelraVex Lending". Creating a channel that already exists only
        // updates its name and description, so running this on every message is harmless.
        val mChannel = NotificationChannel(name.toString(), name, importance)
        mChannel.description = description
        val notificationManager =
            mContext.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    private fun getPendingIntent(pageType: String?): PendingIntent {
        // Only "fcm-type-repayment" opens the repayment intent. General, credit, any other type
        // and a missing type (null) all get the general lending intent.
        return when (pageType) {
            "fcm-type-repayment" -> {
                lendingInterface!!.getRepayLendingIntent()
            }
            "fcm-type-general",
            "fcm-type-credit" -> {
                lendingInterface!!.getLendingIntent()
            }
            else -> {
                lendingInterface!!.getLendingIntent()
            }
        }
    }

    private fun parseDataPayload(data: Map<String, String>) {
        val title = data["title"]
        val displayText = data["display_text"]
        val type = data["type"]
        // Notification channels exist only from API 26. On older versions no channel is created
        // and NotificationCompat ignores the builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationChannel(data)
        }
        showNotification(
            title,
            displayText,
            getPendingIntent(type)
        )
    }

    fun buildLendingNotification(context: Context, remoteMessage: RemoteMessage) {
        mContext = WeakReference(context)
        // The payload takes exactly one path: either the other SDK's MessagingService, which is
        // given this context first, or the local parser.
        if (MessagingService.forwardToPelraVexSDK(remoteMessage.data)) {
            val messagingService = MessagingService()
            messagingService.attachContext(context)
            messagingService.onMessageReceived(remoteMessage)
        } else {
            parseDataPayload(remoteMessage.data)
        }
    }

    fun forwardToPelraVexLendingSDK(data: Map<String, String>): Boolean {
        // Returns true when the forwardToLendingSDK key is present, whatever its value, or when
        // the other SDK claims the payload. buildLendingNotification itself checks only the second
        // condition.
        return data.containsKey("forwardToLendingSDK") || MessagingService.forwardToPelraVexSDK(data)
    }

    fun initLendingMessagingService(impl: PelraVexLendingMessagingImpl) {
        lendingInterface = impl
    }
}
