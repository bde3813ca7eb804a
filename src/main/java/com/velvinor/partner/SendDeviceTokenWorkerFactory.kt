/*
 * Builds SendDeviceTokenWorker instances for WorkManager. It forwards the context and parameters
 * it receives and fills the rest from the component's app settings and API service.
 */
package com.velvinor.partner

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.repositories.worker.SendDeviceTokenWorker

class SendDeviceTokenWorkerFactory(
    private val component: DaggerApp_HiltComponents_SingletonC
) :
    WorkerAssistedFactory<ListenableWorker> {

    /**
     * Here the settings come before the API service, the reverse of the sibling factories, to
     * match this worker's constructor.
     */
    override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        return SendDeviceTokenWorker(
            context,
            workerParameters,
            component.appSettings(),
            component.partnerAPIService()
        )
    }
}
