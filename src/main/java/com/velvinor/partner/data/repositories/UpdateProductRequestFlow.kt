/*
 * Sends a partner's update to one product request, carrying a read receipt, a status and a decline
 * reason, and reports progress as a flow. It emits Loading first, then one Resource outcome,
 * unless cancelled. It keeps no local state and, on success, returns the code field from the
 * response body.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.model.UpdateProductRequest
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

fun OrderRepositoryImpl.updateProductRequestFlow(
    requestId: Int,
    readReceipt: Boolean?,
    status: String?,
    reasonForDeclining: String?
): Flow<Resource<Int>> = flow {
    emit(Loading())
    val outcome: Resource<Int> = try {
        // Each field is nullable and is forwarded unchanged, so one call can carry any combination
        // of the three.
        val request = UpdateProductRequest(
            readReceipt = readReceipt,
            status = status,
            reasonForDeclining = reasonForDeclining
        )
        val response = partnerApiService.updateProductRequest(
            businessId = appSettings.businessId.first(),
            orderRequestId = requestId,
            body = request
        )
        val result: Resource<Int> = when (response.code()) {
            // On 200 the result is the code in the body. A missing body throws and is reported as
            // FATAL by the generic catch.
            HttpURLConnection.HTTP_OK -> Success(response.body()!!.code)
            // Both 401 and 403 become FORBIDDEN. Every other status that is not 200 becomes FATAL
            // after a warning log.
            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN  -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                Failure(FailureType.FATAL)
            }
        }
        result
    } catch (ioException: IOException) {
        // I/O failures become RETRY. A CancellationException ends the flow without emitting
        // anything after Loading.
        Failure(FailureType.RETRY)
    } catch (exception: CancellationException) {
        // Not emit anything
        return@flow
    } catch (throwable: Exception) {
        val failure = MappingException(throwable.message)
        Timber.e(failure)
        Failure(FailureType.FATAL)
    }
    emit(outcome)
}
