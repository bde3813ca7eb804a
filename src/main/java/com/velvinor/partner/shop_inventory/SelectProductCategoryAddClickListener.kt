/*
 * On click, adds the selected products to inventory and observes the outcome with a callback that
 * navigates to the success screen.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class SelectProductCategoryAddClickListener(
    val fragment: SelectProductCategoryFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The button is disabled first, so repeated taps cannot start a second add while one is
        // running.
        fragment.binding.addProductButton.isEnabled = false
        val callback = NavigateToSuccessAddProductsAction(fragment)
        fragment.viewModel.addSelectedProductsToInventory()
            .observe(fragment.viewLifecycleOwner, SelectProductCategoryResourceObserver(fragment, callback))
    }
}
