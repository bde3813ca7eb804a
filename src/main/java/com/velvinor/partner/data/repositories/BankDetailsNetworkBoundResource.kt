/*
 * Loads a business's virtual account: it emits Loading first, calls the partner API once, and on
 * HTTP 200 stores the mapped body through the payment DAO before streaming that cache as Success.
 * Other status codes and thrown exceptions still subscribe to the same DAO query. Instead of
 * passing on the data, they turn each cache emission into a Failure or a Loading, so the collector
 * gets one result per database change.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.VirtualAccountWithReceiver
import com.velvinor.partner.data.repositories.mapper.map
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

internal class BankDetailsNetworkBoundResource(private val impl: PaymentRepositoryImpl) {


    // Emits loading, refreshes the cached virtual accounts from the API and then streams the cache.
    suspend operator fun invoke(collector: FlowCollector<Resource<VirtualAccountWithReceiver?>>) {

        // Loading goes out before the network call so the collector sees progress while the
        // request runs.
        collector.emit(Loading(null))

        val newFlow: Flow<Resource<VirtualAccountWithReceiver?>> = try {

            val response = impl.partnerApiService.getVirtualAccount(impl.getBusinessId().toInt())

            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {

                    // A null body makes the !! throw, and the generic Exception catch below turns
                    // that into a fatal failure flow.
                    val virtualAccounts = response.body()!!.map()

                    // The insert runs before the query below is subscribed, so the cache already
                    // holds the fresh rows when it is first read.
                    impl.paymentDao.insertVirtualAccountsData(virtualAccounts)

                    impl.paymentDao.getVirtualAccounts()
                            .distinctUntilChanged()
                            .map { Success(it) }

                }
                in intArrayOf(HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN) -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")

                    // Cached data is ignored, and each cache emission repeats the FORBIDDEN
                    // failure.
                    impl.paymentDao.getVirtualAccounts()
                            .map { Failure(FailureType.FORBIDDEN) }
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")

                    impl.paymentDao.getVirtualAccounts()
                            .map { Failure(FailureType.FATAL) }
                }
            }
        }
        catch (e: IOException) {
            // I/O errors from the API call or the insert go to RetryFailureFlow, which wraps the
            // same cache query.
            RetryFailureFlow(impl.paymentDao.getVirtualAccounts())
        }
        catch (e: CancellationException) {
            LoadingFlow(impl.paymentDao.getVirtualAccounts())
        }
        catch (e: Exception) {
            Timber.e(MappingException(e.message))

            FatalFailureFlow(impl.paymentDao.getVirtualAccounts())
        }

        collector.emitAll(newFlow)

    }
}
