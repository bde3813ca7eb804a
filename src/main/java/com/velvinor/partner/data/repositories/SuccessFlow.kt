/*
 * Turns a flow of promotion banner entity lists into Success-wrapped lists, keeping their order
 * and count through SuccessCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFlow(private val flow: Flow<List<PromotionBannerItemEntity>>) :
    Flow<Success<List<PromotionBannerItemEntity>>> {
    /**
     * Exceptions from the upstream propagate out of this call to whoever collects.
     */
    override suspend fun collect(collector: FlowCollector<Success<List<PromotionBannerItemEntity>>>) =
        flow.collect(SuccessCollector<List<PromotionBannerItemEntity>>(collector))
}
