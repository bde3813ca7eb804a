/*
 * Fetches the closing balance for the stored business id and reports progress to a collector as
 * Resource values: Loading first, then one Success or Failure chosen by status code or exception
 * type. On a 200 response the body goes through ClosingBalanceResponseMapper before it is emitted.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.model.ClosingBalanceResponse
import com.velvinor.partner.data.repositories.mapper.ClosingBalanceResponseMapper
import com.velvinor.partner.domain.ClosingBalance
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import timber.log.Timber

internal suspend fun OrderRepositoryImpl.emitClosingBalance(collector: FlowCollector<Resource<ClosingBalance?>>) {
    // Emitted before the try block, so the collector sees Loading even when the lookup then fails.
    collector.emit(Loading())
    try {
        val businessId = appSettings.businessId.first()
        val response = partnerApiService.getClosingBalance(businessId)

        // Only 200 counts as success, so a 204, for example, falls to the last branch and yields
        // FATAL.
        if (response.code() == 200) {
            val data: ClosingBalanceResponse = response.body()!!
            // Mapping runs off the caller's dispatcher inside the mapper
            val closingBalance = ClosingBalanceResponseMapper.map(data)
            collector.emit(Success(closingBalance))
        } else if (response.code() == 401 || response.code() == 403) {
            Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
            collector.emit(Failure(FailureType.FORBIDDEN))
        } else {
            Timber.w("Error with status code ${response.code()}.")
            collector.emit(Failure(FailureType.FATAL))
        }
    } catch (exp: IOException) {
        collector.emit(Failure(FailureType.RETRY))
    } catch (exp: CancellationException) {
        // silent cancellation
    } catch (exp: Exception) {
        // Reached for anything that is neither I/O nor cancellation, including a null body on a
        // 200 response or an error thrown by the mapper; cancellation emits nothing at all.
        Timber.e(MappingException(exp.message))
        collector.emit(Failure(FailureType.FATAL))
    }
}
