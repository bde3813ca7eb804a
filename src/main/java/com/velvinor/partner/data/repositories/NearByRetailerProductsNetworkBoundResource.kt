package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.mapNearbyRetailerProducts
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Emits Loading first; every outcome then keeps observing the local table, so later changes to
 * stored products keep flowing.
 */
internal fun DashboardRepositoryImpl.nearByRetailerProductsNetworkBoundResource() = flow {
    emit(Loading(null))
    // Only the source flow is chosen inside the try; it is emitted afterwards.
    val resultFlow = try {
        val businessId = appSettings.getBusinessId().first()
        val response = partnerApiService.getNearByRetailerProducts(businessId)

        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                // An empty body throws here and ends up in the generic catch as a mapping error.
                val nearbyRetailerProducts = response.body()!!.data.products
                    .map { data ->
                        mapNearbyRetailerProducts(data, resBaseUrl)
                    }
                // Stored before the table is observed, so the first Success already includes these
                // rows.
                productDao.insertNearbyRetailerProducts(nearbyRetailerProducts)

                productDao.getNearbyRetailerProducts()
                    .distinctUntilChanged()
                    .map { Success(it) }
            }

            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                productDao.getNearbyRetailerProducts()
                    .asForbiddenFailureFlow()
            }

            else -> {
                Timber.w("Error with status code ${response.code()}.")
                productDao.getNearbyRetailerProducts()
                    .failureFlow()
            }
        }
    } catch (ioException: IOException) {
        productDao.getNearbyRetailerProducts()
            .networkErrorFlow()
    } catch (cancellationException: CancellationException) {
        productDao.getNearbyRetailerProducts()
            .cancelledFlow()
    } catch (exception: Exception) {
        val mappingException = MappingException(exception.message)
        Timber.e(mappingException)

        productDao.getNearbyRetailerProducts()
            .mappingErrorFlow()
    }
    // Collected outside the try, so errors from the database flow reach the collector instead of
    // these handlers.
    emitAll(resultFlow)
}
