/*
 * Maps a flow of promotion banner entity lists to one Loading per emitted list, through
 * LoadingCollector, so no list contents reach the downstream collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(private val flow: Flow<List<PromotionBannerItemEntity>>) :
    Flow<Loading<List<PromotionBannerItemEntity>>> {
    /**
     * Returns once the upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<Loading<List<PromotionBannerItemEntity>>>) =
        flow.collect(LoadingCollector<List<PromotionBannerItemEntity>>(collector))
}
