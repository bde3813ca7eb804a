/*
 * Holds ContactDetails values, where the phone number and the email may each be null.
 */
package com.velvinor.partner.data.api.model

import com.velvinor.partner.domain.ContactDetails

data class ContactDetailsImpl(
    override val phoneNumber: String?,
    override val email: String?
): ContactDetails
