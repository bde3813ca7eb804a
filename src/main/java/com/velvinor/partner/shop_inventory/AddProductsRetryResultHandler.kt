/*
 * Handles the Boolean outcome of an add-products retry on SelectProductCategoryFragment. When
 * true, it submits the selection to the inventory again and observes the result with a resource
 * observer that calls onSuccessRetry. When false, it shows the category list again and enables the
 * add button and back-press guard only if products are still selected.
 */
package com.velvinor.partner.shop_inventory

import androidx.core.view.isVisible

internal class AddProductsRetryResultHandler(
        private val fragment: SelectProductCategoryFragment,
        private val onSuccessRetry: () -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(hasSelected: Boolean) {
        when {
            hasSelected -> fragment.viewModel.addSelectedProductsToInventory().observe(fragment.viewLifecycleOwner,
                    SelectProductCategoryResourceObserver(fragment, onSuccessRetry)
            )
            else -> {
                // Disabling this callback lets back presses fall through to the regular handler
                // again.
                fragment.errorBackPressListener.isEnabled = false

                fragment.binding.content.isVisible = true
                fragment.binding.progress.isVisible = false
                fragment.binding.addProductButton.isEnabled = fragment.viewModel.hasSelectedProducts()
                fragment.binding.buttonContent.isVisible = fragment.viewModel.hasSelectedProducts()

                fragment.onBackPressListener.isEnabled = fragment.viewModel.hasSelectedProducts()
            }
        }
    }
}
