/*
 * Creates the loading row binding for the challan list from the given inflater, passing false so
 * the RecyclerView attaches the row itself.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_order.databinding.LoadingItemViewBinding

internal object LoadingChallansItemBindingInflater :
    (LayoutInflater, ViewGroup) -> LoadingItemViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LoadingItemViewBinding {
        return LoadingItemViewBinding.inflate(inflater, parent, false)
    }
}
