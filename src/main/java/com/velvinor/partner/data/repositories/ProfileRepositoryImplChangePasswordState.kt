/*
 * Forwards each password-change state into a profile stream on the same collector, replacing
 * success with the profile flow from getProfile.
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

internal suspend fun ProfileRepositoryImpl.emitChangePasswordState(
    flowCollector: FlowCollector<Resource<DealerProfileEntity>>,
    changePasswordResource: Resource<Unit>
) {
    // The when has no else, so a new Resource subtype stops this from compiling; emitAll suspends
    // until getProfile's flow completes.
    val profileFlow = when (changePasswordResource) {
        is Loading -> flowOf(Loading())
        is Success -> getProfile()
        is Failure -> flowOf(Failure(changePasswordResource.failureType))
    }
    flowCollector.emitAll(profileFlow)
}
