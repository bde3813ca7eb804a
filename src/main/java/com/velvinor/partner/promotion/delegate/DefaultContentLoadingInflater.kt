package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Default layout inflater lookup for the parent view.
 */
object DefaultContentLoadingInflater: Function1<ViewGroup, Any> {
    /**
     * Each call creates a new lookup from the parent's context, so the parent's theme applies.
     */
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
