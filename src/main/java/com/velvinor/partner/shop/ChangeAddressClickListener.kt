/*
 * Returns the user to address search and marks the view model as changing its address.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R

class ChangeAddressClickListener(
    private val fragment: MapBasedLocationFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.isChangingAddress = true
        val navController = NavHostFragment.findNavController(fragment)

        val previousBackStackEntry = navController.previousBackStackEntry
        // When the map screen was opened from search, popping back reuses that screen instead of
        // pushing a second search screen onto the stack.
        if (previousBackStackEntry?.destination?.id == R.id.searchAddressFragment) {
            navController.popBackStack()
        } else {
            fragment.navigation.navigateToSearchAddress(navController)
        }
    }
}
