/*
 * Starts sign-up on tap only if the address input validates; otherwise does nothing.
 */
package com.velvinor.partner.boarding

import android.view.View

class AddressFragmentValidateClickListener(private val fragment : AddressFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.binding.addressInput.validate()) {
            fragment.startSignUp()
        }
    }
}
