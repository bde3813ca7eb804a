/*
 * Carries one required status string, serialized to JSON under the key "status".
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionFailedRequest(
    @Json(name = "status")
    val status: String
)
