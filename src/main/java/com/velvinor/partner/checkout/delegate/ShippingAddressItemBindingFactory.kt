/*
 * Inflates the shipping-address row's binding against the parent without attaching it, returning
 * it typed as Any.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.checkout.databinding.AddressShippingItemBinding

object ShippingAddressItemBindingFactory : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any {
        return AddressShippingItemBinding.inflate(inflater, parent, false)
    }
}
