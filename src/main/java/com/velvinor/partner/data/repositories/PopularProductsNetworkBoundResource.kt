/*
 * Fetches popular products for the current business, caches them in the database, then streams the
 * cached rows wrapped in a flow chosen by the outcome. It emits Loading first, picks that flow
 * from the HTTP status or from the exception caught, and hands over to it with emitAll.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PopularProductsEntity
import com.velvinor.partner.data.repositories.mapper.ProductResponseMapper
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Used when cacheLimit is null: null gives 1_000 rows, 50 gives 50.
 */
private val cacheDefaultLimit = 1_000

internal suspend fun FlowCollector<Resource<List<PopularProductsEntity>>>.popularProductsNetworkBoundResource(
    repository: DashboardRepositoryImpl,
    apiLimit: Int?,
    cacheLimit: Int?,
) = with(repository) {
    emit(Loading(null))
    // Any failure falls back to the cached products from the database
    val returnFlow = try {
        // Suspends until the stored business id is available.
        val response = partnerApiService.getPopularProducts(
            appSettings.businessId.first(),
            apiLimit
        )
        when (response.code()) {
            200 -> {
                // A null body throws here and ends in the generic catch, so the result is
                // FatalFailureFlow.
                val popularProductsEntity: List<PopularProductsEntity> = response.body()!!.map { responseEntity ->
                    withContext(Dispatchers.Default) {
                        ProductResponseMapper.mapPopularProducts(responseEntity, resBaseUrl)
                    }
                }
                // Inserting before querying lets the returned flow include the fresh rows.
                productDao.insertPopularProducts(popularProductsEntity)
                // Only this path drops repeated equal lists.
                PopularProductsSuccessFlow(
                    productDao.getPopularProducts(cacheLimit ?: cacheDefaultLimit)
                        .distinctUntilChanged()
                )
            }
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                PopularProductsForbiddenFlow(productDao.getPopularProducts(cacheLimit ?: cacheDefaultLimit))
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                PopularProductsFatalFlow(productDao.getPopularProducts(cacheLimit ?: cacheDefaultLimit))
            }
        }
    } catch (exception: IOException) {
        RetryFailureFlow(productDao.getPopularProducts(cacheLimit ?: cacheDefaultLimit))
    } catch (exception: CancellationException) {
        // Must stay before the Exception catch, so cancellation yields LoadingFlow and not a fatal
        // failure.
        LoadingFlow(productDao.getPopularProducts(cacheLimit ?: cacheDefaultLimit))
    } catch (exception: Exception) {
        // Any other error, including mapping ones, is logged as a MappingException.
        val error = MappingException(exception.message)
        Timber.e(error)
        FatalFailureFlow(productDao.getPopularProducts(cacheLimit ?: cacheDefaultLimit))
    }
    // Everything after Loading comes from the chosen flow.
    emitAll(returnFlow)
}
