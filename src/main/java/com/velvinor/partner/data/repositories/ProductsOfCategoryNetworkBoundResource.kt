/*
 * Emits loading, requests a category's products once, and on a 200 maps and stores them before
 * streaming the cached rows as success. Other outcomes wrap the same cached query in a failure
 * flow: forbidden for 401 or 403, retry for IOException, and fatal for other codes or errors.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductOfCategoryEntity
import com.velvinor.partner.data.repositories.mapper.ProductOfCategoryResponseMapper
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

/**
 * Emits a loading state, fetches the products of a category from the API and caches them,
 * then emits the cached products wrapped in a flow matching the outcome of the request.
 */
internal suspend fun FlowCollector<Resource<List<ProductOfCategoryEntity>>>.emitProductsOfCategory(impl: CatalogueRepositoryImpl, requestCategoryId: Int, insertCategoryId: Int, mappingCategoryId: Int, cacheCategoryId: Int) {
    emit(Loading<List<ProductOfCategoryEntity>>(null))

    val producoryFlow: Flow<Resource<List<ProductOfCategoryEntity>>> = try {
        val response = impl.partnerApiService.let { api ->
            api.getProductsOfCategory(impl.getBusinessId(), requestCategoryId)
        }
        when (response.code()) {
            200 -> {
                // A null body throws NullPointerException here, which the generic catch below
                // turns into a logged MappingException and a fatal failure.
                val body = response.body()!!
                val products = ProductOfCategoryResponseMapper.map(mappingCategoryId, body, impl.resBaseUrl)
                // The products are stored before the flow is built, so the first cache read
                // already holds the fresh products.
                impl.productDao.insertProductsOfCategory(insertCategoryId, products)
                ProductsOfCategorySuccessFlow(
                    upstream = impl.productDao.getProductsForCategory(cacheCategoryId)
                        .distinctUntilChanged()
                )
            }
            401, 403 -> {
                Timber.d("Access unauthorized or forbidden with status code ${response.code()}.");
                ForbiddenFailureFlow(impl.productDao.getProductsForCategory(cacheCategoryId))
            }
            else -> {
                Timber.d("Error with status code ${response.code()}.");
                FatalFailureFlow(impl.productDao.getProductsForCategory(cacheCategoryId))
            }
        }
    } catch (ioException: IOException) {
        // IOException is caught before the generic catch, so network failures become a retryable
        // failure rather than a fatal one.
        RetryFailureFlow(impl.productDao.getProductsForCategory(cacheCategoryId))
    } catch (cancellationException: CancellationException) {
        // A cancelled request is propagated so that collection stops
        throw cancellationException
    } catch (exception: Exception) {
        Timber.e(MappingException(exception.message))
        FatalFailureFlow(impl.productDao.getProductsForCategory(cacheCategoryId))
    }

    // Forwards every element of the chosen flow, so this call returns only when that flow
    // completes.
    emitAll(producoryFlow)
}
