/*
 * Handles an "available" answer in the availability sheet. It records true, swaps the confirmation
 * panel for the variant selection panel, and starts observing the variant list.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import androidx.transition.TransitionManager

internal class ConfirmAvailabilityClickListener(
    private val sheet: ProductAvailabilityCheckBottomSheet
) : View.OnClickListener {

    override fun onClick(v: View) {
        sheet.viewModel.productOrder.removeObservers(sheet.viewLifecycleOwner)
        sheet.viewModel.confirmAvailability(true)
        // The transition is begun before the visibility changes, so the hide and show below are
        // animated as one change.
        TransitionManager.beginDelayedTransition(sheet.binding.rootView, null)
        sheet.binding.confirmAvailability.rootView.visibility = View.GONE
        sheet.getVariantSelectionBinding().rootView.visibility = View.VISIBLE
        sheet.viewModel.loadVariantSelection()
        sheet.viewModel.selectVariants.observe(
            sheet.viewLifecycleOwner,
            ProductAvailabilityCheckBottomSheetVariantsObserver(sheet)
        )
    }
}
