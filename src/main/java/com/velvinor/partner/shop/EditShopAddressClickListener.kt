package com.velvinor.partner.shop

import android.view.View

import androidx.navigation.fragment.findNavController

class EditShopAddressClickListener(
    private val fragment: InformationReviewFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            // Edit mode is flagged before navigating, as on the edit screen.
            viewModel.isInEditMode = true
            navigation.navigateToMapAddressDetails(findNavController())
        }
    }

}
