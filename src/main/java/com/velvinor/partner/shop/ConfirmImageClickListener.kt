/*
 * On click, clears the view model's pending shop image URI, then pops this fragment off the
 * navigation back stack.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class ConfirmImageClickListener(private val fragment: ConfirmImageFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.newShopImageUri = null
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
