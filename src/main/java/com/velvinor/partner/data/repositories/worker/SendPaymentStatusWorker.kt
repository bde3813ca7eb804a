/*
 * Sends a payment's status to the partner API as background work. schedule packs the payment
 * fields as strings into WorkManager input Data and enqueues a one-time run through
 * scheduleWorkerOneTime. doWork later reads each key back and turns empty optional values into
 * null. It then builds the request with PaymentStatusRequestCreator and posts it for the business
 * id held in AppSettings. The HTTP code and the exception type decide whether the work succeeds,
 * fails for good or is retried, and the keys written in schedule must match those read in doWork.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.businessId
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.data.repositories.scheduleWorkerOneTime
import com.velvinor.partner.data.repositories.creator.PaymentStatusRequestCreator
import com.velvinor.partner.domain.AppSettings
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * The constructor takes the API service and settings beyond the usual context and parameters, so
 * WorkManager's default reflective factory cannot create it and a custom WorkerFactory must supply
 * them.
 */
class SendPaymentStatusWorker(
    appContext: Context, workerParams: WorkerParameters,
    private val partnerApiService: PartnerAPIService,
    private val appSettings: AppSettings
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // All nine keys are required, and schedule always writes each one, using empty strings for
        // the three gateway fields when the caller omits them.
        val gatewayPaymentId = getOrThrowIfInvalid("gatewayPaymentId")
        val razorPaySignature = getOrThrowIfInvalid("razorPaySignature")
        val razorPayOrderId = getOrThrowIfInvalid("razorPayOrderId")
        val paymentStatus = getOrThrowIfInvalid("status")
        val paymentMethod = getOrThrowIfInvalid("paymentMethod")
        val paymentMethodName = getOrThrowIfInvalid("paymentMethodName")
        val amount = getOrThrowIfInvalid("amount")
        val paymentId = getOrThrowIfInvalid("paymentId")
        val orderId = getOrThrowIfInvalid("orderId")
        // Network errors are retried; every other failure is final.
        return try {
            // Empty gateway fields and an empty orderId become null here, so schedule's default ""
            // is sent as absent. The amount is parsed back from text, so 12.5f stored as "12.5"
            // returns 12.5, while a non-numeric string ends in the generic catch as a failure.
            val paymentStatusRequest = PaymentStatusRequestCreator.createPaymentStatusRequest(
                gatewayPaymentId = gatewayPaymentId.takeIf { it.isNotEmpty() },
                razorPaySignature = razorPaySignature.takeIf { it.isNotEmpty() },
                razorPayOrderId = razorPayOrderId.takeIf { it.isNotEmpty() },
                status = paymentStatus,
                paymentMethod = paymentMethod,
                amount = amount.toFloat(),
                orderId = orderId.takeIf { it.isNotEmpty() },
                paymentMethodName = paymentMethodName
            )
            // first() takes the current business id once instead of collecting the flow.
            val businessId = appSettings.businessId.first()
            val response = partnerApiService.updatePaymentStatus(
                businessId = businessId,
                paymentId = paymentId,
                body = paymentStatusRequest
            )
            // Only 200 counts as success, so other 2xx codes such as 201 fall to the else branch
            // and fail without retry.
            when (response.raw().code) {
                200 -> {
                    @Suppress("UNUSED_VARIABLE")
                    val notUsedValue = response.body()!!
                    Result.success()
                }

                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                    Result.failure()
                }

                else -> {
                    Timber.w("Error with status code ${response.raw().code}.")
                    Result.failure()
                }
            }
        } catch (ex: IOException) {
            // Retry asks WorkManager to run the work again later under its backoff policy.
            Result.retry()
        } catch (ex: CancellationException) {
            Result.failure()
        } catch (ex: Exception) {
            // Any other exception, including one raised while building the request, is logged
            // wrapped in MappingException.
            Timber.e(MappingException(ex.message))
            Result.failure()
        }
    }

    /**
     * Returns the string input for the key and throws IllegalArgumentException when inputData has
     * no value for it.
     */
    private fun getOrThrowIfInvalid(key: String): String {
        val valueString = inputData.getString(key) ?: throw IllegalArgumentException("$key not found.")
        if (key.isBlank()) {
            throw IllegalArgumentException("Unable to use blank $key.")
        }
        return valueString
    }

    companion object {
        fun schedule(
            appContext: Context,
            paymentMethodName: String,
            amount: Float,
            paymentMethod: String,
            status: String,
            paymentId: String,
            orderId: String,
            gatewayPaymentId: String = "",
            razorPaySignature: String = "",
            razorPayOrderId: String = ""
        ) {
            val data = Data.Builder().apply {
                putString("gatewayPaymentId", gatewayPaymentId)
                putString("razorPaySignature", razorPaySignature)
                putString("razorPayOrderId", razorPayOrderId)
                // The amount is stored as text because doWork reads every input back as a string.
                putString("amount", amount.toString())
                putString("paymentMethod", paymentMethod)
                putString("paymentMethodName", paymentMethodName)
                putString("status", status)
                putString("paymentId", paymentId)
                putString("orderId", orderId)
            }.build()
            appContext.scheduleWorkerOneTime(SendPaymentStatusWorker::class.java, data)
        }
    }
}
