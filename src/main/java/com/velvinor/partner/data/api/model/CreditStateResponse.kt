/*
 * Describes a user's credit state. Its JSON names differ from the property names, so closing_bal
 * becomes creditUsed.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditStateResponse(
    @Json(name = "user_credit_info_id") val creditInfoId: Int,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "credit_status") val status: String,
    @Json(name = "approved_limit") val creditTotal: Float? = 0.0f,
    @Json(name = "open_limit") val creditAvailable: Float? = 0.0f,
    @Json(name = "closing_bal") val creditUsed: Float? = 0.0f,
    @Json(name = "case_no") val caseNumber: Int,
    @Json(name = "approval_date") val approvalDate: String? = null
)
