/*
 * Renders the manage-inventory screen from a resource holding product categories mapped to their
 * variants. Each emission resets which views are visible. A failure hides the toolbar, progress,
 * buttons and content, then shows the error layout with a button action chosen by failure type. A
 * success hands the map to the view model, reveals the screen and schedules the tooltip check.
 * Loading shows only the progress indicator.
 */
package com.velvinor.partner.shop_inventory

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.InventoryProductVariant

internal class InventoryResourceObserver(
    private val fragment: ManageInventoryFragment
) : Observer<Resource<Map<DukaanProductCategory, List<InventoryProductVariant>>>> {

    override fun onChanged(resource: Resource<Map<DukaanProductCategory, List<InventoryProductVariant>>>) {
        when (resource) {
            is Failure -> when (resource.failureType) {
                // The fatal, retry and forbidden branches hide the same views and differ only in
                // the error layout variant and the button action they use.
                FailureType.FATAL -> {
                    fragment.binding.apply {
                        toolbar.isVisible = false
                        progress.isVisible = false
                        buttonContent.isVisible = false
                        content.isVisible = false
                        errorStub.getErrorLayout().showForFatalError(onButtonClicked = PopBackOnErrorAction(fragment))
                    }
                }

                FailureType.RETRY -> {
                    fragment.binding.apply {
                        toolbar.isVisible = false
                        progress.isVisible = false
                        buttonContent.isVisible = false
                        content.isVisible = false
                        errorStub.getErrorLayout().showForRetry(onButtonClicked = RetryLoadInventoryAction(fragment))
                    }
                }

                FailureType.FORBIDDEN -> {
                    fragment.binding.apply {
                        toolbar.isVisible = false
                        progress.isVisible = false
                        buttonContent.isVisible = false
                        content.isVisible = false
                        errorStub.getErrorLayout().showForSignIn(
                            onButtonClicked = SignOutOnErrorAction(fragment)
                        )
                    }
                }
            }

            is Success -> {
                fragment.viewModel.bindInventory(resource.data)

                val isEmpty = resource.data.isEmpty()
                fragment.binding.apply {
                    toolbar.isVisible = true
                    content.isVisible = true
                    buttonContent.isVisible = true
                    progress.isVisible = false

                    // The edit button appears only when the map has at least one category. An
                    // empty map still shows the toolbar, the content and the bottom buttons.
                    editInventoryButton.isVisible = !isEmpty
                    // Posting defers the tooltip check to a later pass of the main thread, so the
                    // newly shown content can lay out before an anchor is looked up.
                    content.post(ShowAddProductsTooltipRunnable(fragment))
                }
            }

            is Loading -> {
                // Loading leaves the toolbar and the error layout as they were.
                fragment.binding.apply {
                    content.isVisible = false
                    buttonContent.isVisible = false
                    progress.isVisible = true
                }
            }
        }
    }
}
