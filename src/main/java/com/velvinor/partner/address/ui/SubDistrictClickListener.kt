/*
 * Opens the sub-district dropdown on every click, whether or not the field already has focus.
 */
package com.velvinor.partner.address.ui

import android.view.View

class SubDistrictClickListener(
    private val addressInputView: AddressInputView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        addressInputView.binding.subDistrict.showDropDown()
    }
}
