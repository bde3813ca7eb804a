/*
 * Runs as a WorkManager job that reads the stored business id, builds a shop-status request from
 * the job's input flags and sends it with PartnerAPIService. doWork turns each outcome into a
 * WorkManager Result: success for 200 or 204 and for a missing business, retry only for an
 * IOException, and failure for everything else. The input keys are the companion constants, so
 * whoever enqueues the job must put its flags under them.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.businessId
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.data.repositories.creator.ShopStatusesUpdateRequestCreator
import com.velvinor.partner.domain.AppSettings
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Sends the shop statuses given as the optional boolean inputs "isBoarded" and "isProfileClicked"
 * (ShopRepository.updateShopStatuses). Network errors are retried; every other outcome is final.
 */
class UpdateShopStatusesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val partnerApiService: PartnerAPIService,
    private val appSettings: AppSettings
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // first() reads the current value once. The businessId extension turns a missing id into
        // 0, which the check below treats as no business.
        val businessId = appSettings.businessId.first()
        // Without a business there is no shop to update.
        if (businessId <= 0) {
            return Result.success()
        }
        return try {
            val request = ShopStatusesUpdateRequestCreator.create(
                isBoarded = inputData.getOptionalBoolean(IS_BOARDED),
                isProfileClicked = inputData.getOptionalBoolean(IS_PROFILE_CLICKED)
            )
            val response = partnerApiService.updateShopStatuses(businessId, request)
            when (response.code()) {
                200, 204 -> Result.success()

                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    Result.failure()
                }

                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    Result.failure()
                }
            }
        } catch (e: IOException) {
            // An IOException is a network failure, so WorkManager runs the job again later.
            Result.retry()
        } catch (e: CancellationException) {
            // Caught ahead of the general Exception branch so that a cancelled job is not logged
            // as a mapping error.
            Result.failure()
        } catch (e: Exception) {
            // Includes a request without any status, which the creator rejects.
            Timber.e(MappingException(e.message))
            Result.failure()
        }
    }

    /**
     * containsKey tells an absent key (null) apart from a stored false. A present key whose value
     * is not a Boolean reads as false through the default.
     */
    private fun androidx.work.Data.getOptionalBoolean(key: String): Boolean? =
        if (keyValueMap.containsKey(key)) getBoolean(key, false) else null

    companion object {
        const val IS_BOARDED = "isBoarded"
        const val IS_PROFILE_CLICKED = "isProfileClicked"
    }
}
