/*
 * Drives the category screen from the state of an add-products request. Loading locks the add
 * button and shows progress. Success hands off to the supplied callback. Failure reloads the
 * inventory and then branches on the failure type's ordinal. Two failure branches drop the product
 * selection, hide the UI and send both back press and the error layout's button to one navigation
 * action. The other branch keeps the selection, re-enables the button and opens a retry dialog.
 */
package com.velvinor.partner.shop_inventory

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop_inventory.dialog.ShopInventoryRetryDialog
import com.ocd.salesbee.R

internal class SelectProductCategoryResourceObserver(
    private val fragment: SelectProductCategoryFragment,
    private val onSuccess: () -> Unit
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        when (resource) {
            is Failure -> {
                with(fragment) {
                    // The reload is requested for every failure, before any type-specific
                    // handling.
                    inventoryViewModel.loadInventory()
                    // By ordinal: 0 shows the fatal error layout, 1 the retry dialog, 2 the sign-in layout
                    when (resource.failureType.ordinal) {
                        0 -> {
                            with(viewModel) {
                                // Observers tied to the view lifecycle are removed before the
                                // selection is cleared, so they are not notified of the clearing.
                                selectedProducts.removeObservers(viewLifecycleOwner)
                                clearSelectedProducts()
                            }
                            // The error back-press listener is enabled and given the same action
                            // as the error layout's button, so both lead to the same navigation.
                            errorBackPressListener.isEnabled = true
                            hideUi()
                            val action = PopToManageInventoryAction(fragment)
                            errorBackPressListener.onBackPress = { action() }
                            binding.errorStub.getErrorLayout().showForFatalError { action() }
                        }

                        2 -> {
                            with(viewModel) {
                                selectedProducts.removeObservers(viewLifecycleOwner)
                                clearSelectedProducts()
                            }
                            errorBackPressListener.isEnabled = true
                            hideUi()
                            val action = SignOutAction(fragment)
                            errorBackPressListener.onBackPress = { action() }
                            binding.errorStub.getErrorLayout().showForSignIn { action() }
                        }

                        1 -> {
                            // The add button is re-enabled so the user can try again. The retry
                            // dialog's handler receives the same onSuccess callback this observer
                            // calls on Success.
                            errorBackPressListener.isEnabled = false
                            binding.addProductButton.isEnabled = true
                            ShopInventoryRetryDialog.show(
                                fragment,
                                R.string.error_product_not_added_text,
                                AddProductsRetryResultHandler(fragment, onSuccess)
                            )
                        }
                    }
                }
            }

            is Loading -> {
                with(fragment) {
                    // While loading, both back-press listeners are off and the add button is
                    // disabled, so it cannot resubmit. The button area and content are forced
                    // visible alongside the progress indicator.
                    errorBackPressListener.isEnabled = false
                    binding.apply {
                        progress.isVisible = true
                        addProductButton.isEnabled = false
                        buttonContent.isVisible = true
                        content.isVisible = true
                    }
                    onBackPressListener.isEnabled = false
                }
            }

            is Success -> {
                onSuccess()
            }
        }
    }
}
