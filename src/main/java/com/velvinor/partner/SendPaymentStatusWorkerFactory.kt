/*
 * Builds a SendPaymentStatusWorker, asking the app's Dagger singleton component for the partner
 * API service and the app settings on every create call.
 */
package com.velvinor.partner

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.repositories.worker.SendPaymentStatusWorker

class SendPaymentStatusWorkerFactory(private val component: DaggerApp_HiltComponents_SingletonC) :
    WorkerAssistedFactory<ListenableWorker> {

    override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        // Context and parameters come from WorkManager unchanged.
        return SendPaymentStatusWorker(
            context,
            workerParameters,
            component.partnerAPIService(),
            component.appSettings()
        )
    }
}
