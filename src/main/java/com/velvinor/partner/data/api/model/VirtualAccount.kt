/*
 * Wraps the account payload that arrives nested under the virtual_account key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualAccount(
        @Json(name = "virtual_account")
    val virtualAccount: VirtualAccountContent
)
