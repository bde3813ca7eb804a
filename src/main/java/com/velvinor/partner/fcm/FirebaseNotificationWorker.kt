/*
 * Turns the worker's input data into one system notification: a title, a body and an optional
 * picture address. The picture is loaded into a bitmap before anything is shown. When a picture is
 * present, the notification uses a big-picture style; otherwise it uses expanded text of the body.
 * A tap opens LaunchActivity. If the body is missing, nothing is posted, yet the work still
 * reports success.
 */
package com.velvinor.partner.fcm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ocd.salesbee.R
import com.velvinor.partner.LaunchActivity
import com.velvinor.partner.image_picker.ImageFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirebaseNotificationWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    /**
     * Running on the IO dispatcher keeps the bitmap loading in sendPlainNotification off the main
     * thread.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val title = inputData.getString("worker.notification.title")
        val body = inputData.getString("worker.notification.text")
        val imageUrlString = inputData.getString("worker.notification.image_url")
        // This path always passes null for the large icon, so setLargeIcon below receives null.
        sendPlainNotification(title, body, imageUrlString, largeIconUrl = null)
        return@withContext Result.success()
    }

    suspend fun sendPlainNotification(
        title: String?,
        body: String?,
        pictureUrl: String?,
        largeIconUrl: String?
    ) {
        // Returning here posts nothing, and doWork still returns success, so the request is not
        // retried.
        if (body == null) return

        val channelId = "velvinor_notifications"
        val builder =
            NotificationCompat.Builder(applicationContext, channelId)

        val image = pictureUrl?.let { imageUrl ->
            ImageFileUtils.generateBitmap(Uri.parse(imageUrl), applicationContext)
        }
        val largeIcon = largeIconUrl?.let {
            ImageFileUtils.generateBitmap(Uri.parse(largeIconUrl), applicationContext)
        }
        // FLAG_IMMUTABLE exists only from API 23 (M), so older devices get FLAG_UPDATE_CURRENT
        // alone.
        val pendingFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        builder.setSmallIcon(R.drawable.ic_app_icon)
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setAutoCancel(true)
        builder.setLargeIcon(largeIcon)
        // Request code 100 together with FLAG_UPDATE_CURRENT makes every notification reuse and
        // refresh the same PendingIntent instead of creating a new one.
        builder.setContentIntent(
            PendingIntent.getActivity(
                applicationContext,
                100,
                Intent(applicationContext, LaunchActivity::class.java),
                pendingFlags
            )
        )
        // A successfully built picture wins over the body text. With no picture, BigTextStyle lets
        // a long body expand past one line.
        if (image != null) {
            builder.setStyle(
                NotificationCompat.BigPictureStyle().also {
                    it.bigPicture(image)
                }
            )
        } else {
            builder.setStyle(
                NotificationCompat.BigTextStyle().also {
                    it.bigText(body)
                }
            )
        }
        with(NotificationManagerCompat.from(applicationContext)) {
            // A null tag with the fixed id 100 means each new notification replaces any earlier
            // one still showing, rather than stacking.
            notify(
                null, 100,
                builder.build()
            )
        }
    }
}
