/*
 * Carries the editable profile fields as Moshi-mapped properties, several of whose JSON keys
 * differ from their Kotlin names: subDistrict is sent as tehsil and pinCode as zip. Every property
 * is nullable and defaults to null, so any subset can be given.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the generated EditProfileRequestJsonAdapter for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class EditProfileRequest(

    @Json(name = "name")
    val companyName : String? = null,

    @Json(name = "username")
    val userName: String? = null,

    @Json(name = "email")
    val email : String? = null,

    @Json(name = "imageBase64")
    val base64Image : String? = null,

    @Json(name = "address")
    val address : String? = null,

    @Json(name = "town")
    val town : String? = null,

    @Json(name = "tehsil")
    val subDistrict : String? = null,

    @Json(name = "district")
    val district : String? = null,

    @Json(name = "state")
    val state : String? = null,

    @Json(name = "country")
    val country : String? = null,

    @Json(name = "zip")
    val pinCode : String? = null,

    @Json(name = "gstin")
    val gstin : String? = null,

    @Json(name = "sms")
    val canReceiveSms : Int? = null,

    @Json(name = "push")
    val canReceivePush : Int? = null


)
