/*
 * Holds a MoEngage helper bound to the application context and writes user attributes keyed by
 * enum constant names.
 */
package com.velvinor.partner.analytics

import android.content.Context
import com.moe.pushlibrary.MoEHelper

class MoEngageAnalytics(private val applicationContext: Context) {

    enum class UserAttribute {
        USER_LANGUAGE,
        USER_ADMIN_AREA,
        USER_DISTRICT,
        USER_PINCODE,
        HAS_VELVINOR_CREDIT,
        VELVINOR_CREDIT_LIMIT,
        CREDIT_NOTE_AMOUNT,
        CREDIT_LIMIT_USED,
        PROPRIETOR_NAME,
        ALT_PHONE1,
        ALT_PHONE2,
        PARTNER_DUKAAN,
        F2R_RETAILER,
        OPEN_DUKAAN
    }

    /**
     * Created on first access, so no MoEHelper is fetched until an event or attribute is sent.
     */
    val moEHelper by lazy { MoEHelper.getInstance(applicationContext) }

    internal fun setUserAttribute(
        userAttribute: UserAttribute,
        value: String
    ) {

        // The key is the constant's name, e.g. "USER_PINCODE", so renaming a constant changes the
        // attribute key.
        moEHelper.setUserAttribute(userAttribute.name, value)
    }
}
