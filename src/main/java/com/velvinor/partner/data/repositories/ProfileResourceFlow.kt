/*
 * Turns a status Resource of any payload type into a profile stream. Loading and Failure become
 * single-item flows, with the failure type carried over, while Success switches to the
 * repository's getProfile() flow.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DealerProfileEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal fun ProfileRepositoryImpl.profileFlowFor(resource: Resource<*>): Flow<Resource<DealerProfileEntity>> {
    return when (resource) {
        is Loading -> {
            flowOf(Loading())
        }
        is Failure -> {
            flowOf(Failure(resource.failureType))
        }
        is Success -> {
            getProfile()
        }
    }
}
