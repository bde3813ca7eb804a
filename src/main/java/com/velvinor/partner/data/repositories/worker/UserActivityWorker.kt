/*
 * Sends a user activity report to the partner API for the user id stored in AppSettings, carrying
 * the device's Android release string. doWork skips the call when the stored id is not positive.
 * It then maps the HTTP status and any exception to a WorkManager Result, and only an IOException
 * gives a retry.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.userId
import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.data.repositories.creator.UserActivityRequestCreator
import com.velvinor.partner.domain.AppSettings
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber

class UserActivityWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val partnerApiService: PartnerAPIService,
    private val appSettings: AppSettings
) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // first() takes the current stored value once rather than observing later changes.
        val userId = appSettings.userId.first()
        val mobileOS = Build.VERSION.RELEASE

        // Without a valid user there is nothing to report.
        if (userId <= 0) {
            return Result.success()
        }

        return try {
            val request = UserActivityRequestCreator.create(mobileOS)

            val response = partnerApiService.requestForUserActivity(
                request,
                userId
            )

            // Only 200 counts as success. A null body at 200 throws at the !!, and the last catch
            // logs it as a MappingException.
            when (response.raw().code) {
                200 -> response.body()!!

                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                    return Result.failure()
                }

                else -> {
                    Timber.w("Error with status code ${response.raw().code}.")
                    return Result.failure()
                }
            }
            Result.success()
        } catch (exception: IOException) {
            // Network problems are retried later.
            Result.retry()
        } catch (exception: CancellationException) {
            // Cancellation is caught here and reported as failure instead of being rethrown.
            Result.failure()
        } catch (exception: Exception) {
            Timber.e(MappingException(exception.message))
            Result.failure()
        }
    }
}
