package com.velvinor.partner.profile_ui.util

import android.telephony.PhoneNumberUtils

sealed class PhoneNumberValidation {
    object India : PhoneNumberValidation() {
        /**
         * Validates the number after normalizing it (removing spaces, hyphens, etc).
         * Numbers containing letters are rejected.
         * Support validating numbers in following formats:
         * * +91xxxxxxxxxx
         * * xxxxxxxxxx
         * Note: the country code is optional; the first digit of the subscriber number must be 6, 7, 8 or 9
         * */
        fun isValidPhoneNumber(rawPhoneNumber: String?): Boolean {
            // Null, empty and letter-containing inputs all end up returning false.
            var isValid = false

            if (rawPhoneNumber != null && rawPhoneNumber.isNotEmpty()) {
                var phoneContainsCharacters = false

                // Iterates thru the number and see if it contains any letters
                for (i in rawPhoneNumber.indices) {
                    if (Character.isLetter(rawPhoneNumber[i])) {
                        phoneContainsCharacters = true
                        break
                    }
                }

                if (!phoneContainsCharacters) {

                    // Example: "+91 98765-43210" normalizes to "+919876543210", 13 characters with
                    // the subscriber's first digit at index 3.
                    val normalizedNumber = PhoneNumberUtils.normalizeNumber(rawPhoneNumber)

                    // Any other length, including a leading 0 or 91 without a plus, is invalid.
                    if (normalizedNumber.length == 13 || normalizedNumber.length == 10) {
                        // Either "+91" followed by 10 digits, or 10 digits without country code
                        isValid = (normalizedNumber.length == 13 && normalizedNumber.startsWith("+91") && validTrunkDialingCode(
                            normalizedNumber[3].toString()
                        )) ||
                                (normalizedNumber.length == 10 && Character.isDigit(normalizedNumber[0]) && validTrunkDialingCode(
                                    normalizedNumber[0].toString()
                                ))
                    }
                }
            }
            return isValid
        }

        // Indian trunk dialing codes
        private fun validTrunkDialingCode(firstCharacter: String): Boolean =
            "6" == firstCharacter || "7" == firstCharacter || "8" == firstCharacter || "9" == firstCharacter
    }
}
