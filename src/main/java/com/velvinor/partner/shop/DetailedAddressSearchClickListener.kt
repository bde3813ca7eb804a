/*
 * On click, flags in the view model that the address is being changed, then navigates to the
 * address search screen.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.findNavController

class DetailedAddressSearchClickListener(private val fragment: DetailedAddressFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.isChangingAddress = true
        fragment.navigation.navigateToSearchAddress(fragment.findNavController())
    }
}
