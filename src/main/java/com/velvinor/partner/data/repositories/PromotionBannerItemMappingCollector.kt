/*
 * Sits between the entity flow and the downstream collector, converting each banner entity through
 * the repository's mapper before forwarding it.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.domain.PromotionBannerItem
import kotlinx.coroutines.flow.FlowCollector

internal class PromotionBannerItemMappingCollector(
    private val collector: FlowCollector<PromotionBannerItem?>,
    private val repository: DashboardRepositoryImpl
) : FlowCollector<PromotionBannerItemEntity?> {

    override suspend fun emit(value: PromotionBannerItemEntity?) {
        collector.emit(
            value?.run {
                repository.mapPromotionBannerItem(this)
            }
        )
    }
}
