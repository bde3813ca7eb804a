/*
 * Turns the outcome of a profile edit into a profile stream: loading and failure pass straight
 * through, while success starts a fresh profile load.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import com.velvinor.partner.data.database.entity.DealerProfileEntity

internal suspend fun ProfileRepositoryImpl.transformEditProfileResource(
    collector: FlowCollector<Resource<DealerProfileEntity>>,
    result: Resource<*>
) {
    // Only the failure type is carried over; a Success payload is dropped in favour of what
    // getProfile emits.
    collector.emitAll(
        when (result) {
            is Loading -> flowOf(Loading())
            is Failure -> flowOf(Failure(result.failureType))
            is Success -> getProfile()
        }
    )
}
