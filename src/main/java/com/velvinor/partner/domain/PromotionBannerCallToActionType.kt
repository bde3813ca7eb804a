package com.velvinor.partner.domain

/** What tapping a promotion banner does. */
enum class PromotionBannerCallToActionType {
    PRODUCT,
    PHONE,
    LANDING_PAGE,
    WHATSAPP
}
