/*
 * Inflates the shared error layout binding for the address list's error row against the parent,
 * without attaching it.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

object AddressErrorItemBindingFactory : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any {
        return ErrorLayoutBinding.inflate(inflater, parent, false)
    }

}
