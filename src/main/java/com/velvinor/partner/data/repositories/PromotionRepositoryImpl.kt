/*
 * Supplies promotion data to the app: feedback, category and product promotions are read straight
 * from the local DAO as flows that skip repeated values, while the promotion list is first
 * refreshed from the partner API. A successful response is mapped to entities using resBaseUrl,
 * stored through the DAO, and then observed from the database. Other outcomes become Failure or
 * Loading values that are driven by that same database flow. User actions are passed to one-time
 * background workers as WorkManager Data, and a feedback reaction is also written locally at once.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.ServerSettings
import com.velvinor.partner.BuildConfig
import android.content.Context

import androidx.work.Data

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.PromotionDao
import com.velvinor.partner.data.repositories.mapper.map
import com.velvinor.partner.data.repositories.worker.PromotionFeedbackReactionWorker
import com.velvinor.partner.data.repositories.worker.PromotionOpenedByUserWorker
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.CategoryPromotion
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProductPromotion
import com.velvinor.partner.domain.PromotionFeedback
import com.velvinor.partner.domain.PromotionNotification
import com.velvinor.partner.domain.PromotionRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import timber.log.Timber

class PromotionRepositoryImpl(
    private val appContext: Context,
    private val partnerApiService: PartnerAPIService,
    private val promotionDao: PromotionDao,
    private val appSettings: AppSettings
) : PromotionRepository {

    /**
     * A resource URL from ServerSettings takes precedence. Otherwise the build flavor picks one,
     * and an unknown flavor throws while the repository is being constructed.
     */
    private val resBaseUrl = ServerSettings.resourceBaseUrl ?: when (BuildConfig.FLAVOR) {
        "dev" -> "https://resources.develop.partner.example"
        "internal" -> "https://resources.test.partner.example"
        "production" -> "https://resources.prod.partner.example"
        else -> throw Exception("Invalid Build type")
    }

    override fun getPromotionFeedback(promotionId: Int): Flow<PromotionFeedback?> {
        // distinctUntilChanged lets collectors see a value only when it differs from the previous
        // one.
        return promotionDao.getPromotionFeedback(promotionId).distinctUntilChanged()
    }

    override fun getCategoryPromotion(productCategoryId: Int): Flow<CategoryPromotion?> {
        return promotionDao.getCategoryPromotion(productCategoryId).distinctUntilChanged()
    }

    override fun getProductPromotion(productId: Int): Flow<ProductPromotion?> {
        return promotionDao.getProductPromotion(productId).distinctUntilChanged()
    }

    override fun getPromotions(): Flow<Resource<List<PromotionNotification>>> {
        return flow {
            emit(Loading(null))
            // The resulting flow is chosen inside the try block and collected outside of it
            val resultFlow: Flow<Resource<List<PromotionNotification>>> = try {
                // Only the business id current at collection time is used, so a later change to it
                // does not trigger another fetch within this flow.
                val businessId = appSettings.businessId.first()
                val response = partnerApiService.getPromotions(businessId)
                when (response.code()) {
                    200 -> {
                        // A 200 response with no body throws here and ends in the generic catch,
                        // which yields FATAL.
                        val promotions = response.body()!!
                        val promotionEntities = promotions.map(resBaseUrl)
                        // The insert finishes before the database flow is collected, so the first
                        // Success already contains the fetched promotions.
                        promotionDao.insertData(promotionEntities)
                        promotionDao.getPromotions().distinctUntilChanged().map { Success(it.filterNotNull()) }
                    }

                    401, 403 -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        // Because this Failure is mapped from the DAO flow, the same Failure is
                        // emitted again on every database emission.
                        promotionDao.getPromotions().map { Failure(FailureType.FORBIDDEN) }
                    }

                    else -> {
                        Timber.w("Error with status code ${response.code()}.")
                        promotionDao.getPromotions().map { Failure(FailureType.FATAL) }
                    }
                }
            } catch (ex: IOException) {
                // Catch order matters: IOException and CancellationException must come before the
                // general Exception clause, or they would be reported as FATAL.
                promotionDao.getPromotions().map { Failure(FailureType.RETRY) }
            } catch (ex: CancellationException) {
                // Cancellation falls back to a loading state
                promotionDao.getPromotions().map { Loading() }
            } catch (ex: Exception) {
                // If another Exception appears this should be an App Exception
                val mappedException = MappingException(ex.message)
                // Only the original message is carried into MappingException; the original
                // exception itself is not attached.
                Timber.e(mappedException)
                promotionDao.getPromotions().map { Failure(FailureType.FATAL) }
            }
            // Collecting outside the try means the catch clauses cover only the fetch and the
            // insert. Errors raised later by the database flow or by the collector are not caught
            // here.
            emitAll(resultFlow)
        }
    }

    override suspend fun sendPromotionFeedbackReaction(promotionId: Int, isPositive: Boolean) {
        // The worker can only read these values under exactly these keys.
        val inputData = Data.Builder()
            .putInt("promotionId", promotionId)
            .putBoolean("userReaction", isPositive)
            .build()
        appContext.scheduleWorkerOneTime<PromotionFeedbackReactionWorker>(
            inputData = inputData
        )
        // This runs right after scheduling, so the reaction is stored locally and seen through
        // getPromotionFeedback without waiting for the worker.
        promotionDao.updateReactionToPromotionFeedback(promotionId, isPositive)
    }

    override fun sendUserOpenedPromotion(promotionId: Int) {
        val inputData = Data.Builder()
            .putInt("promotionId", promotionId)
            .build()
        // Nothing is written locally for an opened promotion; only the scheduled worker receives
        // it.
        appContext.scheduleWorkerOneTime<PromotionOpenedByUserWorker>(
            inputData = inputData
        )
    }
}
