/*
 * Turns a flow of promotion banner entity lists into a flow of Failure values by collecting the
 * source through PromotionBannerMappingErrorCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PromotionBannerMappingErrorFlow(
    private val source: Flow<List<PromotionBannerItemEntity>>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        // Each collect call collects source again; nothing runs before collection starts.
        source.collect(PromotionBannerMappingErrorCollector(collector))
    }
}
