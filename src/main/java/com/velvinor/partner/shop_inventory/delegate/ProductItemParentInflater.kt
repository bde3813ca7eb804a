/*
 * Provides the LayoutInflater for product rows, taken from the parent view's context.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ProductItemParentInflater : (@ParameterName("view") ViewGroup) -> LayoutInflater {
    override fun invoke(view: ViewGroup): LayoutInflater = LayoutInflater.from(view.context)
}
