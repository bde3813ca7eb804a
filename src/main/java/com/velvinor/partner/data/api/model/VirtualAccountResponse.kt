/*
 * Top-level response whose JSON key "data" holds a VirtualAccount.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualAccountResponse(
    @Json(name = "data")
    val data: VirtualAccount
)
