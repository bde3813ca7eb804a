/*
 * Builds the status update body by turning each given flag into a fixed status string, on the
 * Default dispatcher.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.ShopStatusesUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShopStatusesUpdateRequestCreator {

    suspend fun create(
        isBoarded: Boolean?,
        isProfileClicked: Boolean?
    ): ShopStatusesUpdateRequest = withContext(Dispatchers.Default) {
        // Both flags null throws IllegalArgumentException.
        require(isBoarded != null || isProfileClicked != null) {
            "Can't send stop status request without any update."
        }
        // Only nullness matters. Passing false still sends "ONBOARDED", and null sends a null
        // field. For example, (null, true) gives (null, "CLICKED").
        ShopStatusesUpdateRequest(
            isBoarded?.let {
                "ONBOARDED"
            },
            isProfileClicked?.let {
                "CLICKED"
            }
        )
    }
}
