/*
 * Whether the feedback prompts show, and for which order; orderId may be null.
 */
package com.velvinor.partner.domain

interface OrderFeedbackVisibility {
    val orderId: Int?
    val isSnackBarVisible: Boolean
    val isNextFeedbackVisible: Boolean
}
