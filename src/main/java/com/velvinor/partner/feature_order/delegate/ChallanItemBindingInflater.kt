/*
 * Creates the challan details row binding from the given inflater, leaving attachToParent false so
 * the RecyclerView attaches the row itself.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_order.databinding.ChallanItemBinding

internal object ChallanItemBindingInflater : (LayoutInflater, ViewGroup) -> ChallanItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ChallanItemBinding {
        return ChallanItemBinding.inflate(inflater, parent, false)
    }
}
