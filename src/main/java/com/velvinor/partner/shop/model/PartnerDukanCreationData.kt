/*
 * Holds the fields of a partner shop creation request as mutable properties. It defaults to the
 * partner-app origin, India, and calling and messaging on with WhatsApp off. It adds locale and
 * web shop URL and ID fields beyond the request interface.
 */
package com.velvinor.partner.shop.model

import com.velvinor.partner.domain.dukaan.PartnerDukanRequest
import java.util.Locale

/**
 * Coordinates default to 0.0 and required text fields to empty strings until assigned; equality
 * and copy cover all 23 constructor properties.
 */
data class PartnerDukanCreationData(
    override var origin: String = "PARTNER_APP",
    override var countryCode: String = "IN",
    override var countryName: String = "India",
    override var callingEnabled: Boolean = true,
    override var messagingEnabled: Boolean = true,
    override var whatsAppEnabled: Boolean = false,
    override var ownerFullName: String = "",
    override var shopName: String = "",
    override var state: String? = null,
    override var stateCode: String = "",
    override var district: String? = null,
    override var subDistrict: String? = null,
    override var town: String? = null,
    override var areaPinCode: String? = null,
    override var streetAddress: String = "",
    override var landmark: String? = null,
    override var longitude: Double = 0.0,
    override var latitude: Double = 0.0,
    override var language: String = "",
    var languageLocale: Locale? = null,
    var webShopURL: String? = null,
    var webShopURLWithParams: String? = null,
    var partnerWebShopId: String? = null
) : PartnerDukanRequest
