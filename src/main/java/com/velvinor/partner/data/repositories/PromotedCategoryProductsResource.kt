/*
 * Refreshes the cached promoted products from the partner API and then streams popular products
 * from the database, wrapped in a resource chosen by the outcome. After the loading emission, all
 * further values come from one database-backed flow handed to emitAll. The HTTP status or the
 * caught exception decides whether that flow is a success, unauthorized, retry, loading or fatal
 * wrapper.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotedCategoryProductEntity
import com.velvinor.partner.data.repositories.mapper.map
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.userId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Emits a loading state, stores the promoted products fetched from the API and then
 * emits the cached popular products; on any failure the cached products are emitted instead.
 */
internal fun DashboardRepositoryImpl.getPromotedCategoryProductsResource(
    promotionCategoryId: Int,
    promotionCategoryLimit: Int,
    productCategoryId: Int,
    popularCategoryId: Int,
    popularLimit: Int
): Flow<Resource<List<PromotedCategoryProductEntity>>> = flow {
    // This is emitted before any network work, so collectors see a data-less loading state even
    // when the fetch fails.
    emit(Loading(null))
    // The try is evaluated before emitAll starts, so it guards only the user id read, the request,
    // the insert and building the flow; errors raised later while that database flow is collected
    // are not caught here.
    emitAll(
        try {
            val userId = appSettings.userId.first()
            val response = partnerApiService.getPromotedCategoryProducts(userId, promotionCategoryId, promotionCategoryLimit)
            when (response.code()) {
                200 -> {
                    // A 200 response with no body throws here. That lands in the generic Exception
                    // branch, which gives a fatal failure over the cache.
                    val json = response.body()!!
                    json
                        .map { promotedProduct ->
                            promotedProduct.map(productCategoryId, resBaseUrl)
                        }
                        .also { productDao.insertPromotedCategoryProducts(it) }
                        .run {
                            productDao.getPopularProducts(popularCategoryId, popularLimit)
                                .distinctUntilChanged()
                                .let { PromotedProductsSuccessFlow(it) }
                        }
                }

                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    PromotedProductsFailureFlow(productDao.getPopularProducts(popularCategoryId, popularLimit))
                }

                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    FatalFailureFlow(productDao.getPopularProducts(popularCategoryId, popularLimit))
                }
            }
        } catch (ioException: IOException) {
            RetryFailureFlow(productDao.getPopularProducts(popularCategoryId, popularLimit))
        } catch (ce: CancellationException) {
            // A cancellation during the fetch yields a loading state over the cache rather than a
            // failure.
            LoadingFlow(productDao.getPopularProducts(popularCategoryId, popularLimit))
        } catch (expecting: Exception) {
            Timber.e(MappingException(expecting.message))
            FatalFailureFlow(productDao.getPopularProducts(popularCategoryId, popularLimit))
        }
    )
}
