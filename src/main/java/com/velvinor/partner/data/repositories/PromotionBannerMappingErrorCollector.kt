/*
 * Lets a Failure collector collect a flow of banner lists: each list received, an empty one
 * included, is discarded and one FATAL failure is sent on instead.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/** Replaces every list of cached banners with a fatal failure. */
internal class PromotionBannerMappingErrorCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<List<PromotionBannerItemEntity>> {
    override suspend fun emit(value: List<PromotionBannerItemEntity>) {
        // A new Failure is built on each call, and upstream waits until the downstream collector
        // has taken it.
        collector.emit(Failure(FailureType.FATAL))
    }
}
