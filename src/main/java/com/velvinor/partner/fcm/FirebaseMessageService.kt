/*
 * Receives Firebase Cloud Messaging messages and hands each one to exactly one handler: MoEngage,
 * a PelraVex lending notification, or a one-off WorkManager job for catalogue, product-request or
 * plain notification payloads. AppSettings supplies the login state and PelraVex credentials, and
 * they are read both to gate lending notifications and to build the PendingIntent the lending SDK
 * asks for through getLendingIntent. On every message, the lending messaging service is
 * initialised with this service before routing begins. Token refreshes are passed to MoEngage and
 * to the device repository.
 */
package com.velvinor.partner.fcm

import android.app.PendingIntent
import android.os.Build
import androidx.work.Data
import androidx.work.workDataOf
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.DeviceRepository
import com.velvinor.partner.shop_inventory.product_request.DukaanMessageHandler
import com.velvinor.partner.shop_inventory.product_request.worker.DukaanProductRequestNotificationWorker
import com.velvinor.partner.data.repositories.scheduleWorkerOneTime
import dagger.hilt.android.AndroidEntryPoint
import `in`.pelravex.lending.hybrid.PelraVexLending
import `in`.pelravex.lending.hybrid.notification.PelraVexLendingMessagingImpl
import `in`.pelravex.lending.hybrid.notification.PelraVexLendingMessagingService
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class FirebaseMessageService : Hilt_FirebaseMessageService(), PelraVexLendingMessagingImpl {

    /**
     * Holds only the job of the most recent message and is overwritten on each call to
     * onMessageReceived.
     */
    var serviceJob: Job? = null

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var dukaanMessageHandler: DukaanMessageHandler

    @Inject
    lateinit var deviceRepository: DeviceRepository

    /**
     * Called through PelraVexLendingMessagingImpl, so it may run off a coroutine and has to read
     * settings synchronously.
     */
    override fun getLendingIntent(): PendingIntent {
        // Blocks the calling thread until the PelraVex details flow emits its first value.
        val pelraVexDetails = runBlocking {
            appSettings.getPelraVexDetails().first()
        }
        // The comparison is between two identical literals, so the builder is always given "PROD".
        val lendingClient = PelraVexLending.Builder(applicationContext)
            .setLendingEnvironment(
                if ("production" == "production") {
                    "PROD"
                } else {
                    "UAT"
                }
            )
            .setPelraVexApiKey(pelraVexDetails.apiKey)
            .setCustomerId(pelraVexDetails.customerId)
            .setUserToken(pelraVexDetails.userToken)
            .build()
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new lending
        // intent's extras instead of keeping stale ones.
        return PendingIntent.getActivity(
            this,
            2,
            lendingClient.getLendingIntent(applicationContext),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE is only added from API 23 onward, because the constant does not
                // exist on older platforms.
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

    suspend fun handleFixBoxMessage(message: RemoteMessage) {
        // Both reads take only the first emission of each flow, so the check uses a snapshot of
        // the values at message time.
        val isLoggedIn = appSettings.isUserLoggedIn().first()
        val pelraVexDetails = appSettings.getPelraVexDetails().first()
        // A PelraVex message is silently dropped unless the user is logged in and both the API key
        // and user token are non-blank.
        if (isLoggedIn && pelraVexDetails.apiKey.isNotBlank() && pelraVexDetails.userToken.isNotBlank()) {
            // Build Lending Notification
            PelraVexLendingMessagingService.buildLendingNotification(applicationContext, message)
        }
    }

    /**
     * The latest message's job is done by now, as onMessageReceived waits for it; cancelling it
     * here is only the release at destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        serviceJob?.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // This runs before routing, so the lending service is initialised even for messages that
        // turn out to be MoEngage or catalogue payloads.
        PelraVexLendingMessagingService.initLendingMessagingService(this)

        // Each message gets its own job, and it finishes before this returns: the service stops
        // itself once onMessageReceived returns. The latest is kept for onDestroy.
        serviceJob = runBlocking { launch {
            // Branches are tried in order and the first match wins, so a MoEngage payload is never
            // treated as PelraVex, catalogue or product-request data.
            when {
                MoEPushHelper.getInstance().isFromMoEngagePlatform(message.data) -> {
                    MoEFireBaseHelper.getInstance()
                        .passPushPayload(applicationContext, message.data)
                }
                PelraVexLendingMessagingService.forwardToPelraVexLendingSDK(message.data) -> {
                    handleFixBoxMessage(message)
                }

                // Any message whose "type" value maps to a FirebaseDataNotificationType goes to
                // the catalogue worker, whatever its other keys. A message with no "type" key
                // yields null here and falls through.
                FirebaseDataNotificationType.getTypeByKey(
                    message.data["type"]
                ) != null -> {
                    // The map is copied into a HashMap<String, Any> so that it fits putAll's
                    // signature. If the payload exceeds WorkManager's Data size limit, build
                    // throws.
                    val catalogueData = Data.Builder()
                        .putAll(HashMap<String, Any>(message.data))
                        .build()
                    applicationContext.scheduleWorkerOneTime(
                        CatalogueNotificationWorker::class.java,
                        catalogueData
                    )
                }

                // Only reached when none of the three branches above match, so a product-request
                // payload that also carries a known "type" is handled as catalogue data.
                message.data.containsKey("event") && message.data["event"] == "product-request" -> {
                    val dukaanMessage = message.data

                    when (val event = dukaanMessage["event"]) {
                        "product-request" -> {
                            val productRequestData = Data.Builder()
                                .putAll(HashMap<String, Any>(dukaanMessage))
                                .build()
                            // Scheduling uses the handler's appContext rather than this service's,
                            // so the worker is tied to that application context.
                            dukaanMessageHandler.appContext.scheduleWorkerOneTime(
                                DukaanProductRequestNotificationWorker::class.java,
                                productRequestData
                            )
                        }
                        null -> {
                            Timber.w("Can't handle dukaan message without event key.")
                        }
                        else -> {
                            Timber.e("Received dukaan message for event \"$event\", which can not be handled.")
                        }
                    }
                }

                else -> {
                    // A data-only message with no notification block has no title or body to show,
                    // so it is logged and dropped.
                    val notification = message.notification
                    if (notification != null) {
                        // Title, body and image URL can each be null and are stored as null in the
                        // worker input, so the worker has to handle missing keys.
                        applicationContext.scheduleWorkerOneTime(
                            FirebaseNotificationWorker::class.java,
                            workDataOf(
                                "worker.notification.title" to notification.title,
                                "worker.notification.text" to notification.body,
                                "worker.notification.image_url" to notification.imageUrl?.toString()
                            )
                        )
                    } else {
                        Timber.w("Received data message, we can not handle.")
                    }
                }
            }
        } }
    }

    /**
     * Each refreshed token is reported twice, once to MoEngage and once to the backend through
     * DeviceRepository, so both keep the current token.
     */
    override fun onNewToken(token: String) {
        MoEFireBaseHelper.getInstance().passPushToken(applicationContext, token)
        deviceRepository.sendDeviceDetailsToServer(token)
    }
}
