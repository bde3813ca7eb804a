/*
 * Creates product-request notification workers by hand from the app's Hilt singleton component,
 * through the WorkerAssistedFactory interface that WorkManager's Hilt support calls.
 */
package com.velvinor.partner.shop_inventory.product_request.worker

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.DaggerApp_HiltComponents_SingletonC
import com.velvinor.partner.domain.dukaan.usecase.GetSingleDukaanProductVariantsUseCase

/**
 * Builds the product-request notification worker that FirebaseMessageService schedules, with the
 * variant lookup, analytics and the app's resources.
 */
class DukaanProductRequestNotificationWorkerFactory(private val component: DaggerApp_HiltComponents_SingletonC) :
    WorkerAssistedFactory<ListenableWorker> {

    /**
     * Each call makes a new worker with a fresh variant use case over the component's repository,
     * and takes its resources from the context it is handed.
     */
    override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        return DukaanProductRequestNotificationWorker(
            context,
            workerParameters,
            GetSingleDukaanProductVariantsUseCase(component.partnerDukanRepository()),
            component.analyticsService(),
            context.resources
        )
    }
}
