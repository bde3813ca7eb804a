/*
 * Drives the product list from the observed products state. A failure goes to the fragment's
 * product binding, and loading shows the progress state. Success replaces the adapter items and
 * then schedules the content to be shown.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.shop_inventory.model.ProductListItem
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class ProductListProductsObserver(
    val fragment: ProductListFragment
) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        when (resource) {
            is Failure -> fragment.bindProducts(resource.failureType)
            is Loading -> fragment.showLoadingProducts()
            is Success -> fragment.apply {
                adapter.updateItems(resource.data as List<ProductListItem>)
                // Posting to the next animation frame runs the reveal after the new items are
                // handed to the adapter.
                binding.content.postOnAnimation(ProductListFragmentShowContentRunnable(this))
            }
        }
    }
}
