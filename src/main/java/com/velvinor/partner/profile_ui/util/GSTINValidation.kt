package com.velvinor.partner.profile_ui.util

import java.util.Locale

object GSTINValidation {

    // State code, PAN, entity code, 'Z' and a check character
    private val GSTIN_REGEX = Regex(
        "^([0][1-9]|[1-2][0-9]|[3][0-7])([A-Z]{5}[0-9]{4}[A-Z])([1-9A-Z])([Z])([0-9A-Z])\$"
    )

    fun isValidNumber(gstin: String): Boolean {
        // Lowercase input is accepted; Locale.US keeps uppercasing independent of the device
        // locale.
        return gstin.length == 15 && gstin.uppercase(Locale.US).matches(GSTIN_REGEX)
    }
}
