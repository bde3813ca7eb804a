/*
 * A promotion banner action that carries the phone number to dial.
 */
package com.velvinor.partner.domain

data class DialPhoneNumber(val phoneNumber: String) : PromotionBannerCallToAction
