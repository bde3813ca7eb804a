package com.velvinor.partner.shop_inventory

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
            is Failure -> fragment.showErrorLoadProducts(
                failureType = resource.failureType,
                retry = ::ProductListBindRetry.invoke(fragment)
            )
            is Loading -> fragment.showLoadingProducts()
            is Success -> fragment.apply {
                adapter.updateItems(resource.data as List<ProductUi.ShopProduct>)
                // Posted after updateItems, so it runs on a later animation frame, once the
                // adapter already holds the new items.
                binding.content.postOnAnimation(ProductListAnimationRunnable(this))
            }
        }
    }
}
