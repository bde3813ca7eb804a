/*
 * Builds SendAccountReactivationRequestWorker instances for WorkManager. Each one gets the
 * received context and parameters plus the API service and app settings supplied by the component.
 */
package com.velvinor.partner

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.repositories.worker.SendAccountReactivationRequestWorker

class SendAccountReactivationRequestWorkerFactory(
    private val component: DaggerApp_HiltComponents_SingletonC
) : WorkerAssistedFactory<ListenableWorker> {

    /**
     * Each call returns a new worker, and the API service is passed ahead of the settings.
     */
    override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        return SendAccountReactivationRequestWorker(
            context,
            workerParameters,
            component.partnerAPIService(),
            component.appSettings()
        )
    }
}
