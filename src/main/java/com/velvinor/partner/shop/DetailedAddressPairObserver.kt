/*
 * Writes an observed pair of strings into the address card: first becomes the address line, second
 * the town line.
 */
package com.velvinor.partner.shop

import androidx.lifecycle.Observer
import kotlin.Pair

class DetailedAddressPairObserver(private val fragment: DetailedAddressFragment) : Observer<Pair<String, String>> {
    override fun onChanged(it: Pair<String, String>) {
        fragment.binding.addressView.tvAddress.text = it.first
        fragment.binding.addressView.tvTown.text = it.second
    }
}
