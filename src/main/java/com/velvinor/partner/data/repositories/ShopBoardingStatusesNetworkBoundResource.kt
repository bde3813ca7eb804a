/*
 * Emits Loading, fetches the shop statuses for the current business from the partner API, and then
 * streams the locally stored boarding status through a wrapper flow chosen by the outcome. The
 * fetch and, on a 200, the insert both finish before anything further is emitted. Each branch and
 * catch clause wraps the same DAO query in a different flow type.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.ShopStatusResponseMapper
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.ShopStatuses
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import timber.log.Timber

class ShopBoardingStatusesNetworkBoundResource(private val repository: ShopRepositoryImpl) {

    suspend fun collect(collector: FlowCollector<Resource<ShopStatuses>>) {
        collector.emit(Loading(null))
        // Each outcome ends up reading the locally stored boarding status.
        val flow: Flow<Resource<ShopStatuses>> = try {
            // first() reads only the current business id, so a later change to that setting does
            // not start another fetch.
            val response = repository.partnerApiService.getShopStatuses(repository.appSettings.businessId.first())
            when (response.code()) {
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    BoardingStatusForbiddenFlow(repository.shopDao.getShopBoardingStatus())
                }
                200 -> {
                    // A null body throws here and ends in the generic catch below, which yields
                    // ShopBoardingStatusFailureFlow.
                    val shopStatusResponse = response.body()!!
                    val shopBoardingStatusEntity = ShopStatusResponseMapper.map(shopStatusResponse)
                    // Storing before building the flow lets the success path start from the
                    // freshly written row.
                    repository.shopDao.insertShopBoardingStatus(shopBoardingStatusEntity)
                    // Only this path drops null rows and suppresses repeated equal rows; the other
                    // paths pass the raw nullable query.
                    BoardingStatusSuccessFlow(
                        repository.shopDao.getShopBoardingStatus().filterNotNull().distinctUntilChanged()
                    )
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    BoardingStatusFatalFlow(repository.shopDao.getShopBoardingStatus())
                }
            }
        } catch (ioException: IOException) {
            BoardingStatusRetryFlow(repository.shopDao.getShopBoardingStatus())
        } catch (exception: CancellationException) {
            // This clause comes before the generic one, so a CancellationException leads to the
            // loading flow and is not logged as a MappingException.
            BoardingStatusLoadingFlow(repository.shopDao.getShopBoardingStatus())
        } catch (exception: Exception) {
            Timber.e(MappingException(exception.message))
            ShopBoardingStatusFailureFlow(repository.shopDao.getShopBoardingStatus())
        }
        // Forwards every value of the chosen flow, so collect returns only once that flow
        // completes.
        collector.emitAll(flow)
    }
}
