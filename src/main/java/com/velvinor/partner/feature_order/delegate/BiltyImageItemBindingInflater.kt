/*
 * Creates the bilty image row binding from the given inflater, passing false so the RecyclerView
 * attaches the row itself.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_order.databinding.BiltyImageItemBinding

internal object BiltyImageItemBindingInflater : (LayoutInflater, ViewGroup) -> BiltyImageItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): BiltyImageItemBinding {
        return BiltyImageItemBinding.inflate(inflater, parent, false)
    }
}
