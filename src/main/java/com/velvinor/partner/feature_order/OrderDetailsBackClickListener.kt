/*
 * Clears the selected order package from the view model before popping back, so no package stays
 * selected after leaving the details screen.
 */
package com.velvinor.partner.feature_order

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class OrderDetailsBackClickListener(private val fragment: OrderDetailsFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.orderPackage = null
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
