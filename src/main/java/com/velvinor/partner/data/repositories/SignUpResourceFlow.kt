/*
 * Turns the outcome of a sign-up step into a profile flow. Loading and Failure pass through as
 * single-value flows, and Success hands over to getProfile.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import com.velvinor.partner.data.database.entity.DealerProfileEntity

internal fun ProfileRepositoryImpl.signUpResourceFlow(resource: Resource<Unit>): Flow<Resource<DealerProfileEntity>> =
    when (resource) {
        is Loading -> {
            flowOf(Loading())
        }

        is Failure -> {
            // A new Failure is built with the same failure type so it fits the entity result type.
            flowOf(Failure(resource.failureType))
        }

        is Success -> {
            getProfile()
        }
    }
