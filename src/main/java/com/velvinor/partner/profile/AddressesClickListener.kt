/*
 * Click handler that sends the profile screen to the addresses destination, using the fragment's
 * navigation helper and a NavController found from the fragment.
 */
package com.velvinor.partner.profile

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class AddressesClickListener(
    private val fragment: ProfileDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val navigation = fragment.navigation
        val controller = NavHostFragment.findNavController(fragment)
        navigation.navigateToAddresses(controller)
    }

}
