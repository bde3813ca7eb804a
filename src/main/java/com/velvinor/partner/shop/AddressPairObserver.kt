/*
 * Writes each emitted pair into the fragment's address view (first to address, second to town) and
 * marks the address as bound.
 */
package com.velvinor.partner.shop

import androidx.lifecycle.Observer

class AddressPairObserver(
    private val fragment: MapBasedLocationFragment
) : Observer<Pair<String, String>> {

    override fun onChanged(addressPair: Pair<String, String>) {
        fragment.isAddressBound = true
        fragment.binding.addressView.tvAddress.text = addressPair.first
        fragment.binding.addressView.tvTown.text = addressPair.second
    }
}
