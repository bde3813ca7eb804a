/*
 * Emits a loading signal, fetches filtered orders from the partner API and then relays a flow
 * chosen by the outcome. On HTTP 200 the body is mapped, written through the order DAO and the
 * stored orders are streamed as success. Every other outcome streams one failure or loading signal
 * for each emission of the stored-orders query. The chosen flow is built inside the try and
 * collected only after it.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.data.repositories.creator.OrderRequestFilterQueryCreator
import com.velvinor.partner.data.repositories.mapper.OrderDetailsResponseMapper
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderFilterOptions
import com.velvinor.partner.domain.Resource
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

class GetOrdersNetworkBoundResource(
    private val orderRequestFilterOptions: OrderFilterOptions,
    private val orderRepositoryImp: OrderRepositoryImpl,
) {

    suspend fun collect(collector: FlowCollector<Resource<List<OrderDetailsWithPackagesData>>>) {
        collector.emit(Loading(null))
        // Only the fetch, mapping and insert sit inside this try. Errors raised while the chosen
        // flow is collected at emitAll are not caught here.
        val result: Flow<Resource<List<OrderDetailsWithPackagesData>>> = try {
            val orderApiResult = OrderRequestFilterQueryCreator.fetch(
                orderRequestFilterOptions,
                orderRepositoryImp.getBusinessId(),
                orderRepositoryImp.partnerApiService
            )
            when (orderApiResult.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // A null body throws at this point and lands in the generic Exception branch,
                    // which yields a fatal failure.
                    val apiData = orderApiResult.body()!!
                    val orderDetailsWithPackages = OrderDetailsResponseMapper.map(apiData, orderRepositoryImp.resBaseUrl)
                    orderRepositoryImp.orderDao.insertOrdersData(orderDetailsWithPackages)
                    // Reads back from the DAO after the insert, so the success stream carries
                    // stored rows. distinctUntilChanged drops repeated identical lists.
                    OrdersSuccessFlow(orderRepositoryImp.orderDao.getAllOrders().distinctUntilChanged())
                }
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    Timber.w("Access unauthorized or forbidden with status code ${orderApiResult.code()}.")
                    ForbiddenFailureFlow(orderRepositoryImp.orderDao.getAllOrders())
                }
                else -> {
                    Timber.w("Error with status code ${orderApiResult.code()}.")
                    FatalFailureFlow(orderRepositoryImp.orderDao.getAllOrders())
                }
            }
        } catch (ioException: IOException) {
            RetryFailureFlow(orderRepositoryImp.orderDao.getAllOrders())
        } catch (exception: CancellationException) {
            LoadingOrdersFlow(orderRepositoryImp.orderDao.getAllOrders())
        } catch (exception: Exception) {
            Timber.e(MappingException(exception.message))

            FatalFailureFlow(orderRepositoryImp.orderDao.getAllOrders())
        }
        collector.emitAll(result)
    }
}
