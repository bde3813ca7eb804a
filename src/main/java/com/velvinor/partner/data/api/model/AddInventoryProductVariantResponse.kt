/*
 * Carries one required string, read from and written to the JSON key id.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
public data class AddInventoryProductVariantResponse(
  @Json(name = "id")
  public val retailerProductVariantId: String,
)
