package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Loading
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

internal fun OrderRepositoryImpl.orderProductModificationsFlow() = flow {
    // Emitted before the request so collectors see a loading state while it runs.
    emit(Loading(null))
    // Any failed request falls back to the locally cached updates.
    val updatesFlow = try {
        val response = partnerApiService.getOrderUpdates(getBusinessId())
        when (response.code()) {
            200 -> {
                // A null body throws here and ends up in the generic catch, logged as a mapping
                // error.
                val updates = response.body()!!
                val mapped = withContext(Dispatchers.Default) {
                    mapOrderUpdateResponse(
                        data = updates,
                        baseUrl = resBaseUrl,
                    )
                }
                // Stored before the DAO flow is read, so its first emission already holds the
                // fresh updates.
                orderDao.insertOrderUpdateData(mapped)
                orderDao.getOrderProductUpdates()
                    .distinctUntilChanged()
                    .successFlow()
            }

            401, 403 -> {
                Timber.w(
                    "Access unauthorized or forbidden with status code ${response.code()}."
                )
                orderDao.getOrderProductUpdates().unauthorizedFlow()
            }

            else -> {
                Timber.w(
                    "Error with status code ${response.code()}."
                )
                orderDao.getOrderProductUpdates().fatalFlow()
            }
        }
    } catch (ioe: IOException) {
        orderDao.getOrderProductUpdates().networkErrorFlow()
    } catch (ce: CancellationException) {
        orderDao.getOrderProductUpdates().cancellationFlow()
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        orderDao.getOrderProductUpdates().mappingErrorFlow()
    }

    // Outside the try, so errors raised while collecting the DAO flow are not caught above.
    emitAll(updatesFlow)
}
