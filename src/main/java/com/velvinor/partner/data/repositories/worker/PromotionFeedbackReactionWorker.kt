/*
 * Sends a user's Boolean reaction to a promotion to the backend in a WorkManager job, then records
 * it locally. Input data must carry a positive promotionId and a Boolean userReaction, and missing
 * or invalid values throw before any request is made. The request body is built from the reaction
 * and sent with the stored business id. Only a 200 response updates the promotion's stored
 * reaction. IO failures retry, and all other outcomes fail.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.businessId
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.hasKeyWithValueOfType
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.PromotionReactionRequest
import com.velvinor.partner.data.database.dao.PromotionDao
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.data.repositories.creator.PromotionReactionRequestCreator
import com.velvinor.partner.domain.AppSettings
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

@HiltWorker
class PromotionFeedbackReactionWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val partnerApiService: PartnerAPIService,
    private val promotionDao: PromotionDao,
    private val appSettings: AppSettings
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The -1 default marks a missing key, and zero or negative ids are rejected too. These
        // throws sit outside the try, so they escape doWork instead of being turned into a result
        // below.
        val promotionId = inputData.getInt("promotionId", -1)
        if (promotionId <= 0) throw IllegalArgumentException("No promotionId found in input data.")
        // getBoolean cannot tell a missing key from false, so presence and type are checked first.
        if (!inputData.hasKeyWithValueOfType<Boolean>("userReaction")) throw IllegalArgumentException("No user reaction found in input data.")
        val userReaction = inputData.getBoolean("userReaction", false)
        try {
            val reactionRequest: PromotionReactionRequest = PromotionReactionRequestCreator.create(userReaction)
            val businessId = appSettings.businessId.first()
            val networkResponse = partnerApiService.sendPromotionReaction(
                businessId,
                promotionId,
                reactionRequest
            )
            when (networkResponse.code()) {
                200 -> {
                    // This asserts the body is non-null. A null body throws into the generic catch
                    // and fails the job without updating the local reaction.
                    networkResponse.body()!!
                    promotionDao.updateReactionToPromotionFeedback(promotionId, userReaction)
                    return Result.success()
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${networkResponse.code()}.")
                    return Result.failure()
                }
                else -> {
                    Timber.w("Error with status code ${networkResponse.code()}.")
                    return Result.failure()
                }
            }
        } catch (e: IOException) {
            // Only network IO errors retry, so the local reaction stays unchanged until a later
            // attempt gets a 200.
            return Result.retry()
        } catch (e: CancellationException) {
            return Result.failure()
        } catch (e: Exception) {
            Timber.e(MappingException(e.message))
            return Result.failure()
        }
    }
}
