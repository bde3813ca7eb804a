/*
 * Builds GetCartWorker instances for WorkManager. It combines the context and parameters it is
 * handed with the API service, app settings and cart DAO taken from the component.
 */
package com.velvinor.partner

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.repositories.worker.GetCartWorker

class GetCartWorkerFactory(private val component: DaggerApp_HiltComponents_SingletonC) :
    WorkerAssistedFactory<ListenableWorker> {

    /**
     * Returns a fresh worker on every call.
     */
    override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        return GetCartWorker(
            context,
            workerParameters,
            component.partnerAPIService(),
            component.appSettings(),
            component.cartDao()
        )
    }
}
