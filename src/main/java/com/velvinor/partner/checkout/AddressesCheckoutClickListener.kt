/*
 * On click, navigates from the addresses screen to the order summary, passing the address id fixed
 * at construction and the order view model's request id.
 */
package com.velvinor.partner.checkout

import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * Opens the order summary for the selected address
 */
internal class AddressesCheckoutClickListener(
    private val fragment: AddressesFragment,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigation.navigateToOrderSummary(
            fragment.findNavController(), id, fragment.orderViewModel.requestId
        )
    }
}
