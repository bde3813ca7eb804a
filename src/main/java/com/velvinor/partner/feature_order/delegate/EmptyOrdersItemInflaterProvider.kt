/*
 * Supplies the layout inflater for empty-orders rows, taken from the parent view's context.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object EmptyOrdersItemInflaterProvider: (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
