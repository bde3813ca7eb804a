/*
 * Holds a shop's onboarding flags and stored claim status id, and presents them as ShopStatuses,
 * mapping the id to a domain claim status on each read.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.data.repositories.mapper.state_mapping.getDomainFromDatabase
import com.velvinor.partner.data.repositories.mapper.state_mapping.ShopClaimStatusMapping
import com.velvinor.partner.domain.ShopStatuses

data class ShopBoardingStatusEntity(
    val id: Int,
    val isOnBoarded: Boolean,
    private val isProfileClicked: Boolean,
    val shopClaimStatusId: Int
) : ShopStatuses {

    /**
     * The flag is a private constructor property, so callers reach it only through this interface
     * method.
     */
    override fun isProfileClicked(): Boolean {
        return isProfileClicked
    }

    // Resolves the stored claim status id to its domain value
    override val shopClaimStatus: ShopStatuses.ClaimStatus
        get() = getDomainFromDatabase(ShopClaimStatusMapping.values, shopClaimStatusId)
}
