/*
 * Returns a LayoutInflater built from the parent ViewGroup's context, for inflating the button
 * row's layout.
 */
package com.velvinor.partner.order_feedback.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object FeedbackButtonParentInflater : (@ParameterName("parent") ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
