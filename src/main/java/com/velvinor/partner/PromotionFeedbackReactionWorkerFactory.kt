/*
 * Builds PromotionFeedbackReactionWorker instances. Each worker gets the API service, the
 * promotion DAO reached through the app database, and the app settings, all from the component.
 */
package com.velvinor.partner

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.repositories.worker.PromotionFeedbackReactionWorker
import java.util.Objects

class PromotionFeedbackReactionWorkerFactory(
    private val component: DaggerApp_HiltComponents_SingletonC
) :
    WorkerAssistedFactory<ListenableWorker> {

    override fun create(
        context: Context, workerParameters: WorkerParameters
    ): ListenableWorker {
        return PromotionFeedbackReactionWorker(
            context, workerParameters, component.partnerAPIService(),
            Objects.requireNonNull(
                component.appDatabase().promotionDao(),
                "Cannot return null from a non-@Nullable @Provides method"
            ),
            component.appSettings()
        )
    }
}
