/*
 * Supplies a LayoutInflater taken from the parent view's context, used when inflating the challan
 * loading row.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object LoadingChallansItemInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
