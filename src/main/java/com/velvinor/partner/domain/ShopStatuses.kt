/*
 * A shop's claim status and whether its profile was clicked.
 */
package com.velvinor.partner.domain

interface ShopStatuses {
    val shopClaimStatus: ClaimStatus

    fun isProfileClicked(): Boolean

    enum class ClaimStatus {
        NOT_CLAIMED,
        REQUEST_SUBMITTED,
        CLAIMED
    }
}
