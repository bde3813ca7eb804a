/*
 * Drives the product list screen through an add-to-inventory request. On success it clears the
 * selection and navigates to the success screen. On failure it reloads the inventory and, based on
 * the failure type's ordinal, shows a retry dialog, a full-screen error that pops back to
 * inventory management, or a sign-in error that signs out. For the two full-screen errors, the
 * fragment's error back-press listener is enabled and runs the same action as the error layout's
 * button.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop_inventory.dialog.ShopInventoryRetryDialog

class ProductListFragmentAddProductsObserver(
    private val fragment: ProductListFragment,
) : Observer<Resource<Unit>> {

    override fun onChanged(resource: Resource<Unit>) {
        when (resource) {
            is Success -> {
                // Observers on the selection are detached before it is cleared, so the fragment
                // stops reacting to it before navigating away.
                fragment.viewModel.selectedProducts.removeObservers(fragment.viewLifecycleOwner)
                fragment.viewModel.clearSelectedProducts()
                fragment.navigation.navigateFromProductListToSuccessAddProducts(
                    fragment.findNavController()
                )
            }
            is Failure -> {
                // The inventory is reloaded on every failure. Ordinals other than 0, 1 and 2 get
                // only this reload and the tooltip hiding.
                fragment.inventoryViewModel.loadInventory()
                val failureType = resource.failureType
                fragment.hideTooltip()
                // Branches follow the declaration order of the failure types
                when (failureType.ordinal) {
                    // The back listener stays off while the dialog is shown. Retry repeats the
                    // request with a new observer, the same way
                    // ProductListFragmentAddProductsClickListener does.
                    1 -> {
                        fragment.errorBackPressListener.isEnabled = false
                        ShopInventoryRetryDialog.show(fragment, R.string.error_product_not_added_text) {
                            fragment.viewModel.addSelectedProductsToInventory()
                                .observe(fragment.viewLifecycleOwner, ProductListFragmentAddProductsObserver(fragment))
                        }
                    }

                    // Back press and the error button share one action, which pops to inventory
                    // management. The selection is dropped and its observers removed before that.
                    0 -> {
                        fragment.viewModel.selectedProducts.removeObservers(fragment.viewLifecycleOwner)
                        fragment.viewModel.clearSelectedProducts()
                        fragment.errorBackPressListener.isEnabled = true
                        fragment.hideUi()
                        val doAction = { fragment.popToManageInventory() }
                        fragment.errorBackPressListener.onBackPress =
                            AddProductsErrorBooleanAction(doAction)
                        fragment.binding.errorStub.getErrorLayout().showForFatalError(
                            onButtonClicked = AddProductsErrorLayoutBooleanAction(doAction),
                        )
                    }

                    // Same setup as ordinal 0, but both exits sign out through the main navigation
                    // controller.
                    2 -> {
                        fragment.viewModel.selectedProducts.removeObservers(fragment.viewLifecycleOwner)
                        fragment.viewModel.clearSelectedProducts()
                        fragment.errorBackPressListener.isEnabled = true
                        fragment.hideUi()
                        val doAction = {
                            fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
                        }
                        fragment.errorBackPressListener.onBackPress =
                            AddProductsErrorAction(doAction)
                        fragment.binding.errorStub.getErrorLayout().showForSignIn(
                            onButtonClicked = AddProductsErrorLayoutAction(doAction)
                        )
                    }
                }
            }
            is Loading -> {
                fragment.hideTooltip()
                fragment.errorBackPressListener.isEnabled = false

                // Controls that could change or resubmit the selection are locked for the request.
                // The category button is also dimmed to 0.6 alpha, because turning off isClickable
                // leaves its look unchanged.
                fragment.binding.progressAddProducts.isVisible = true
                fragment.binding.brandsChips.isEnabled = false
                fragment.binding.addProductButton.isEnabled = false
                fragment.binding.buttonContent.isVisible = false
                fragment.binding.selectCategoryButton.alpha = 0.6f
                fragment.binding.selectCategoryButton.isClickable = false
                fragment.binding.categoryTitle.isClickable = false
            }
        }
    }
}
