/*
 * Checks PhoneNumberValidation.India.isValidPhoneNumber, which accepts numbers after spaces,
 * hyphens and brackets are stripped: ten digits beginning with 9 or 6 pass, with or without a +91
 * prefix.
 */
package com.velvinor.partner.profile_ui.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneNumberValidationTest {

    @Test
    fun acceptsTenDigitsOrIndianPrefixAfterNormalising() {
        assertTrue(PhoneNumberValidation.India.isValidPhoneNumber("9876543210"))
        assertTrue(PhoneNumberValidation.India.isValidPhoneNumber("+91 98765-43210"))
        assertTrue(PhoneNumberValidation.India.isValidPhoneNumber("(600) 000 0000"))
    }

    @Test
    fun rejectsLettersOtherPrefixesAndWrongFirstDigit() {
        // Letters fail. A first digit of 5 fails with or without +91, and +92 fails even in front
        // of a valid number. Nine digits and null also fail.
        assertFalse(PhoneNumberValidation.India.isValidPhoneNumber("98765abc10"))
        assertFalse(PhoneNumberValidation.India.isValidPhoneNumber("5876543210"))
        assertFalse(PhoneNumberValidation.India.isValidPhoneNumber("+92 9876543210"))
        assertFalse(PhoneNumberValidation.India.isValidPhoneNumber("+91 5876543210"))
        assertFalse(PhoneNumberValidation.India.isValidPhoneNumber("987654321"))
        assertFalse(PhoneNumberValidation.India.isValidPhoneNumber(null))
    }
}
