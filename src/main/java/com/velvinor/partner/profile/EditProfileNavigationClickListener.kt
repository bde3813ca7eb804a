/*
 * Clears the view model's stored phone number, then navigates to the phone-number screen.
 */
package com.velvinor.partner.profile

import android.view.View
import androidx.navigation.fragment.findNavController

class EditProfileNavigationClickListener(
    private val fragment: EditProfileFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The value is cleared before navigation, so it is already null when the next screen
        // opens.
        fragment.viewModel.phoneNumber = null
        fragment.navigation.navigateToPhoneNumber(fragment.findNavController())
    }
}
