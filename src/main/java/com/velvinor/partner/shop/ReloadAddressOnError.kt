/*
 * Error-layout callback that dismisses the error, shows the map container and frame layout again,
 * then restarts the address lookup.
 */
package com.velvinor.partner.shop

import androidx.core.view.isVisible

import com.velvinor.partner.error.ErrorLayout

class ReloadAddressOnError(private val fragment: MapBasedLocationFragment) :
    (ErrorLayout) -> Unit {
    override fun invoke(it: ErrorLayout) {
        it.dismiss()
        fragment.binding.mapContainer.isVisible = true
        fragment.binding.frameLayout.isVisible = true
        fragment.loadAddressByLatLong()
    }
}
