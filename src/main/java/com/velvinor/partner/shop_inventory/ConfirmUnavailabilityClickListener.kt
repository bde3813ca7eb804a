/*
 * Handles a "not available" answer in the availability sheet. It records false and, in one
 * animated transition, hides the progress, confirmation and any variant selection panels. It then
 * shows a thanks screen whose button pops the navigation back stack.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import androidx.transition.TransitionManager
import com.velvinor.partner.shop_inventory.databinding.ProductAvailabilityThanksFeedbackScreenBinding

internal class ConfirmUnavailabilityClickListener(
    private val sheet: ProductAvailabilityCheckBottomSheet
) : View.OnClickListener {

    override fun onClick(v: View) {
        sheet.viewModel.productOrder.removeObservers(sheet.viewLifecycleOwner)
        sheet.viewModel.confirmAvailability(false)

        val rootView = sheet.binding.rootView
        TransitionManager.beginDelayedTransition(rootView, null)
        sheet.binding.progress.visibility = View.GONE
        sheet.binding.confirmAvailability.rootView.visibility = View.GONE
        // The variant panel binding may still be null, for example when no variant selection was
        // shown, and then there is nothing to hide.
        sheet.variantSelectionBinding?.rootView?.visibility = View.GONE

        // The feedback screen is inflated lazily on first use
        if (sheet.thanksFeedbackBinding == null) {
            sheet.thanksFeedbackBinding =
                ProductAvailabilityThanksFeedbackScreenBinding.bind(sheet.binding.thanksFeedbackStub.inflate())
        }
        // The non-null assertion holds because the block above assigns the binding when it is
        // null. Repeat clicks reuse the inflated screen and only replace the button's listener.
        sheet.thanksFeedbackBinding!!.apply {
            this.rootView.visibility = View.VISIBLE
            gotItButton.setOnClickListener(GotItClickListener(sheet))
        }
    }
}
