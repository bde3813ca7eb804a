/*
 * Resolves the shop for the partner's business by fetching it from the API and then exposing the
 * local cache. The flow first emits a loading state, then the try/catch picks one cache-backed
 * flow based on the HTTP status or the exception type, and emitAll forwards it so later cache
 * writes keep reaching collectors.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.ShopResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.businessId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

// Emits loading, fetches the shop from the API into the cache, then replays the cached shop with the outcome.
internal fun ShopRepositoryImpl.networkBoundShop(): Flow<Any> = flow {
    emit(Loading(null))

    try {
        // first() takes only the current business id, so later changes to it do not restart the
        // request.
        val businessId = appSettings.businessId.first()
        val response = partnerApiService.getShopDetails(businessId)
        when (response.raw().code) {
            200 -> {
                // A null body throws here and falls to the generic catch, which logs it as a
                // mapping failure.
                val shopData =
                    withContext(Dispatchers.Default) { ShopResponseMapper.map(response.body()!!) }
                shopDao.insertShopData(shopData)
                GetShopSuccessFlow(shopDao.getShop().filterNotNull().distinctUntilChanged())
            }

            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                GetShopForbiddenFlow(shopDao.getShop())
            }

            else -> {
                Timber.w("Error with status code ${response.raw().code}.")
                GetShopFatalFlow(shopDao.getShop())
            }
        }
    } catch (e: IOException) {
        // Each cache emission becomes a retry failure, and the shop value itself is dropped.
        shopDao.getShop().transform {
            emit(Failure(FailureType.RETRY))
        }
    } catch (e: CancellationException) {
        shopDao.getShop().transform {
            emit(Loading())
        }
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        shopDao.getShop().transform {
            emit(Failure(FailureType.FATAL))
        }
    }.let { flow ->
        emitAll(flow)
    }
}
