/*
 * Registers this device's push token with the partner API for the stored user, as WorkManager
 * background work. doWork reads the user id from AppSettings, the token from input key "fcmToken",
 * the SDK level, the app version name and ANDROID_ID, then passes them through
 * DeviceDetailRequestCreator to registerDeviceToken. The HTTP outcome maps to a WorkManager
 * Result: 200 succeeds, I/O errors retry, and other codes or exceptions fail.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.userId
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.data.repositories.creator.DeviceDetailRequestCreator
import com.velvinor.partner.domain.AppSettings
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber

class SendDeviceTokenWorker(
    val appContext: Context,
    workerParams: WorkerParameters,
    val appSettings: AppSettings,
    val partnerAPIService: PartnerAPIService
) : CoroutineWorker(appContext, workerParams) {

    @SuppressLint("HardwareIds")
    override suspend fun doWork(): Result {
        // first() suspends until the settings flow emits and uses only that value, so later
        // changes don't affect this run.
        val userId = appSettings.userId.first()
        // A missing token is sent as an empty string rather than stopping the work.
        val deviceToken = inputData.getString("fcmToken") ?: ""
        val osVersion = Build.VERSION.SDK_INT.toString()
        val appVersion = appContext.packageManager
            .getPackageInfo(appContext.packageName, 0).versionName ?: ""
        val deviceId = Settings.Secure.getString(
            appContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Without a valid user id there is nothing to register.
        if (userId <= 0) {
            // Success here ends the work without retries, whereas failure would also fail any work
            // chained after it.
            return Result.success()
        }

        try {
            val deviceDetailRequest = DeviceDetailRequestCreator.create(
                deviceToken,
                appVersion,
                deviceId,
                osVersion,
                userId
            )
            val response = partnerAPIService.registerDeviceToken(userId, deviceDetailRequest)
            return when (response.code()) {
                200 -> {
                    // The !! throws if a 200 carries no body; that exception falls to the generic
                    // catch below, which logs it and fails the work.
                    response.body()!!
                    Result.success()
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    Result.failure()
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    Result.failure()
                }
            }
        } catch (ioException: IOException) {
            // Network errors may be transient, so retry lets WorkManager reschedule the work under
            // its backoff policy.
            return Result.retry()
        } catch (cancellation: CancellationException) {
            return Result.failure()
        } catch (exception: Exception) {
            Timber.e(MappingException(exception.message))
            return Result.failure()
        }
    }
}
