/*
 * Sealed root of the feedback list rows, so each row type supplies its own identity, content
 * comparison and payload rules.
 */
package com.velvinor.partner.order_feedback.model

import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

sealed interface FeedbackItem : SimpleDiffCallback.DiffComparable<FeedbackItem>,
    PayloadDiffCallback.PayloadGenerator<FeedbackItem, Any>
