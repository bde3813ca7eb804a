/*
 * Adapts a cached banner entity to the domain PromotionBannerItem, copying its fields and turning
 * the stored call-to-action id into a concrete action object.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.PromotionBannerTypeMapping
import com.velvinor.partner.domain.DialPhoneNumber
import com.velvinor.partner.domain.OpenLandingPage
import com.velvinor.partner.domain.OpenProduct
import com.velvinor.partner.domain.OpenWhatsApp
import com.velvinor.partner.domain.PromotionBannerCallToAction
import com.velvinor.partner.domain.PromotionBannerCallToActionType
import com.velvinor.partner.domain.PromotionBannerItem

class PromotionBannerItemImpl(
    entity: PromotionBannerItemEntity
) : PromotionBannerItem {
    override val id: Int = entity.id
    override val name: String = entity.name
    override val image: String = entity.image
    override val description: String? = entity.description
    override val index: Int = entity.index
    /**
     * The id is first mapped to a call-to-action type, and each type needs its own nullable entity
     * field. For example, PRODUCT reads productId and WHATSAPP reads whatsAppLink, and a null
     * value there throws while the item is built.
     */
    override val callToAction: PromotionBannerCallToAction =
        when (PromotionBannerTypeMapping.getDomainFromDatabase(entity.callToActionId)) {
            PromotionBannerCallToActionType.PRODUCT -> OpenProduct(entity.productId!!)
            PromotionBannerCallToActionType.PHONE -> DialPhoneNumber(entity.contactNumber!!)
            // Landing pages carry the banner's own id, not a separate link field.
            PromotionBannerCallToActionType.LANDING_PAGE -> OpenLandingPage(entity.id)
            PromotionBannerCallToActionType.WHATSAPP -> OpenWhatsApp(entity.whatsAppLink!!)
        }
}
