/*
 * Supplies a LayoutInflater built from the parent view's context, so inflated rows use its theme.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object OrderItemInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
