package com.velvinor.partner

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.moengage.pushbase.MoEPushHelper
import com.ocd.salesbee.R
import com.velvinor.partner.fcm.MoEngagePushMessageListener
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber
import javax.inject.Inject

/**
 * The application. Hilt_App injects the worker factory before onCreate goes on; WorkManager (whose
 * default initializer the manifest removes) is configured with it on first use.
 */
@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        Timber.plant(TimberTree.ReleaseTreeImpl())
        createNotificationChannels()
        MoEPushHelper.getInstance().registerMessageListener(MoEngagePushMessageListener())
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    /** The channels that the workers and the FCM service post to (ids as they use them). */
    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = getSystemService(NotificationManager::class.java)
        listOf(
            "velvinor_notifications" to R.string.notification_channel_general,
            "order_notifications" to R.string.notification_channel_orders,
            "challan_notifications" to R.string.notification_channel_challans,
            "payment_notifications" to R.string.notification_channel_payments,
            "promotion_notifications" to R.string.notification_channel_promotions,
            "dukaan_notifications" to R.string.notification_channel_dukaan
        ).forEach { (id, name) ->
            manager.createNotificationChannel(
                NotificationChannel(id, getString(name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}
