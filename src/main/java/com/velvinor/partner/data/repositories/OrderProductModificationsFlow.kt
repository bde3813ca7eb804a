/*
 * Emits loading, fetches the business's order updates, then streams the cached product updates
 * through a wrapper chosen by how the fetch ended. Only a 200 response writes freshly mapped data
 * to the cache; every other outcome reads what is already stored.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderUpdateProductWithSkusData
import com.velvinor.partner.data.repositories.mapper.OrderUpdateResponseMapper
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

internal fun OrderRepositoryImpl.orderProductModificationsFlow() = flow<Resource<List<OrderUpdateProductWithSkusData>>> {
    emit(Loading(null))
    // Any failed request falls back to the locally cached updates.
    val updatesFlow: Flow<Resource<List<OrderUpdateProductWithSkusData>>> = try {
        val response = partnerApiService.getOrderUpdates(getBusinessId())
        when (response.code()) {
            200 -> {
                // A null body on a 200 throws here and ends up in the generic catch below.
                val updates = response.body()!!
                // Mapping runs on the Default dispatcher rather than in the collecting coroutine's
                // context.
                val mapped = withContext(Dispatchers.Default) {
                    OrderUpdateResponseMapper.map(updates, resBaseUrl)
                }
                // The rows are written before the query below is built, so the success stream
                // includes them.
                orderDao.insertOrderUpdateData(mapped)
                OrderProductModificationsSuccessFlow(orderDao.getOrderProductUpdates().distinctUntilChanged())
            }

            401, 403 -> {
                Timber.w(
                    "Access unauthorized or forbidden with status code ${response.code()}."
                )
                OrderProductModificationsForbiddenFlow(orderDao.getOrderProductUpdates())
            }

            else -> {
                Timber.w(
                    "Error with status code ${response.code()}."
                )
                // Any other code lands here, including 2xx codes other than 200, such as 204.
                OrderProductModificationsFatalFlow(orderDao.getOrderProductUpdates())
            }
        }
    } catch (ioe: IOException) {
        OrderProductModificationsRetryFlow(orderDao.getOrderProductUpdates())
    } catch (ce: CancellationException) {
        // This catch must come before the generic Exception catch, which would otherwise also
        // match CancellationException.
        OrderProductModificationsLoadingFlow(orderDao.getOrderProductUpdates())
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        OrderProductModificationsMappingErrorFlow(orderDao.getOrderProductUpdates())
    }

    emitAll(updatesFlow)
}
