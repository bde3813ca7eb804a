/*
 * Converts each resource of banner entities into a resource of domain banner items and keeps its
 * state. Success and loading have their lists mapped item by item through the repository, while a
 * failure keeps only its failure type.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PromotionBannerItem
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

internal class PromotionBannerItemsMappingCollector(
    private val collector: FlowCollector<Resource<List<PromotionBannerItem>>>,
    private val repository: DashboardRepositoryImpl
) : FlowCollector<Resource<List<PromotionBannerItemEntity>>> {

    override suspend fun emit(value: Resource<List<PromotionBannerItemEntity>>) {
        // Loading may carry null data, which stays null. A failure carries no list, so nothing is
        // mapped.
        val resource = when (value) {
            is Success -> Success(
                data = value.data.map { promotionBannerItemEntity ->
                    repository.mapPromotionBannerItem(promotionBannerItemEntity)
                }
            )

            is Loading -> Loading(
                data = value.data?.map { promotionBannerItemEntity ->
                    repository.mapPromotionBannerItem(promotionBannerItemEntity)
                }
            )

            is Failure -> Failure(
                failureType = value.failureType
            )
        }

        // Exactly one resource is forwarded for each upstream value.
        collector.emit(resource)
    }
}
