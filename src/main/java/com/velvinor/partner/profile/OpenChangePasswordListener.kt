/*
 * Click listener that opens the change-password screen through the fragment's navigation helper
 * and its NavController.
 */
package com.velvinor.partner.profile

import android.view.View
import androidx.navigation.fragment.findNavController

class OpenChangePasswordListener(private val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigation.navigateToChangePassword(fragment.findNavController())
    }
}
