/*
 * Request body that names an address by address_id, with integer is_active and is_default values
 * that default to 0 when omitted.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveProfileAddressRequest(
        @Json(name = "address_id") @JvmField val id: Int,
        @Json(name = "is_active") @JvmField val isActive: Int = 0,
        @Json(name = "is_default") @JvmField val isDefault: Int = 0,
)
