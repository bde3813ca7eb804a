/*
 * Reads the status block of a shop reply and builds one ShopBoardingStatusEntity on
 * Dispatchers.Default. It reduces the onboarding and profile strings to booleans, and it turns the
 * claim status into a stored integer via ShopClaimStatusMapping.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ShopStatusResponse
import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.ShopClaimStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDatabaseFromApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShopStatusResponseMapper {

    suspend fun map(response: ShopStatusResponse): ShopBoardingStatusEntity =
        withContext(Dispatchers.Default) {
            with(response.data.statuses) {
                // The checks only reject blank values. A non-blank but unexpected value passes
                // here.
                require(onBoardingStatus.isNotBlank()) { "Can't map shop status with empty onBoardingStatus" }
                require(profileStatus.isNotBlank()) { "Can't map shop status with empty profileStatus" }
                require(shopStatus.isNotBlank()) { "Can't map shop status with empty shopStatus" }

                // The comparisons are exact and case-sensitive. "ONBOARDED" gives true, while
                // "onboarded" or "PENDING" gives false. The leading 0 is passed positionally.
                ShopBoardingStatusEntity(
                    0,
                    isOnBoarded = onBoardingStatus == "ONBOARDED",
                    isProfileClicked = profileStatus == "CLICKED",
                    shopClaimStatusId = ShopClaimStatusMapping.values.getDatabaseFromApi(shopStatus)
                )
            }
        }
}
