/*
 * Streams the popular chemicals list: a Loading marker, then a flow chosen by the outcome of one
 * network request. A 200 response is stored through the product DAO and read back as success.
 * Other status codes and exceptions wrap the DAO's cached list, capped at cacheLimit, in
 * forbidden, fatal, retry or loading flows.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PopularChemicalEntity
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.userId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class PopularChemicalsNetworkFlow(
    private val repository: DashboardRepositoryImpl,
    private val limit: Int,
    private val cacheLimit: Int
) {

    suspend fun collectInto(collector: FlowCollector<Resource<List<PopularChemicalEntity>>>) {
        // Loading(null) is emitted before the request, so collectors see a loading state while it
        // runs.
        collector.emit(Loading(null))
        collector.emitAll(loadFlow())
    }

    // Refreshes the cache from the network, then falls back to the cached list on any failure.
    private suspend fun loadFlow(): Flow<Resource<List<PopularChemicalEntity>>> {
        return try {
            val networkData = repository.partnerApiService.getPopularChemicals(
                repository.appSettings.userId.first(),
                limit
            )
            when (networkData.code()) {
                200 -> {
                    // Rows are written before the DAO flow is returned; a null body makes !!
                    // throw, which the generic Exception branch reports as fatal.
                    repository.productDao.insertPopularChemicals(
                        networkData.body()!!.map { PopularChemicalEntity(it) }
                    )
                    // distinctUntilChanged drops repeated identical lists, so an unchanged table
                    // yields no extra Success.
                    repository.productDao.getPopularChemicals(cacheLimit).distinctUntilChanged().asSuccessFlow()
                }
                401, 403 -> {
                    val loggedOutCode = networkData.code()
                    Timber.w("Access unauthorized or forbidden with status code ${loggedOutCode}.")
                    val logoutFlow = cachedPopularChemicalsFlow()
                    logoutFlow.asForbiddenFailureFlow()
                }
                else -> {
                    val statusCode = networkData.code()
                    Timber.w("Error with status code ${statusCode}.")
                    val genericFailureFlow = cachedPopularChemicalsFlow()
                    FatalFailureFlow(genericFailureFlow)
                }
            }

        } catch (ioException: IOException) {
            // I/O errors give a retry flow rather than a fatal one.
            RetryFailureFlow(cachedPopularChemicalsFlow())
        } catch (cancellationError: CancellationException) {
            LoadingFlow(cachedPopularChemicalsFlow())
        } catch (exception: Exception) {
            // Any other exception, such as a failed mapping, is logged as a MappingException.
            Timber.e(MappingException(exception.message))
            val mappingFailureFlow = cachedPopularChemicalsFlow()
            FatalFailureFlow(mappingFailureFlow)
        }
    }

    private fun cachedPopularChemicalsFlow() = repository.productDao.getPopularChemicals(cacheLimit)
}
