/*
 * Supplies an inflater built from the parent's context for feedback rows.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object FeedbackItemLayoutInflater : Function1<ViewGroup, Any> {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
