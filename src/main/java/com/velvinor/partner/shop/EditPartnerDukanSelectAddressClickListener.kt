/*
 * On click, marks the view model as both in edit mode and changing address, lets it begin
 * selecting a new address, then navigates to the map address details screen.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.findNavController

class EditPartnerDukanSelectAddressClickListener(private val fragment: EditPartnerDukanFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            viewModel.isInEditMode = true
            viewModel.isChangingAddress = true
            viewModel.onStartSelectingNewAddress()
            navigation.navigateToMapAddressDetails(findNavController())
        }
    }
}
