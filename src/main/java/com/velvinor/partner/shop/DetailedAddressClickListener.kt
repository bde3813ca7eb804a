/*
 * On click, hides the soft keyboard from the full-address field, then asks the fragment to update
 * the address.
 */
package com.velvinor.partner.shop

import android.view.View
import com.velvinor.lib_ui.utils.hideKeyboard

class DetailedAddressClickListener(private val fragment: DetailedAddressFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.fullAddressLayout.hideKeyboard()
        fragment.updateAddress()
    }
}
