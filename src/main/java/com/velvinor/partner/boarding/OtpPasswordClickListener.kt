/*
 * Opens the password screen from the OTP screen, using the fragment's NavController.
 */
package com.velvinor.partner.boarding

import android.view.View
import androidx.navigation.fragment.findNavController

class OtpPasswordClickListener(
    private val fragment: OTPFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.navigation.navigateToPassword(fragment.findNavController())
    }
}
