package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.domain.PromotionBannerItem
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts a new collection of source; the Resource state is kept and only the lists
 * are mapped.
 */
internal class PromotionBannerItemsFlow(
    private val source: Flow<Resource<List<PromotionBannerItemEntity>>>,
    private val repository: DashboardRepositoryImpl
) : Flow<Resource<List<PromotionBannerItem>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<PromotionBannerItem>>>) {
        source.collect(PromotionBannerItemsMappingCollector(collector, repository))
    }
}
