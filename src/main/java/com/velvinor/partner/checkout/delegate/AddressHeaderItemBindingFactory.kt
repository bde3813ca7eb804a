/*
 * Inflates the address header row's binding against the parent without attaching it, returning it
 * typed as Any.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.checkout.databinding.AddressHeaderItemBinding

object AddressHeaderItemBindingFactory : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any {
        return AddressHeaderItemBinding.inflate(inflater, parent, false)
    }
}
