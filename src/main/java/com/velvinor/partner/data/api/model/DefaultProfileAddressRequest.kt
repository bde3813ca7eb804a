/*
 * Pairs an address id with a user id, keyed in JSON as address_id and user_id.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultProfileAddressRequest(
    @Json(name = "address_id")
    val addressId: Int,

    @Json(name = "user_id")
    val userId: Int,
)
