/*
 * Routes the inventory load state into the product list screen. A failure shows an error with a
 * retry action, and loading shows the progress state. Success hands the category-to-variants map,
 * together with the category from the fragment arguments, to the list view model for binding.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class ProductListInventoryObserver(
    val fragment: ProductListFragment
) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        when (resource) {
            is Failure -> fragment.showErrorLoadProducts(resource.failureType) {
                // The retry action reloads inventory, which reports its state back to this
                // observer.
                fragment.inventoryViewModel.loadInventory()
            }
            is Loading -> fragment.showLoadingProducts()
            is Success -> fragment.viewModel
                .bindInventoryAndCategory(
                    resource.data as Map<DukaanProductCategory, List<InventoryProductVariant>>,
                    fragment.args.category
                )
        }
    }
}
