/*
 * Wraps the business policy banner flag in its request object on the Default dispatcher; the value
 * is copied as given, with no checks.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.UpdateBusinessPolicyBannerRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UpdateBusinessPolicyBannerRequestCreator {

    suspend fun create(
        businessPolicyBanner: Boolean
    ): UpdateBusinessPolicyBannerRequest = withContext(Dispatchers.Default) {
        UpdateBusinessPolicyBannerRequest(
            updateBusinessPolicyBanner = businessPolicyBanner,
        )
    }
}
