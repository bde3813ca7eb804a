/*
 * Builds SendSuccessfulPaymentWorker instances for WorkManager. Each one gets the received context
 * and parameters plus the API service and app settings taken from the component.
 */
package com.velvinor.partner

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.repositories.worker.SendSuccessfulPaymentWorker

class SendSuccessfulPaymentWorkerFactory(
    private val component: DaggerApp_HiltComponents_SingletonC
) :
    WorkerAssistedFactory<ListenableWorker> {

    /**
     * Each call returns a new worker, and the API service is passed before the settings.
     */
    override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        return SendSuccessfulPaymentWorker(
            context,
            workerParameters,
            component.partnerAPIService(),
            component.appSettings()
        )
    }
}
