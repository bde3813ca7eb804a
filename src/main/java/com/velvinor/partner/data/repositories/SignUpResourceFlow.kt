package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Loading and Failure pass through as single-value flows, and Failure keeps only its failureType.
 */
internal fun ProfileRepositoryImpl.signUpResourceFlow(resource: Resource<Any?>): Flow<Resource<Any?>> =
    when (resource) {
        is Loading -> {
            flowOf(Loading())
        }

        is Failure -> {
            flowOf(Failure(resource.failureType))
        }

        is Success -> {
            // The success payload is discarded and the profile flow continues.
            getProfile()
        }
    }
