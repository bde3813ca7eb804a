/*
 * Fetches the current business's cart from the backend in a WorkManager background job and stores
 * it locally. The business id is read once from the settings flow and used to request the cart. A
 * successful body is mapped with a resource base URL, written through the cart DAO, and then the
 * cart-exists flag is updated. Network IO failures ask WorkManager to retry. HTTP errors and any
 * other exception end the job as failed.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.businessId
import com.velvinor.partner.data.ServerSettings
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.BuildConfig
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.CartResponse
import com.velvinor.partner.data.database.dao.CartDao
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.data.repositories.mapper.CartResponseMapper
import com.velvinor.partner.domain.AppSettings
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

@HiltWorker
class GetCartWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val partnerAPIService: PartnerAPIService,
    private val appSettings: AppSettings,
    private val cartDao: CartDao,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * This is resolved when the worker is constructed. A configured server value wins; otherwise
     * the build type picks one of three hosts. Any other build type throws, so the worker cannot
     * be created.
     */
    private val resBaseUrl: String = ServerSettings.resourceBaseUrl ?: if (BuildConfig.BUILD_TYPE == "production") {
        "https://resources.prod.backend.example"
    } else if (BuildConfig.BUILD_TYPE == "internal") {
        "https://resources.test.backend.example"
    } else if (BuildConfig.BUILD_TYPE == "dev") {
        "https://resources.develop.backend.example"
    } else {
        throw Exception("Invalid Build type")
    }

    override suspend fun doWork(): Result {
        try {
            val businessId = appSettings.businessId.first()
            val networkResponse: Response<CartResponse> = partnerAPIService.getCartItems(businessId)
            // Only 200 stores data. 401 and 403 get their own log message, but every non-200 code
            // fails without a retry.
            when (networkResponse.code()) {
                200 -> {
                    val cartData: CartResponse = networkResponse.body()!!
                    val cartInsertData = CartResponseMapper.map(cartData, resBaseUrl)
                    cartDao.insertCartData(cartInsertData)
                    // The flag is true only when the response carries cart details, so a response
                    // without them sets it false after the insert.
                    appSettings.setIsCartExists(cartData.data?.cartDetails != null)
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
            // Only IOException leads to a retry. A null body at 200 or a mapping error lands in
            // the generic catch and fails.
            return Result.retry()
        } catch (e: CancellationException) {
            return Result.failure()
        } catch (e: Exception) {
            Timber.e(MappingException(e.message))
            return Result.failure()
        }
    }
}
