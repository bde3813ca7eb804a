/*
 * Request body holding a single scheme index, serialized under the key scheme_index.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchemeRequest(
    @Json(name = "scheme_index")
    val schemeIndex: Int
)
