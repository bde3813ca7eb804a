/*
 * Emits Loading, then reads the user id and requests the recently bought products. On HTTP 200 the
 * mapped products are written through the DAO, and the cached list is streamed as Success. Any
 * other status or thrown error still streams the cache, but each cached emission becomes a Failure
 * whose type depends on the outcome. The database read is shared by every branch through
 * cachedProducts.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.ProductRecentlyBoughtResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.userId
import com.velvinor.partner.data.database.entity.ProductRecentlyBoughtEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

/**
 * Fetches the recently bought products from the API, stores them in the database and
 * falls back to the cached products when the request fails.
 */
internal class RecentlyBoughtProductsNetworkBoundResource(
    private val repository: DashboardRepositoryImpl,
    private val limit: Int?,
    private val cacheLimit: Int?
) {

    /**
     * Suspends until the chosen database flow ends, because emitAll forwards every emission of
     * that flow to the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<List<ProductRecentlyBoughtEntity>>>) {
        collector.emit(Loading(null))

        collector.emitAll(
            try {
                // Only the first emitted user id is used, so a later change to the setting does
                // not restart the request.
                val customerId = repository.appSettings.userId.first()
                val response = repository.partnerApiService.getRecentlyBoughtProducts(
                    customerId,
                    limit
                )
                when (response.raw().code) {
                    HttpURLConnection.HTTP_OK -> {
                        // A null body on a 200 throws here and falls to the generic catch, which
                        // reports FATAL.
                        val products = ProductRecentlyBoughtResponseMapper
                            .map(response.body()!!, repository.resBaseUrl)

                        // The insert finishes before the cache is read, so the first Success
                        // already holds the fresh rows; distinctUntilChanged drops repeated equal
                        // lists.
                        repository.productDao.insertRecentlyBoughtProducts(products)
                        cachedProducts().distinctUntilChanged().map { Success(it) }
                    }

                    HttpURLConnection.HTTP_FORBIDDEN,
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                        // The cached list itself is discarded; each database emission only
                        // triggers another FORBIDDEN failure.
                        cachedProducts().map { Failure(FailureType.FORBIDDEN) }
                    }

                    else -> {
                        Timber.w("Error with status code ${response.raw().code}.")
                        cachedProducts().map { Failure(FailureType.FATAL) }
                    }
                }
            } catch (ioException: IOException) {
                // Network errors fall back to the cache-driven flow and report RETRY.
                cachedProducts().map { Failure(FailureType.RETRY) }
            } catch (cancellationException: CancellationException) {
                // Rethrown so that cancellation is not caught by the Exception branch below and
                // turned into FATAL.
                throw cancellationException
            } catch (exception: Exception) {
                // The exception is wrapped and logged, not thrown.
                MappingException(exception.message).also { Timber.e(it) }
                cachedProducts().map { Failure(FailureType.FATAL) }
            }
        )
    }

    /**
     * A null cacheLimit reads up to 100 rows.
     */
    private fun cachedProducts() = repository.productDao.getRecentlyBoughtProducts(cacheLimit ?: 100)
}
