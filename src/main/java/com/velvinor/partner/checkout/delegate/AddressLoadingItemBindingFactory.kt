/*
 * Inflates the address module's loading view binding against the parent without attaching it,
 * returning it typed as Any.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.address.databinding.AddressLoadingViewBinding

object AddressLoadingItemBindingFactory : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any {
        return AddressLoadingViewBinding.inflate(inflater, parent, false)
    }

}
