/*
 * Wraps a no-argument callback as a View click listener, so any click runs it whatever view was
 * clicked.
 */
package com.velvinor.partner.order_feedback.delegate

import android.view.View

class FeedbackButtonClickListener(
    private val onSendFeedback: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        onSendFeedback()
    }
}
