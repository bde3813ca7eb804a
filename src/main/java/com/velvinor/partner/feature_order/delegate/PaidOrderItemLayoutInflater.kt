/*
 * Returns a LayoutInflater built from the parent ViewGroup's context, and throws
 * ClassCastException for any other argument.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object PaidOrderItemLayoutInflater: (Any) -> Any {

    override fun invoke(parentView: Any): Any {
        val parent: ViewGroup = parentView as ViewGroup
        return LayoutInflater.from(parent.context)
    }
}
