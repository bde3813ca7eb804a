/*
 * Turns an upstream Resource of any type into a Resource<Shop> stream. Loading and Failure become
 * a single new value of the Shop type, and Failure keeps its failureType, while Success switches
 * to the repository's shop flow.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Shop
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ShopOwnerUpdateFlatMapLatest(private val repository: ShopRepositoryImpl) {
    suspend fun collect(
        collector: FlowCollector<Resource<Shop>>,
        resource: Resource<*>
    ) {
        collector.emitAll(
            when (resource) {
                is Loading -> flowOf(Loading())
                is Failure -> flowOf(Failure(failureType = resource.failureType))
                is Success -> {
                    // The Success payload is never read; its arrival alone triggers reading the
                    // shop.
                    repository.getShop()
                }
            }
        )
    }
}
