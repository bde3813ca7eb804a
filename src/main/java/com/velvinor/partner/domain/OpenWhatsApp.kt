/*
 * A promotion banner action that opens the given WhatsApp link.
 */
package com.velvinor.partner.domain

data class OpenWhatsApp(val whatsAppLink: String) : PromotionBannerCallToAction
