/*
 * Carries one user contact decoded from the API, mapping snake_case JSON keys onto the properties
 * the domain UserContacts interface requires.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserContacts(
    @Json(name = "contact_number")
    override val contactNumber: String,
    @Json(name = "user_contact_id")
    override val contactId: Int,
    @Json(name = "is_primary")
    override val isPrimary: Boolean,
    @Json(name = "is_verified")
    override val isVerified: Boolean
): com.velvinor.partner.domain.UserContacts
