/*
 * Holds the count of requests created, read from number_of_request_created.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestResult(
    @Json(name = "number_of_request_created")
    val numberOfRequest: Int
)
