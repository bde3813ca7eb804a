/*
 * Bank receiver record with seven nullable strings that each default to empty. A key missing from
 * the JSON keeps the empty default, while an explicit JSON null stores null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Receiver(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "entity")
    val entity: String? = "",
    @Json(name = "ifsc")
    val ifsc: String? = "",
    @Json(name = "bank_name")
    val bankName: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "account_number")
    val accountNumber: String? = "",
    @Json(name = "address")
    val address: String? = ""
)
