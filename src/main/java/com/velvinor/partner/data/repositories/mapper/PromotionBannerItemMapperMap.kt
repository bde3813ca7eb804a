/*
 * Validates an API banner scheme item and converts it into a banner database entity. It first
 * rejects a blank image path or call-to-action code. It then checks the fields that the chosen
 * call-to-action type depends on, and only after that builds the entity with a full image URL and
 * the stored id for the call to action.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.SchemeItem
import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.PromotionBannerTypeMapping
import com.velvinor.partner.domain.PromotionBannerCallToActionType

suspend fun SchemeItem.map(baseUrl: String): PromotionBannerItemEntity {

    require(imagePath.isNotBlank()) {
        "Can not map blank image path for promotion with id: $id."
    }
    require(callToAction.isNotBlank()) {
        "Can not map blank call to action for promotion with id: $id."
    }
    // The call-to-action code goes through PromotionBannerTypeMapping twice: here to get the
    // domain type that picks the checks, and below to get the stored id. A failed check throws
    // IllegalArgumentException, so no entity is built.
    when (PromotionBannerTypeMapping.getDomainFromApi(this.callToAction)) {
        PromotionBannerCallToActionType.PRODUCT -> {
            requireNotNull(productId) {
                "Can not map null product id for promotion with id: $id."
            }
        }
        PromotionBannerCallToActionType.WHATSAPP -> {
            requireNotNull(whatsAppLink) {
                "Can not map null or blank whatsApp link for promotion with id: $id."
            }
            // requireNotNull alone would accept an empty or whitespace-only link, so this second
            // check rejects blank links too.
            require(whatsAppLink.isNotBlank()) {
                "Can not map null or blank whatsApp link for promotion with id: $id."
            }
        }
        PromotionBannerCallToActionType.PHONE -> {
            requireNotNull(contactNumber) {
                "Can not map null or blank phone number for promotion with id: $id."
            }
            require(contactNumber.isNotBlank()) {
                "Can not map null or blank phone number for promotion with id: $id."
            }
        }
        // Landing-page banners have no link or number to check; instead the name must be non-blank
        // and the description present and non-blank.
        PromotionBannerCallToActionType.LANDING_PAGE -> {
            require(name.isNotBlank()) {
                "Can not map null or blank name for promotion with id: $id."
            }
            require(!description.isNullOrBlank()) {
                "Can not map null or blank description for promotion with id: $id."
            }
        }
    }
    // Optional fields are copied as they came, so a PRODUCT banner may still carry a contact
    // number. image joins baseUrl and the path with a slash, e.g. "img/b.png" becomes
    // "<baseUrl>/img/b.png".
    return PromotionBannerItemEntity(
        id = this.id,
        name = this.name,
        image = "$baseUrl/$imagePath",
        callToActionId = PromotionBannerTypeMapping.getDatabaseFromApi(this.callToAction),
        productId = this.productId,
        contactNumber = this.contactNumber,
        whatsAppLink = this.whatsAppLink,
        description = this.description,
        depotId = this.depotId,
        index = this.index
    )
}
