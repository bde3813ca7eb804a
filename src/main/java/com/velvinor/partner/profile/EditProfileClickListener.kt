/*
 * Click handler that opens the edit-profile destination through the fragment's navigation helper,
 * passing the NavController and true.
 */
package com.velvinor.partner.profile

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class EditProfileClickListener(
    private val fragment: ProfileDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val navigation = fragment.navigation
        val controller = NavHostFragment.findNavController(fragment)
        navigation.navigateToEditProfile(controller, true)
    }

}
