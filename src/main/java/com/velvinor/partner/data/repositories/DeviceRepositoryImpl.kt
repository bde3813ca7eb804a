/*
 * Hands the device's FCM token to SendDeviceTokenWorker, scheduled once through
 * scheduleWorkerOneTime, passing it under the "fcmToken" key instead of calling the server
 * directly.
 */
package com.velvinor.partner.data.repositories

import android.content.Context
import androidx.work.Data
import com.velvinor.partner.data.repositories.worker.SendDeviceTokenWorker
import com.velvinor.partner.domain.DeviceRepository

class DeviceRepositoryImpl(
    private val appContext: Context,
) : DeviceRepository {
    override fun sendDeviceDetailsToServer(fcmToken: String) {
        val data = Data.Builder().putString("fcmToken", fcmToken).build()
        appContext.scheduleWorkerOneTime(SendDeviceTokenWorker::class.java, data)
    }
}
