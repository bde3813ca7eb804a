/*
 * Fetches one product's details from the partner API and, on HTTP 200, maps them and writes them
 * to the local DAO. Then it streams the DAO's row for daoProductId through a flow chosen by the
 * outcome of the request. emitResults emits Loading first, picks the upstream flow from the status
 * code or the exception thrown, and finally forwards that flow to the collector. Only the 200 path
 * writes to the cache; every other path reads whatever was already stored.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.ProductDetailsResponseMapper
import com.velvinor.partner.data.database.entity.ProductDetailsEntity
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

internal class ProductDetailsNetworkBoundResource(
    private val repository: CatalogueRepositoryImpl,
    private val productId: Int,
    private val mappingProductId: Int,
    private val daoProductId: Int,
) {
    // Emits a loading state, refreshes the cached product details from the API
    // and then emits the cached product details wrapped by the outcome of the refresh.
    suspend fun emitResults(collector: FlowCollector<Resource<ProductDetailsEntity>>) {
        // This is sent before the request, so collectors get a state even while the call is still
        // pending.
        collector.emit(Loading(null))

        val upstream = try {
            val response = repository.partnerApiService.getProductDetails(
                repository.getBusinessId(),
                productId
            )

            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // An empty 200 body makes `!!` throw NullPointerException, which is caught by
                    // the generic Exception branch and becomes a MappingFailureFlow.
                    val newData = ProductDetailsResponseMapper.map(
                        response.body()!!,
                        repository.resBaseUrl,
                        mappingProductId,
                        repository.getBusinessId(),
                    )

                    // The insert runs before the read, so the success flow starts from the
                    // refreshed row.
                    repository.productDao.insertProductDetails(newData)

                    // Only this path drops consecutive equal rows.
                    ProductDetailsSuccessFlow(
                        repository.productDao.getProductDetails(daoProductId).distinctUntilChanged()
                    )
                }
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                    Timber.d("Access unauthorized or forbidden with status code ${response.code()}.")

                    ForbiddenFailureFlow(repository.productDao.getProductDetails(daoProductId))
                }
                else -> {
                    Timber.d("Error with status code ${response.code()}.")

                    FatalFailureFlow(repository.productDao.getProductDetails(daoProductId))
                }
            }
        } catch (e: IOException) {
            IoErrorFailureFlow(repository.productDao.getProductDetails(daoProductId))
        } catch (e: CancellationException) {
            // This rethrows if this coroutine itself is cancelled; any other CancellationException
            // is turned into a Loading stream. The catch must stay ahead of the Exception catch,
            // or cancellation would be logged as a mapping error.
            currentCoroutineContext().ensureActive()
            CancelledLoadingFlow(repository.productDao.getProductDetails(daoProductId))
        } catch (e: Exception) {
            // This catches any other failure from the request, the mapper or the insert.
            Timber.e(MappingException(e.message))
            MappingFailureFlow(repository.productDao.getProductDetails(daoProductId))
        }

        // This suspends and forwards values for as long as the DAO flow emits.
        collector.emitAll(upstream)
    }
}
