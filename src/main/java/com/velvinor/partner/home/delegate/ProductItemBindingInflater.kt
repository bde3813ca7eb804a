/*
 * Inflates the product card binding without attaching it, since the RecyclerView adds the returned
 * view to the parent itself.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.home.databinding.ProductItemBinding

internal object ProductItemBindingInflater : (LayoutInflater, ViewGroup) -> ProductItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ProductItemBinding {
        return ProductItemBinding.inflate(layoutInflater, parent, false)
    }
}
