/*
 * JSON payload with an optional read receipt, status and declining reason; any of them may be
 * null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProductRequest(
    @Json(name = "read_receipt") val readReceipt: Boolean?,
    @Json(name = "status") val status: String?,
    @Json(name = "reason_for_declining") val reasonForDeclining: String?
)
