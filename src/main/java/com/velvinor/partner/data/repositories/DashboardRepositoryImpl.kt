/*
 * Fetches the business's recommended products from the API, caches them through the product DAO
 * and exposes the cached list as a flow of statuses. Collectors see Loading first, then Success
 * values taken from the DAO query. Every failure path except cancellation (HTTP error codes, IO
 * errors and other exceptions) falls back to the cached rows rather than emitting an error.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.ProductDao
import com.velvinor.partner.data.database.entity.RecommendedProductsEntity
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Status
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

class DashboardRepositoryImpl(
    private val partnerApiService: PartnerAPIService,
    private val appSettings: AppSettings,
    private val productDao: ProductDao,
    private val resBaseUrl: String
) {

    /**
     * Builds a cold flow, so the network call and cache write run again for each new collector.
     */
    fun getRecommendedProducts(): Flow<Status<List<RecommendedProductsEntity>>> = flow {
        emit(Loading(null))
        val recommendedProducts = try {
            // Takes only the current business id, so later changes to that setting do not restart
            // this flow.
            val businessId = appSettings.businessId.first()
            val response = partnerApiService.getRecommendedProducts(businessId)

            when (response.code()) {
                200 -> {
                    // Maps each API product to an entity on the Default dispatcher, passing the
                    // resource base URL; a null body throws here and lands in the generic
                    // Exception branch.
                    val entities = response.body()!!.recommendedProducts.map { product ->
                        withContext(Dispatchers.Default) {
                            product.mapRecommendedProduct(resBaseUrl)
                        }
                    }
                    // Writes the mapped rows to the cache before the DAO query below is returned,
                    // so the list shown always comes from the database.
                    productDao.insertRecommendedProducts(entities)
                    // Only this success path drops consecutive identical lists.
                    productDao.getRecommendedProducts().distinctUntilChanged().map { Success(it) }
                }

                403, 401 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    productDao.getRecommendedProducts().map { Success(it) }
                }

                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    productDao.getRecommendedProducts().map { Success(it) }
                }
            }
        } catch (e: IOException) {
            productDao.getRecommendedProducts().map { Success(it) }
        } catch (e: CancellationException) {
            // Cancellation must propagate; without this, the Exception branch below would swallow
            // it and keep the flow running on cached data.
            throw e
        } catch (e: Exception) {
            // Any other failure is logged, and the cached list is used.
            Timber.e(MappingException(e.message))
            productDao.getRecommendedProducts().map { Success(it) }
        }
        // Re-emits whatever the chosen DAO flow produces.
        emitAll(recommendedProducts)
    }

}
