/*
 * Checks EmailValidation.MAIL_REGEX with whole-string matches: an address with a dot, a plus tag,
 * a hyphen and a two-level domain passes, and each listed malformed string fails, naming itself as
 * the message.
 */
package com.velvinor.partner.profile_ui.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EmailValidationTest {

    @Test
    fun `an address needs a local part, an at sign and a dotted domain`() {
        assertTrue(EmailValidation.MAIL_REGEX.matches("ramesh.patil+shop@agro-mail.co.in"))
        listOf("", "ramesh", "ramesh@", "@agro.in", "ramesh@agro", "ramesh patil@agro.in", "ramesh@@agro.in")
            .forEach { assertFalse(it, EmailValidation.MAIL_REGEX.matches(it)) }
    }
}
