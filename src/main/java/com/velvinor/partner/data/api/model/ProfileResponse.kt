/*
 * Describes the profile JSON the API returns, with each @Json annotation naming the key a property
 * is read from and written to.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter for this class; properties typed without ? have no defaults, so
 * a missing or null key for any of them fails parsing. zip is a String here, while area_pincode in
 * the address model is an Int.
 */
@JsonClass(generateAdapter = true)
data class ProfileResponse(
    @Json(name = "user_contacts")
    val userContacts: List<UserContacts>,
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "username")
    val userName: String,
    @Json(name = "phone")
    val phoneNumber: String,
    @Json(name = "email")
    val email: String?,
    @Json(name = "logo")
    val imagePath: String?,
    @Json(name = "address")
    val address: String?,
    @Json(name = "town")
    val town: String?,
    @Json(name = "tehsil")
    val subDistrict: String,
    @Json(name = "district")
    val district: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "zip")
    val pinCode: String,
    @Json(name = "gstin")
    val gstin: String?,
    @Json(name = "sms")
    val canReceiveSms: Int,
    @Json(name = "push")
    val canReceivePush: Int,
    @Json(name = "account_status")
    val accountStatus: String,
    @Json(name = "accepted_privacy_version_code")
    val acceptedPrivacyVersion: Int,
    @Json(name = "credit_partner")
    val creditPartner: String,
    @Json(name = "view_business_policy")
    val showBusinessPolicyBanner: Boolean
)
