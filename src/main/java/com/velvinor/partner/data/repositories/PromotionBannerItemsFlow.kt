/*
 * Loads promotion banners. An extension fetches banners for the stored business id, caches them
 * and then streams the database copy, wrapped in a resource chosen by the outcome. A Flow class
 * turns that resource stream into domain banner items through the items mapping collector. The
 * success helper maps and stores the response before it reads the cache.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.domain.PromotionBannerItem
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.velvinor.partner.data.api.model.PromotionBannerItemResponse
import com.velvinor.partner.data.repositories.mapper.map
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.businessId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

internal class PromotionBannerItemsFlow(
    private val source: Flow<Resource<List<PromotionBannerItemEntity>>>,
    private val repository: DashboardRepositoryImpl
) : Flow<Resource<List<PromotionBannerItem>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<PromotionBannerItem>>>) {
        source.collect(PromotionBannerItemsMappingCollector(collector, repository))
    }
}

internal fun DashboardRepositoryImpl.promotionBannerItemsFlow(): Flow<Resource<List<PromotionBannerItemEntity>>> = flow {
    emit(Loading<List<PromotionBannerItemEntity>>(null))
    // Every failure falls back to the banners already cached in the database.
    emitAll(try {
        val response = partnerApiService.getPromotionBannerItems(
            businessId = appSettings.businessId.first()
        )

        // The status selects the wrapper: 200 stores and streams the fresh cache, 401 and 403 give
        // a forbidden failure, and any other code gives a fatal one.
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                emitSuccesses(response.body()!!)
            }

            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                ForbiddenFailureFlow(dashboardDao.getPromotionBanners())
            }

            else -> {
                Timber.w("Error with status code ${response.code()}.")
                FatalFailureFlow(dashboardDao.getPromotionBanners())
            }
        }
    } catch (networkException: IOException) {
        RetryFailureFlow(dashboardDao.getPromotionBanners())
    } catch (cancellationException: CancellationException) {
        // A cancellation during the fetch is reported as loading over the cache, not as a failure.
        LoadingFlow(dashboardDao.getPromotionBanners())
    } catch (exception: Exception) {
        Timber.e(MappingException(exception.message))
        // Other exceptions, including a null body on a 200 response, are logged as mapping errors.
        PromotionBannerMappingErrorFlow(dashboardDao.getPromotionBanners())
    })
}

private suspend fun DashboardRepositoryImpl.emitSuccesses(
    responseList: PromotionBannerItemResponse
): Flow<Resource<List<PromotionBannerItemEntity>>> {
    // Schemes whose mapping returns null are dropped, so three schemes with one null result insert
    // two rows. Each mapping runs on the Default dispatcher, one after another.
    val successResponse = responseList.data.schemes.mapNotNull {
        withContext(Dispatchers.Default) {
            it.map(resBaseUrl)
        }
    }
    dashboardDao.insertPromotionBanners(successResponse)
    // The database is read only after the insert finishes, and repeated equal lists from the DAO
    // are suppressed.
    return SuccessFlow(dashboardDao.getPromotionBanners().distinctUntilChanged())
}
