package com.velvinor.partner.domain

/** A phone number stored on the dealer's profile. */
interface UserContacts {
    val contactNumber: String
    val contactId: Int
    val isPrimary: Boolean
    val isVerified: Boolean
}
