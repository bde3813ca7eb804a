/*
 * Fetches a business's product requests from the partner API, caches them through the order DAO
 * and streams the stored rows to a flow collector as Resource values. The collector first gets
 * Loading, and then a single request decides which flow built on the DAO is forwarded. That flow
 * carries Success with the rows, or a Failure type chosen by the status code or the exception
 * caught. Because emitAll forwards that flow, the function stays suspended for as long as the flow
 * keeps emitting.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductRequestEntity
import com.velvinor.partner.data.repositories.mapper.ProductRequestResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

internal suspend fun OrderRepositoryImpl.emitAllProductRequests(collector: FlowCollector<Resource<List<ProductRequestEntity>>>) {
    collector.emit(Loading(null))
    // Every outcome ends by streaming the locally stored product requests.
    collector.emitAll(
        try {
            // The try covers only the request, the mapping and the insert that build the flow.
            // Errors raised later, while emitAll collects the DAO flow, reach the caller uncaught.
            val response = partnerApiService.getAllProductRequests(
                appSettings.businessId.first(),
                "(status,review,rejected_by_admin,rejected_by_user,expired)"
            )
            when (response.code()) {
                200 -> {
                    // A null body throws here and lands in the generic catch, which gives FATAL.
                    val requests = response.body()!!.data.requests
                    ProductRequestResponseMapper.map(requests, resBaseUrl)
                        .also { orderDao.insertProductRequests(it) }
                    orderDao.getProductRequests().distinctUntilChanged().map { Success(it) }
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    // The rows are ignored, so every DAO emission turns into the same FORBIDDEN
                    // failure, and a later cache change sends it again.
                    orderDao.getProductRequests().map { Failure(FailureType.FORBIDDEN) }
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    orderDao.getProductRequests().map { Failure(FailureType.FATAL) }
                }
            }
        } catch (io: IOException) {
            orderDao.getProductRequests().map { Failure(FailureType.RETRY) }
        } catch (cancel: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a failure. This
            // catch must stay above the generic Exception catch, which would otherwise swallow it.
            throw cancel
        } catch (mapping: Exception) {
            Timber.e(MappingException(mapping.message))
            orderDao.getProductRequests().map { Failure(FailureType.FATAL) }
        }
    )
}
