/*
 * Reports a completed payment to the partner API in the background. doWork reads five string
 * inputs through getOrThrowIfInvalid, builds a paid request with PaymentStatusRequestCreator, and
 * sends it with the business id read once from AppSettings. The HTTP status and any thrown
 * exception are mapped to a WorkManager Result, and only an IOException leads to a retry.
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

class SendSuccessfulPaymentWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val partnerApiService: PartnerAPIService,
    private val appSettings: AppSettings
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // These reads run before the try, so a missing key throws out of doWork instead of
        // reaching the catch blocks below.
        val gatewayPaymentId = getOrThrowIfInvalid("gatewayPaymentId")
        val razorPaySignature = getOrThrowIfInvalid("razorPaySignature")
        val razorPayOrderId = getOrThrowIfInvalid("razorPayOrderId")
        val status = getOrThrowIfInvalid("status")
        val paymentId = getOrThrowIfInvalid("paymentId")

        return try {
            val request = PaymentStatusRequestCreator.createPaidRequest(
                gatewayPaymentId,
                razorPaySignature,
                razorPayOrderId,
                status
            )

            val response = partnerApiService.updatePaidStatus(
                businessId = appSettings.businessId.first(),
                paymentId = paymentId,
                body = request
            )

            // Only 200 leads to success. 401, 403 and every other code log a warning and fail
            // without a retry.
            when (response.raw().code) {
                // A 200 response with a null body throws at the !!, and the generic catch logs it
                // as a MappingException and returns failure.
                200 -> response.body()!!

                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                    return Result.failure()
                }

                else -> {
                    Timber.w("Error with status code ${response.raw().code}.")
                    return Result.failure()
                }
            }
            return Result.success()
        } catch (exception: IOException) {
            // Network problems are retried later.
            Result.retry()
        } catch (exception: CancellationException) {
            Result.failure()
        } catch (exception: Exception) {
            Timber.e(MappingException(exception.message))
            Result.failure()
        }
    }

    /**
     * Returns the input string for key, or throws IllegalArgumentException from requireNotNull
     * when the key is absent from inputData.
     */
    fun getOrThrowIfInvalid(key: String): String {
        val value = requireNotNull(inputData.getString(key)) { "$key not found." }
        require(key.isNotBlank()) { "Unable to use blank $key." }
        return value
    }
}
