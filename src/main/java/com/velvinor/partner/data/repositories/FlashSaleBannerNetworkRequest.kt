/*
 * Fetches the flash sale banner for the current business, caches its products, and reports the
 * outcome to a collector as Resource<Unit> values. Loading goes out first, and then the status
 * code decides the result: 200 stores the mapped products and gives Success, 401 or 403 gives
 * FORBIDDEN, and other codes give FATAL. An IOException gives RETRY.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import com.velvinor.partner.data.repositories.mapper.FlashSaleBannerMapper

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import timber.log.Timber

internal class FlashSaleBannerNetworkRequest(
    private val repository: DashboardRepositoryImpl
) {
    suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        collector.emit(Loading())
        try {
            val apiService = repository.partnerApiService
            // first() reads only the current id, so later changes to it do not re-run the request.
            val subBusinessId = repository.appSettings.businessId.first()
            val requestResult = apiService.getFlashSaleBannerItem(subBusinessId)

            collector.emit(
                when (requestResult.code()) {
                    200 -> {

                        // A null body throws here and ends as FATAL in the generic catch.
                        val response = requestResult.body()!!
                        repository.productDao.insertFlashSaleProducts(
                            FlashSaleBannerMapper.map(
                                response.data.products,
                                repository.resBaseUrl
                            )
                        )
                        // Reached only after the insert returns, so a failing insert becomes FATAL
                        // instead.
                        Success(Unit)
                    }

                    401,
                    403 -> {
                        Timber.w("Access unauthorized or forbidden with status code ${requestResult.code()}.")
                        Failure(FailureType.FORBIDDEN)
                    }

                    else -> {
                        Timber.w("Error with status code ${requestResult.code()}.")
                        Failure(FailureType.FATAL)
                    }
                }
            )
        } catch (ioException: IOException) {
            collector.emit(Failure(FailureType.RETRY))
        } catch (cancellationException: CancellationException) {
            // cancellation ends the request without emitting a result
        } catch (throwable: Exception) {
            // CancellationException is also an Exception, so only the earlier catch keeps
            // cancellation out of this branch.
            Timber.e(MappingException(throwable.message))
            collector.emit(Failure(FailureType.FATAL))
        }
    }
}
