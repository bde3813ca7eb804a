/*
 * Builds PromotionOpenedByUserWorker instances for WorkManager. Each one gets the received context
 * and parameters plus the API service and app settings taken from the component.
 */
package com.velvinor.partner

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.repositories.worker.PromotionOpenedByUserWorker

class PromotionOpenedByUserWorkerFactory(
    private val component: DaggerApp_HiltComponents_SingletonC
) : WorkerAssistedFactory<ListenableWorker> {

    /**
     * The arguments follow the worker's constructor order, with the API service before the
     * settings.
     */
    override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        return PromotionOpenedByUserWorker(
            context,
            workerParameters,
            component.partnerAPIService(),
            component.appSettings()
        )
    }
}
