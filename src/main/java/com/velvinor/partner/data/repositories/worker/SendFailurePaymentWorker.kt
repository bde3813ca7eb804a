/*
 * Reports a failed payment status to the partner API as WorkManager background work. doWork takes
 * "status" and "paymentId" from input data, builds the request with
 * PaymentStatusRequestCreator.createFailedRequest, and sends it for the business id read from
 * AppSettings. Responses map to a Result as in the token worker: 200 succeeds, I/O errors retry,
 * and other codes or exceptions fail.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.businessId
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.data.repositories.creator.PaymentStatusRequestCreator
import com.velvinor.partner.domain.AppSettings
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber

class SendFailurePaymentWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val partnerApiService: PartnerAPIService,
    val appSettings: AppSettings
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Both reads sit outside the try, so a missing key throws out of doWork rather than being
        // logged by the catch blocks below.
        val status = getOrThrowIfInvalid("status")
        val paymentId = getOrThrowIfInvalid("paymentId")
        try {
            val failedTransactionRequest = PaymentStatusRequestCreator.createFailedRequest(status)
            val response = partnerApiService.updateFailedStatus(
                appSettings.businessId.first(),
                paymentId,
                failedTransactionRequest
            )

            return when (response.code()) {
                200 -> {
                    // The !! throws if a 200 carries no body, which the generic catch logs as a
                    // failure.
                    response.body()!!
                    Result.success()
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    Result.failure()
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    Result.failure()
                }
            }
        } catch (ioException: IOException) {
            return Result.retry()
        } catch (cancellation: CancellationException) {
            return Result.failure()
        } catch (exception: Exception) {
            Timber.e(MappingException(exception.message))
            return Result.failure()
        }
    }

    fun getOrThrowIfInvalid(key: String): String {
        // A key absent from input data throws IllegalArgumentException naming that key.
        val value = inputData.getString(key) ?: throw IllegalArgumentException("$key not found.")
        require(key.isNotBlank()) { "Unable to use blank $key." }
        return value
    }
}
