/*
 * Builds UpdateShopStatusesWorker instances for WorkManager. It forwards the context and
 * parameters it receives, and adds the API service and app settings from the component.
 */
package com.velvinor.partner

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.repositories.worker.UpdateShopStatusesWorker

class UpdateShopStatusesWorkerFactory(
    private val component: DaggerApp_HiltComponents_SingletonC
) :
    WorkerAssistedFactory<ListenableWorker> {

    /**
     * Each call returns a new worker, with the arguments in constructor order.
     */
    override fun create(
        context: Context, workerParams: WorkerParameters
    ): ListenableWorker {
        return UpdateShopStatusesWorker(
            context, workerParams, component.partnerAPIService(), component.appSettings()
        )
    }
}
