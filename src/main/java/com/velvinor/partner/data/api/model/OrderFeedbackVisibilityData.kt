/*
 * Holds the feedback visibility flags for one order under the JSON names given by @Json; orderId
 * may be null while both Boolean flags are required.
 */
package com.velvinor.partner.data.api.model

import com.velvinor.partner.domain.OrderFeedbackVisibility
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderFeedbackVisibilityData(

    @Json(name = "purchase_id")
    override val orderId: Int?,

    @Json(name = "snackbar_visibility")
    override val isSnackBarVisible: Boolean,

    @Json(name = "next_feedback_visibility")
    override val isNextFeedbackVisible: Boolean
) : OrderFeedbackVisibility
