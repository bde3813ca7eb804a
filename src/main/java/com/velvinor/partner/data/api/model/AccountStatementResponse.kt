/*
 * Moshi wrapper whose required data key holds the AccountStatementData object.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountStatementResponse(
    @Json(name = "data")
    val data: AccountStatementData
)
