/*
 * Fetches an order's challans over the network, caches them through the order DAO and streams the
 * stored rows to a collector as a Resource. invoke emits Loading, then picks one DAO-backed flow
 * based on the response status or the thrown exception, and hands the collector to it with
 * emitAll. orderId keys the request and challanOrderId keys the database query, so both must name
 * the same order for the stored rows to show up.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ChallanWithPackagesData
import com.velvinor.partner.data.repositories.creator.ChallanRequestQueryCreator
import com.velvinor.partner.data.repositories.mapper.OrderChallansResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Emits [Loading], fetches the challans of an order from the API and stores them in the database,
 * then emits the stored challans wrapped in [Success]. On an error status code or an exception the
 * stored challans are mapped to a [Failure] instead.
 */
class OrderChallansNetworkBoundBlock(
    private val orderRepository: OrderRepositoryImpl,
    private val orderId: Int,
    private val challanOrderId: Int
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<List<ChallanWithPackagesData>>>) {
        // Loading goes out before any network work, so observers see it even if the request
        // throws.
        collector.emit(Loading(null))
        // The try only covers building the flow; errors raised later, while emitAll collects it,
        // are not caught here.
        val flow: Flow<Resource<List<ChallanWithPackagesData>>> = try {
            val businessId = orderRepository.getBusinessId()
            val response = ChallanRequestQueryCreator.fetch(
                businessId,
                orderId,
                orderRepository.partnerApiService
            )
            when (response.code()) {
                200 -> {
                    val result = OrderChallansResponseMapper.map(response.body()!!, orderRepository.resBaseUrl)
                    // The insert finishes before the query flow is built, so its first emission
                    // already holds the fresh rows.
                    orderRepository.orderDao.insertChallanData(result)
                    // distinctUntilChanged drops repeated equal lists, so unchanged rows don't
                    // produce duplicate Success values.
                    orderRepository.orderDao.getChallans(challanOrderId)
                        .distinctUntilChanged()
                        .map { Success(it) }
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    // Each database emission becomes the same Failure, and the rows themselves are
                    // dropped.
                    orderRepository.orderDao.getChallans(challanOrderId)
                        .map { Failure(FailureType.FORBIDDEN) }
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    orderRepository.orderDao.getChallans(challanOrderId)
                        .map { Failure(FailureType.FATAL) }
                }
            }
        } catch (ex: IOException) {
            // IOException is caught before the generic handler, so network problems map to RETRY
            // rather than FATAL.
            orderRepository.orderDao.getChallans(challanOrderId)
                .map { Failure(FailureType.RETRY) }
        } catch (ex: CancellationException) {
            // Cancellation is turned into a FATAL flow instead of being rethrown.
            orderRepository.orderDao.getChallans(challanOrderId)
                .map { Failure(FailureType.FATAL) }
        } catch (ex: Exception) {
            // Any other exception, including one from the mapper, is wrapped and logged before
            // mapping to FATAL.
            val exception = MappingException(ex.message)
            Timber.e(exception)
            orderRepository.orderDao.getChallans(challanOrderId)
                .map { Failure(FailureType.FATAL) }
        }
        // emitAll suspends for as long as the chosen flow keeps emitting.
        collector.emitAll(flow)
    }
}
