/*
 * Emits the category for categoryId: a stored entity is sent as one Success, and when the entity
 * is null the result comes from the repository's parent-id flow.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.CategoryEntity
import com.velvinor.partner.domain.ProductCategory
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

internal suspend fun FlowCollector<Resource<ProductCategory>>.emitCategoryFlatMapLatest(
    repository: CatalogueRepositoryImpl,
    categoryId: Int,
    entity: CategoryEntity?
) {
    emitAll(
        if (entity != null) {
            flowOf(Success(entity))
        } else {
            // With transformLatest, any transform still running for an earlier parent-id emission
            // is cancelled when a new one arrives.
            repository.getParentCategoryIds(categoryId)
                .transformLatest(repository.categoryTransform(categoryId))
        }
    )
}
