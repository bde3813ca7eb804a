/*
 * Creates the challan package row binding from the given inflater, passing false so the
 * RecyclerView attaches the row rather than the parent.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_order.databinding.ChallanPackageItemBinding

internal object ChallanPackageItemBindingInflater : (LayoutInflater, ViewGroup) -> ChallanPackageItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ChallanPackageItemBinding {
        return ChallanPackageItemBinding.inflate(inflater, parent, false)
    }
}
