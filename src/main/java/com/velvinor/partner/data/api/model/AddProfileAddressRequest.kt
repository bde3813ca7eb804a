/*
 * Request body for adding a profile address, with JSON keys such as area_pincode, tehsil and gram
 * differing from property names. town, name and phoneNumber may be null, while the other seven
 * fields are required. Because pinCode is an Int, it cannot keep leading zeros.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
public data class AddProfileAddressRequest(
  @Json(name = "user_id")
  public val userId: Int,
  @Json(name = "area_pincode")
  public val pinCode: Int,
  @Json(name = "address")
  public val address: String,
  @Json(name = "country")
  public val country: String,
  @Json(name = "state")
  public val state: String,
  @Json(name = "district")
  public val district: String,
  @Json(name = "tehsil")
  public val subDistrict: String,
  @Json(name = "gram")
  public val town: String?,
  @Json(name = "name")
  public val name: String?,
  @Json(name = "phone")
  public val phoneNumber: String?,
)
