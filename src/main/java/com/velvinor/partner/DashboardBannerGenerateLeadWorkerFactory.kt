/*
 * Builds DashboardBannerGenerateLeadWorker instances for WorkManager's Hilt integration. It passes
 * on the context and parameters it receives and takes the remaining dependencies from the shared
 * component.
 */
package com.velvinor.partner

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.repositories.worker.DashboardBannerGenerateLeadWorker

class DashboardBannerGenerateLeadWorkerFactory(
    private val component: DaggerApp_HiltComponents_SingletonC
) : WorkerAssistedFactory<ListenableWorker> {

    /**
     * Each call makes a new worker, and the arguments must follow the worker's constructor order.
     */
    override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        return DashboardBannerGenerateLeadWorker(
            context,
            workerParameters,
            component.partnerAPIService(),
            component.appSettings()
        )
    }
}
