/*
 * Each click starts adding the selected products and observes the result with a new observer
 * scoped to the fragment's view lifecycle.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class ProductListFragmentAddProductsClickListener(
    private val fragment: ProductListFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.addSelectedProductsToInventory()
            .observe(fragment.viewLifecycleOwner, ProductListFragmentAddProductsObserver(fragment))
    }
}
