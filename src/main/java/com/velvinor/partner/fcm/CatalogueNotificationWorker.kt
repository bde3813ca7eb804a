/*
 * Runs as a WorkManager job. It reads the type, title and body from its input data, builds a
 * deep-link pending intent into MainActivity from the type, and posts one notification on the
 * type's channel.
 */
package com.velvinor.partner.fcm

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ocd.salesbee.R
import com.velvinor.partner.home.MainActivity

/**
 * Shows a data message of a FirebaseDataNotificationType (order, challan, payment, price change,
 * promotion message) on its channel; a tap opens the type's destination in MainActivity.
 */
class CatalogueNotificationWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A missing or unknown type key ends the work with Result.failure, which WorkManager does
        // not retry.
        val type = FirebaseDataNotificationType.getTypeByKey(inputData.getString("type"))
            ?: return Result.failure()
        val title = inputData.getString("title")
        // The body falls back to the "message" key, and with neither key the work fails; the title
        // may stay null.
        val body = inputData.getString("body") ?: inputData.getString("message") ?: return Result.failure()

        // The arguments, graph and destination all come from the type, so each type opens its own
        // screen.
        val arguments = type.createArguments()
        val contentIntent = NavDeepLinkBuilder(applicationContext)
            .setComponentName(MainActivity::class.java)
            .setGraph(type.navGraphId)
            .setDestination(type.destinationId)
            .setArguments(arguments)
            .createPendingIntent()

        // BigTextStyle lets a long body expand, and setAutoCancel clears the notification when it
        // is tapped.
        val notification = NotificationCompat.Builder(applicationContext, type.channelId)
            .setSmallIcon(R.drawable.ic_app_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        // Posting under type.notificationId means a new message of the same type replaces one that
        // is still shown.
        NotificationManagerCompat.from(applicationContext).notify(type.notificationId, notification)
        return Result.success()
    }
}
