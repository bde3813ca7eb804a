/*
 * The phone number and email that AppSettings stores through setContactDetails; either may be
 * null.
 */
package com.velvinor.partner.domain

interface ContactDetails {
    val phoneNumber: String?
    val email: String?
}
