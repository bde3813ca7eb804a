/*
 * Narrows each list resource to a single category while keeping its state. A failure keeps its
 * type, loading drops any data, and success becomes the matching category or, if there is none, a
 * fatal failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProductCategory
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

internal class CatalogueRepositoryImplGetCategoryByItsParentMapCollector<T>(
    private val collector: FlowCollector<Resource<ProductCategory>>,
    private val categoryId: Int
) : FlowCollector<Resource<List<ProductCategory>>> {
    override suspend fun emit(value: Resource<List<ProductCategory>>) {
        collector.emit(
            when (value) {
                is Failure -> Failure(value.failureType)
                is Loading -> Loading(null)
                is Success -> value.data.firstOrNull { it.categoryId == categoryId }
                    ?.let { Success(it) }
                    ?: Failure(FailureType.FATAL)
            }
        )
    }
}
