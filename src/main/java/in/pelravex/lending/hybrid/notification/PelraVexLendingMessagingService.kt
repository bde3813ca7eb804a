/*
 * Routes incoming push messages: buildLendingNotification keeps the context in a weak reference,
 * then either hands the message to a MessagingService or builds a local notification from its data
 * map. On the local path, parseDataPayload reads title, display_text and type, creates the channel
 * on API 26 and up, asks getPendingIntent for the tap action, and showNotification posts the
 * result. The singleton's shared state is the context reference and the lending interface.
 * initLendingMessagingService must run before any local notification, because getPendingIntent
 * dereferences the interface with !!.
 */
package `in`.pelravex.lending.hybrid.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.RemoteMessage

import `in`.pelravex.lending.hybrid.R
import `in`.pelravex.mobileriskmanager.notifications.MessagingService

import java.lang.ref.WeakReference
import java.util.Random

/**
 * fcm-type-credit  - All credit related notifications goes here
 * fcm-type-repayment  - All repayment related notifications goes here
 * fcm-type-general  - All general related notifications goes here
 */
@Keep
object PelraVexLendingMessagingService {

    /**
     * Serves as both the channel id and the channel name, so the builder and
     * getNotificationChannel point at the same channel.
     */
    private const val pelravexLending = "PelraVex Lending"
    @Keep
    private var lendingInterface: PelraVexLendingMessagingImpl? = null

    @Keep
    private fun showNotification(title: String?, content: String?, clickAction: PendingIntent) {
        // Needs buildLendingNotification to have set mContext first. The !! throws if the context
        // has been collected. The channel id is pelravexLending, the same id created in
        // getNotificationChannel.
        val notificationBuilder = NotificationCompat.Builder(mContext.get()!!, pelravexLending).apply {
            setContentTitle(title)
            setContentText(content)
            setAutoCancel(true)
            setContentIntent(clickAction)
            setSmallIcon(R.drawable.ic_pelravex_notification_icon)
            setColor(Color.parseColor("#00B87C"))
            setStyle(NotificationCompat.BigTextStyle())
            setPriority(NotificationCompat.PRIORITY_DEFAULT)

        }
        // Each post gets a random int id, so a new message normally adds a notification instead of
        // replacing the last one.
        NotificationManagerCompat.from(mContext.get()!!)
            .notify(null, Random().nextInt(), notificationBuilder.build())
    }

    /**
     * Creating a channel whose id already exists only updates its name and description, so running
     * this for every message does not produce duplicate channels.
     */
    @Keep
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getNotificationChannel(data: Map<String, String>) {
        val notificationChannel = NotificationChannel(
            pelravexLending,
            pelravexLending,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            // The channel description follows the latest message's display_text, and is null when
            // that key is absent.
            description = data["display_text"]
        }
        val notificationManager =
            mContext.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    @Keep
    private fun getPendingIntent(type: String?): PendingIntent {
        when (type) {
            "fcm-type-credit" -> {
            }
            "fcm-type-repayment" -> {
            }
            "fcm-type-general" -> {

            }
            else -> {
            }
        }
        // Every type gets the app's intent from the registered interface; this throws if
        // initLendingMessagingService was never called.
        return lendingInterface!!.getLendingIntent()
    }

    /**
     * Missing keys leave title, text or type null, and those nulls pass straight to the builder.
     */
    private fun parseDataPayload(data: Map<String, String>) {
        val title = data["title"]
        val displayText = data["display_text"]
        val type = data["type"]

        // Channels exist only from API 26. The channel must be created before showNotification
        // posts to its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationChannel(data = data)
        }

        showNotification(title, displayText, getPendingIntent(type))
    }

    private const val DBG = false

    private val TAG = PelraVexLendingMessagingService::class.java.simpleName

    /**
     * Weak, so the singleton does not keep a context alive; it starts empty.
     */
    private var mContext: WeakReference<Context?> = WeakReference(null)

    fun buildLendingNotification(context: Context, remoteMessage: RemoteMessage) {

        if (DBG) Log.d(TAG, "remoteMessage - $remoteMessage")

        // Replaced on every message, so notifications always use the most recent caller's context.
        mContext = WeakReference(context)

        // Messages the MessagingService claims go to a fresh instance, with the context attached
        // before onMessageReceived; only unclaimed messages become local notifications.
        if (MessagingService.forwardToPelraVexSDK(remoteMessage.data)) {
            val messagingService = MessagingService()
            messagingService.attachContext(context)
            messagingService.onMessageReceived(remoteMessage)
        } else {
            parseDataPayload(data = remoteMessage.data)
        }
    }


    fun forwardToPelraVexLendingSDK(data: Map<String, String>): Boolean {
        // True if the data has a forwardToLendingSDK key, whatever its value, or if
        // MessagingService claims the message; buildLendingNotification itself checks only the
        // latter.
        return data.containsKey("forwardToLendingSDK") || MessagingService.forwardToPelraVexSDK(data)
    }

    @Keep
    fun initLendingMessagingService(impl: PelraVexLendingMessagingImpl) {
        // Replaces any earlier implementation; getPendingIntent reads it for every local
        // notification.
        this.lendingInterface = impl
    }
}
