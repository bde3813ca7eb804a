/*
 * Starts an address lookup from latitude and longitude through the fragment when clicked.
 */
package com.velvinor.partner.shop

import android.view.View

class LoadAddressClickListener(
    private val fragment: MapBasedLocationFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.loadAddressByLatLong()
    }
}
