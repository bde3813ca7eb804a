/*
 * Moshi model holding an optional HTML string for an account statement.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountStatementData(
    @Json(name = "html_string")
    val htmlString: String?
)
