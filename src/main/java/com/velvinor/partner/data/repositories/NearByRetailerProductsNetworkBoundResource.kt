/*
 * Emits a loading state, reads the business id, fetches the nearby retailer products, and on HTTP
 * 200 maps and stores them through the DAO. Every outcome, including each status-code branch and
 * each caught exception, picks a different wrapper around the same stored-products DAO flow. Only
 * the success branch filters repeated lists.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.ProductResponseMapper
import com.velvinor.partner.data.database.entity.NearByRetailerProductsEntity
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun DashboardRepositoryImpl.nearByRetailerProductsNetworkBoundResource(): Flow<Resource<List<NearByRetailerProductsEntity>>> = flow {
    // The null payload lets collectors show loading before the business id or network result
    // arrives.
    emit(Loading(null))
    // Only the source flow is chosen inside the try; it is emitted afterwards.
    val resultFlow = try {
        val businessId = appSettings.businessId.first()
        val response = partnerApiService.getNearByRetailerProducts(businessId)

        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                // An absent body makes the `!!` throw, which the generic catch below turns into
                // the fatal-failure flow.
                val nearbyRetailerProducts = response.body()!!.data.products
                    .map { data ->
                        ProductResponseMapper.mapNearbyRetailerProducts(data, resBaseUrl)
                    }
                // The write finishes before the DAO flow is built, so that flow is only created
                // after the fresh rows are stored.
                productDao.insertNearbyRetailerProducts(nearbyRetailerProducts)

                // Consecutive identical lists from the DAO are dropped here; the other branches
                // pass every emission through.
                NearByRetailerProductsSuccessFlow(productDao.getNearbyRetailerProducts().distinctUntilChanged())
            }

            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                NearByRetailerProductsForbiddenFlow(productDao.getNearbyRetailerProducts())
            }

            else -> {
                Timber.w("Error with status code ${response.code()}.")
                NearByRetailerProductsFatalFlow(productDao.getNearbyRetailerProducts())
            }
        }
    } catch (ioException: IOException) {
        NearByRetailerFailureRetryFlow(productDao.getNearbyRetailerProducts())
    } catch (cancellationException: CancellationException) {
        // A cancellation during the fetch yields the loading flow over cached rows instead of
        // ending this flow.
        NearByRetailerLoadingFlow(productDao.getNearbyRetailerProducts())
    } catch (exception: Exception) {
        // The original exception is reduced to its message before logging.
        val mappingException = MappingException(exception.message)
        Timber.e(mappingException)

        NearByRetailerFatalFailureFlow(productDao.getNearbyRetailerProducts())
    }
    // Because emitAll runs outside the try, exceptions from collecting the chosen DAO flow reach
    // the collector rather than these handlers.
    emitAll(resultFlow)
}
