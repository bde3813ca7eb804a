/*
 * Wraps a flow of optional banner entities so that each value becomes a domain banner item as it
 * is collected; nothing runs until collect is called, and null values pass through as null.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.domain.PromotionBannerItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PromotionBannerItemFlow(
    private val source: Flow<PromotionBannerItemEntity?>,
    private val repository: DashboardRepositoryImpl
) : Flow<PromotionBannerItem?> {

    override suspend fun collect(collector: FlowCollector<PromotionBannerItem?>) {
        source.collect(PromotionBannerItemMappingCollector(collector, repository))
    }
}
