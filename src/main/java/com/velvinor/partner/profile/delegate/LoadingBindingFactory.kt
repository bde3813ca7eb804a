/*
 * Inflates the address loading view binding into the parent without attaching it; the row reads no
 * item data, so the binding is all it needs.
 */
package com.velvinor.partner.profile.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.address.databinding.AddressLoadingViewBinding

internal object LoadingBindingFactory :
    (LayoutInflater, ViewGroup) -> AddressLoadingViewBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): AddressLoadingViewBinding =
        AddressLoadingViewBinding.inflate(layoutInflater, parent, false)

}
