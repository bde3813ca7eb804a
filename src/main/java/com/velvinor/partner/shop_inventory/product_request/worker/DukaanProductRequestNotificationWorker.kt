/*
 * Runs as a background worker that turns a product-request payload into a tappable system
 * notification. doWork reads the String entries from the input data and checks that a request id
 * and a product id are present. It then loads that product's variants and, when the first one
 * exists, records an analytics event and builds the notification from it. Click, dismiss and the
 * see-details button each get a PendingIntent aimed at the request receiver, carrying the product
 * and request ids.
 */
package com.velvinor.partner.shop_inventory.product_request.worker

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.usecase.GetSingleDukaanProductVariantsUseCase
import com.velvinor.partner.image_picker.ImageFileUtils
import com.velvinor.partner.notification.NotificationIntent
import com.velvinor.partner.notification.NotificationUserReaction
import com.velvinor.partner.data.repositories.mapCoroutineWorkerResource
import com.velvinor.partner.shop_inventory.product_request.receiver.DukaanProductRequestNotificationReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class DukaanProductRequestNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val getProductVariants: GetSingleDukaanProductVariantsUseCase,
    val analyticsService: AnalyticsService,
    val resources: Resources
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Copies only the String-valued input entries into an insertion-ordered map, so other value
     * types are dropped before the lookups in doWork.
     */
    private fun getNotificationData(): Map<String, String> {
        val data: MutableMap<String, String> = LinkedHashMap()
        for ((key, value) in inputData.keyValueMap) {
            if (value is String) data[key] = value
        }
        return data
    }

    private suspend fun showNotification(
        productId: String,
        requestId: String,
        localizedProductName: String?,
        productName: String,
        productImageUrl: String?
    ) {
        // A null image URL leaves bigImage null, so the notification is shown with no large icon.
        val imageUri = productImageUrl?.let { Uri.parse(it) }
        val bigImage = imageUri?.let { ImageFileUtils.generateBitmap(it, applicationContext) }
        Timber.d("Send out dukaan request notification for product: $productId and request id: $requestId")

        // Only a null localized name falls back to the base name. A blank localized name is still
        // used, so with localizedName null and name "Rice" the title is formatted with "Rice".
        val notificationTitle = localizedProductName ?: productName
        val title =
            resources.getString(R.string.shop_inventory_request_notification_title, notificationTitle)
        val message = resources.getString(
            R.string.shop_inventory_request_notification_text, notificationTitle
        )
        val builder = NotificationCompat.Builder(
            applicationContext, "dukaan_notifications"
        )
            .setSmallIcon(R.drawable.ic_app_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setOngoing(false)
            .setAutoCancel(true)
            .setLargeIcon(bigImage)
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_ALL)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))

        val eventDataBundle = Bundle().apply {
            putString("product_id", productId)
            putString("request_id", requestId)
            putString("product_name", notificationTitle)
        }
        // Matches eventDataBundle except for the extra.button entry, which marks this payload as
        // coming from the see-details action.
        val additionalDataBundle = Bundle().apply {
            putString("extra.button", "see_details")
            putString("product_id", productId)
            putString("request_id", requestId)
            putString("product_name", notificationTitle)
        }
        // The request code string includes the productId, giving each product its own notification
        // intent key.
        val notificationIntent = NotificationIntent(
            applicationContext,
            DukaanProductRequestNotificationReceiver::class.java,
            "dukaan_product_request_$productId",
        )
        // Click and dismiss share the same payload and differ only by the reaction type passed in.
        val clickIntent: PendingIntent? =
            notificationIntent.getPendingIntent(NotificationUserReaction.CLICK, eventDataBundle)
        val dismissIntent: PendingIntent? =
            notificationIntent.getPendingIntent(NotificationUserReaction.DISMISS, eventDataBundle)
        val actionIntent: PendingIntent? =
            notificationIntent.getPendingIntent(NotificationUserReaction.ACTION, additionalDataBundle)
        builder.setContentIntent(clickIntent)
        builder.setDeleteIntent(dismissIntent)
        val seeDetailsActionTitle = resources.getString(R.string.action_see_details)
        builder.addAction(
            NotificationCompat.Action(
                R.drawable.ic_app_icon,
                seeDetailsActionTitle,
                actionIntent
            )
        )
        // Because the tag is productId and the id is the fixed 106, a new request for the same
        // product replaces the notification already shown instead of adding a second one.
        NotificationManagerCompat.from(applicationContext).notify(productId, 106, builder.build())
    }

    override suspend fun doWork(): Result {
        // Moves the whole job onto the IO dispatcher, since the variant lookup and the image load
        // both run inside it.
        return withContext(Dispatchers.IO) {
            try {
                val notificationData = getNotificationData()
                val productId = notificationData["product_id"]
                val requestId = notificationData["product_request_id"]
                // The request id is checked before the product id. Either one missing or blank is
                // logged and still reported as success, so the job finishes without being retried.
                if (requestId.isNullOrBlank()) {
                    val exception =
                        IllegalArgumentException("Can not send product request notification without request id.")
                    Timber.e(exception)
                    return@withContext Result.success()
                }
                if (productId.isNullOrBlank()) {
                    val exception =
                        IllegalArgumentException("Can not send product request notification without product id.")
                    Timber.e(exception)
                    return@withContext Result.success()
                }

                val resource = getProductVariants(productId)
                if (resource is Success) {
                    val variants = resource.data
                    // An empty variant list shows nothing and sends no analytics event, yet the
                    // resource result below is still returned.
                    if (variants.isNotEmpty()) {
                        // Only the first variant is used. Its thumbnail URL is preferred over the
                        // full image URL.
                        val variant = variants.first()
                        analyticsService.onProductRequestReceived(productId, variant.name)
                        showNotification(
                            productId,
                            requestId,
                            variant.localizedName,
                            variant.name,
                            variant.imageThumbnailUrl ?: variant.imageUrl
                        )
                    }
                }
                // The worker's Result comes from mapping the variant-lookup resource, not from
                // whether a notification was actually posted.
                resource.mapCoroutineWorkerResource()
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                throw throwable
            }
        }
    }

}
