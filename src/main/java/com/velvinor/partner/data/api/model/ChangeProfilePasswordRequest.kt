/*
 * Wraps one non-null password string, read and written under the JSON key password.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeProfilePasswordRequest(
    @Json(name = "password") val password: String
)
