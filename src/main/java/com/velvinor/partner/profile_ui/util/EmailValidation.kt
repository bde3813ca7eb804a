package com.velvinor.partner.profile_ui.util

/** The e-mail rule of the profile form: local part, "@", and a domain with at least one dot. */
object EmailValidation {
    val MAIL_REGEX = Regex(
        "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )
}
