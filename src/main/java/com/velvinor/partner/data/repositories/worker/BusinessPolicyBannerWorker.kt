/*
 * Background job that sends the partner API a business policy banner update built with false, for
 * the user id read once from settings. It maps the HTTP status to a WorkManager result. Only an
 * IOException asks for a retry. Auth errors, other status codes and any other exception end in
 * failure, and a missing user id ends in success.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.userId
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.data.repositories.creator.UpdateBusinessPolicyBannerRequestCreator
import com.velvinor.partner.domain.AppSettings
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber

class BusinessPolicyBannerWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val partnerApiService: PartnerAPIService,
    private val appSettings: AppSettings
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Only the first value the settings flow emits is taken, so the job does not wait for
        // later changes.
        val userId = appSettings.userId.first().toInt()
        // Without a positive user id the API is never called, and the job reports success so it is
        // neither retried nor failed.
        if (userId <= 0) {
            return Result.success()
        }
        return try {
            val updateBusinessPolicyBannerRequest =
                UpdateBusinessPolicyBannerRequestCreator.create(false)
            val response = partnerApiService.updateBusinessPolicyBanner(
                userId,
                updateBusinessPolicyBannerRequest
            )
            when (response.raw().code) {
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                    Result.failure()
                }

                200 -> {
                    // The body is only asserted non-null. A null body throws a
                    // NullPointerException, which the generic catch logs as a MappingException
                    // before returning failure.
                    response.body()!!
                    Result.success()
                }

                else -> {
                    Timber.w("Error with status code ${response.raw().code}.")
                    Result.failure()
                }
            }
        } catch (e: IOException) {
            // Network-level errors are treated as transient, so this is the only path that asks
            // WorkManager to run the job again.
            Result.retry()
        } catch (e: CancellationException) {
            Result.failure()
        } catch (e: Exception) {
            val mappingException = MappingException(e.message)
            Timber.e(mappingException)
            Result.failure()
        }
    }
}
