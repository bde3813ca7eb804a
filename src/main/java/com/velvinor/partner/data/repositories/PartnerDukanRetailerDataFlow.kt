package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.PartnerDukanMapper
import com.velvinor.partner.domain.Loading
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Emits Loading first, then keeps streaming the locally stored retailer whatever the network
 * outcome. Only the status mapping differs between branches.
 */
suspend fun PartnerDukanRepositoryImpl.getPartnerDukanRetailerData(): Flow<PartnerDukanResponse<RetailerData, PartnerApiFailureType>> =
    flow {
        emit(Loading(null))

        emitAll(
            try {
                val apiResponse = partnerAPIService.getPartnerDukanRetailerData(
                    getBusinessId()
                )

                when (apiResponse.code()) {
                    200 -> {
                        // A 200 with an empty body fails the non-null assertion and is handled
                        // below as a mapping failure.
                        val retailerData =
                            PartnerDukanMapper.mapRetailerData(apiResponse.body()!!.data.retailer)
                        // Stored before observing, so the first value collected already holds the
                        // fresh retailer.
                        shopDao.insertPartnerDukanRetailerData(retailerData)
                        shopDao.getRetailerData().distinctUntilChanged()
                            .distinctUntilChanged()
                            .mapRetailerFlowAfterSuccessfulSync()
                    }
                    401, 403 -> {
                        Timber.d(
                            "Access unauthorized or forbidden with status code " +
                                "${apiResponse.code()}."
                        )
                        shopDao.getRetailerData().distinctUntilChanged()
                            .mapRetailerFlowAfterFailedAuthentication()
                    }
                    else -> {
                        Timber.d(
                            "Error with status code ${apiResponse.code()}."
                        )
                        shopDao.getRetailerData().distinctUntilChanged()
                            .mapRetailerFlowAfterFailedSync()
                    }
                }
            } catch (e: IOException) {
                shopDao.getRetailerData().distinctUntilChanged()
                    .mapRetailerFlowAfterConnectionError()
            } catch (e: CancellationException) {
                shopDao.getRetailerData().distinctUntilChanged()
                    .mapRetailerFlowAfterFailedSync()
            } catch (e: Exception) {
                Timber.e(
                    MappingException(e.message)
                )
                shopDao.getRetailerData().distinctUntilChanged()
                    .mapRetailerFlowAfterMappingFailure()
            }
        )
    }
