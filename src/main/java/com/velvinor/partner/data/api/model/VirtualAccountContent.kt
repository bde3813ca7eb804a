/*
 * Holds one virtual account's fields decoded through a generated Moshi adapter; every field is
 * non-null except amount_expected, which may be null, and receivers decodes as a list of Receiver.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualAccountContent(
        @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "entity")
    val entity: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "amount_expected")
    val amountExpected: Int?,
    @Json(name = "amount_paid")
    val amountPaid: Int,
    @Json(name = "customer_id")
    val customerId: String,
    @Json(name = "receivers")
    val receivers: List<Receiver>
)
