/*
 * Builds a cold flow that first emits a loading state with no data, then requests retailer data
 * for the current business from the partner API. The status code or exception decides which
 * wrapper receives the local retailer stream from shopDao. A success response is mapped and stored
 * first. Access errors, other codes and exceptions leave storage untouched. Each new collection
 * repeats the request.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.PartnerDukanMapper
import com.velvinor.partner.data.database.entity.PartnerDukanRetailerEntity
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun PartnerDukanRepositoryImpl.getPartnerDukanRetailerDataFlow(): Flow<Resource<PartnerDukanRetailerEntity>> =
    flow {
        // Emitted before the network call so collectors can show progress at once.
        emit(Loading(null))

        emitAll(
            try {
                val apiResponse = partnerAPIService.getPartnerDukanRetailerData(
                    getBusinessId()
                )

                // Only 200 counts as success, so any other 2xx code, such as 204, falls into the
                // fatal branch.
                when (apiResponse.code()) {
                    200 -> {
                        // The body is force-unwrapped, so a null body throws NullPointerException,
                        // which the generic catch below logs as a mapping failure.
                        val retailerData =
                            PartnerDukanMapper.mapRetailerData(apiResponse.body()!!.data.retailer)
                        // The insert happens before the stream is built, so the stream's first row
                        // already reflects this response.
                        shopDao.insertPartnerDukanRetailerData(retailerData)
                        RetailerSuccessFlow(
                            shopDao.getRetailerData().distinctUntilChanged()
                                .distinctUntilChanged()
                                .filterNotNull()
                        )
                    }
                    401, 403 -> {
                        Timber.d(
                            "Access unauthorized or forbidden with status code " +
                                "${apiResponse.code()}."
                        )
                        RetailerFailureFlow(shopDao.getRetailerData().distinctUntilChanged())
                    }
                    else -> {
                        Timber.d(
                            "Error with status code ${apiResponse.code()}."
                        )
                        FatalFailureFlow(shopDao.getRetailerData().distinctUntilChanged())
                    }
                }
            } catch (e: IOException) {
                // Network errors become a retryable failure, still backed by whatever the table
                // already holds.
                RetryFailureFlow(shopDao.getRetailerData().distinctUntilChanged())
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not turned into a failure result.
                throw e
            } catch (e: Exception) {
                Timber.e(
                    MappingException(e.message)
                )
                FatalFailureFlow(shopDao.getRetailerData().distinctUntilChanged())
            }
        )
    }
