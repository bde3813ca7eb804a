/*
 * Saves the paymentId from the work input into AppSettings. A missing paymentId makes
 * requireNotNull throw before anything is stored; otherwise the worker reports success.
 */
package com.velvinor.partner.data.repositories.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.domain.AppSettings

class StorePaymentIdWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val appSettings: AppSettings
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val key = "paymentId"
        val paymentId = requireNotNull(inputData.getString(key)) { "$key not found." }
        require(key.isNotBlank()) { "Unable to use blank $key." }

        appSettings.setPaymentId(paymentId)

        return Result.success()
    }
}
