/*
 * Maps each Resource<Unit> from the claim request onto shop statuses. Loading passes through as
 * is, and Failure passes through with the same failure type. Success switches to the repository's
 * boarding-status flow.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.ShopStatuses
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class ClaimShopResourceTransform(private val shopRepository: ShopRepositoryImpl) {

    suspend fun FlowCollector<Resource<ShopStatuses>>.transform(resource: Resource<Unit>) {
        val flow: Flow<Resource<ShopStatuses>> = when (resource) {
            is Loading -> flowOf(
                Loading()
            )
            is Failure -> flowOf(
                Failure(
                    resource.failureType
                )
            )
            // Once the claim succeeded, continue with the shop's boarding statuses.
            is Success -> shopRepository.getShopBoardingStatuses()
        }
        // emitAll collects the chosen flow and suspends until it completes, so after a Success its
        // boarding statuses are forwarded here.
        emitAll(flow)
    }
}
