/*
 * Carries the owner and address fields that may be null, a pin code held as a String, images
 * tagged owner, shop front or interior with an AdaptiveUrl each, and a review status of VERIFIED
 * or UNKNOWN.
 */
package com.velvinor.partner.domain

/** The dealer's shop as registered for the web shop. */
interface Shop {
    val id: Int
    val name: String
    val ownerName: String?
    val ownerPhoneNumber: String?
    val webShopURL: String?
    val address: String?
    val district: String
    val subDistrict: String
    val state: String
    val pinCode: String
    val images: List<Image>
    val reviewStatus: ReviewStatus

    enum class ReviewStatus {
        VERIFIED,
        UNKNOWN
    }

    interface Image {
        val type: Type
        val adaptiveUrl: AdaptiveUrl

        enum class Type {
            OWNER,
            SHOP_FRONT,
            SHOP_INTERIOR
        }
    }
}
