/*
 * Inflates the add-address button row's binding against the parent without attaching it, and
 * returns it typed as Any to fit the shared factory signature.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.checkout.databinding.AddressAddButtonItemBinding

object AddressAddButtonItemBindingFactory : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any {
        return AddressAddButtonItemBinding.inflate(inflater, parent, false)
    }
}
