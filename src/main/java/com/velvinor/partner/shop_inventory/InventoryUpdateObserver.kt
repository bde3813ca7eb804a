/*
 * Observes the save-inventory request state and switches the bottom sheet between its sections. A
 * failure either swaps the sheet for a full error layout or raises a retry dialog over it,
 * depending on the failure type. Loading keeps the user on the variant screen with its controls
 * locked. Success leaves the sheet by navigating to the success destination through the main nav
 * controller. The sheet owns every view touched here.
 */
package com.velvinor.partner.shop_inventory

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.shop_inventory.dialog.ShopInventoryRetryDialog

internal class InventoryUpdateObserver(
    private val sheet: ProductAvailabilityCheckBottomSheet
) : Observer<Resource<out Any>> {

    override fun onChanged(
        resource: Resource<out Any>
    ) {
        when (resource) {
            is Failure -> when (resource.failureType.ordinal) {
                0 -> {
                    // Starting the delayed transition before the visibility changes below makes
                    // those changes animate.
                    TransitionManager.beginDelayedTransition(sheet.binding.rootView, null)
                    sheet.binding.progress.isVisible = false
                    sheet.binding.confirmAvailability.rootView.isVisible = false
                    sheet.variantSelectionBinding?.rootView?.isVisible = false
                    sheet.thanksFeedbackBinding?.rootView?.isVisible = false
                    // showErrorOnUpdateInventoryFatal() is called here, and the callback it
                    // returns becomes the error button's action.
                    sheet.binding.errorStub.getErrorLayout().showForFatalError(
                        onButtonClicked = sheet.showErrorOnUpdateInventoryFatal()
                    )
                }
                2 -> {
                    TransitionManager.beginDelayedTransition(sheet.binding.rootView, null)
                    sheet.binding.progress.isVisible = false
                    sheet.binding.confirmAvailability.rootView.isVisible = false
                    sheet.variantSelectionBinding?.rootView?.isVisible = false
                    sheet.thanksFeedbackBinding?.rootView?.isVisible = false
                    // Same as ordinal 0, except the sign-in layout is shown with the callback from
                    // showErrorOnUpdateInventorySignIn().
                    sheet.binding.errorStub.getErrorLayout().showForSignIn(
                        onButtonClicked = sheet.showErrorOnUpdateInventorySignIn()
                    )
                }
                // Only this branch leaves the current screen visible: it shows a retry dialog on
                // top of it.
                1 -> ShopInventoryRetryDialog.show(
                    sheet,
                    R.string.error_save_changes_product_text,
                    sheet.showErrorOnUpdateInventoryRetry()
                )
            }
            is Loading -> {
                TransitionManager.beginDelayedTransition(sheet.binding.rootView, null)
                sheet.binding.progress.isVisible = false
                sheet.binding.confirmAvailability.rootView.isVisible = false
                sheet.thanksFeedbackBinding?.rootView?.isVisible = false
                // Every other branch reaches the variant screen only through the nullable
                // variantSelectionBinding with safe calls, while the result of this getter is used
                // directly.
                val variantScreen = sheet.getVariantSelectionBinding()
                variantScreen.rootView.isVisible = true
                // Disabling both buttons while the save is running stops a second submission or a
                // reset of the selection.
                variantScreen.addButton.isEnabled = false
                variantScreen.clearAllButton.isEnabled = false
                variantScreen.progressBar.isVisible = true
            }
            is Success -> sheet.navigation
                .navigateGlobalToSuccessProductAvailabilityCheck(sheet.findMainNavController())
        }
    }
}
