/*
 * Checks GSTINValidation.isValidNumber on fifteen-character numbers, with lowercase input accepted
 * and state codes 27 and 37 passing.
 */
package com.velvinor.partner.profile_ui.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GSTINValidationTest {

    @Test
    fun acceptsWellFormedNumbersInAnyCase() {
        assertTrue(GSTINValidation.isValidNumber("27ABCDE1234F1Z5"))
        assertTrue(GSTINValidation.isValidNumber("37abcde1234fzzz"))
    }

    @Test
    fun rejectsWrongStateCodeLengthOrMissingZ() {
        // State code 38 or 00 fails, as do fourteen characters, Y in place of Z, and 0 in the
        // thirteenth place where 1 or z passes.
        assertFalse(GSTINValidation.isValidNumber("38ABCDE1234F1Z5"))
        assertFalse(GSTINValidation.isValidNumber("00ABCDE1234F1Z5"))
        assertFalse(GSTINValidation.isValidNumber("27ABCDE1234F1Z"))
        assertFalse(GSTINValidation.isValidNumber("27ABCDE1234F1Y5"))
        assertFalse(GSTINValidation.isValidNumber("27ABCDE1234F0Z5"))
    }
}
