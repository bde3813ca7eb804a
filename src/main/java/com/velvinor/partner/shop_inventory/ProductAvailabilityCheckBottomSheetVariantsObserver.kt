/*
 * Reacts to the load state of the variant selection in a product availability bottom sheet, and
 * drives the sheet's views and its shared adapter. A success fills the adapter and wires the
 * clear-all and save buttons. A failure passes the sheet's error display a retry that reloads the
 * selection. Loading shows the confirm-availability panel with its spinner and both answer buttons
 * disabled.
 */
package com.velvinor.partner.shop_inventory

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop_inventory.model.ProductAvailabilityVariant

internal class ProductAvailabilityCheckBottomSheetVariantsObserver(
    private val sheet: ProductAvailabilityCheckBottomSheet,
) : Observer<Resource<List<ProductAvailabilityVariant>>> {

    override fun onChanged(resource: Resource<List<ProductAvailabilityVariant>>) {
        when (resource) {
            is Success -> {
                val binding = sheet.getVariantSelectionBinding()
                val variants = resource.data

                // The adapter is attached only on the first success, so later emissions refill
                // that same adapter instead of replacing it.
                if (binding.variantsList.adapter == null) {
                    binding.variantsList.adapter = sheet.adapter
                }

                // The message names only the first variant, and an empty list would throw here.
                val variant = variants[0].variant
                binding.message.text = sheet.getString(
                    R.string.shop_inventory_add_product_to_inventory_text,
                    variant.name
                )

                // The whole list is replaced and every row is redrawn, because no diff is
                // computed.
                sheet.adapter.items.clear()
                sheet.adapter.items.addAll(variants)
                sheet.adapter.notifyDataSetChanged()

                // setOnClickListener replaces any earlier listener, so repeated successes do not
                // stack handlers.
                binding.clearAllButton.setOnClickListener(ProductAvailabilityClearAllClickListener(sheet))
                binding.addButton.setOnClickListener(SaveVariantsClickListener(binding, sheet))

                sheet.showSelectVariantsContent()
            }
            is Failure -> sheet.showError(resource.failureType, { sheet.viewModel.loadVariantSelection() })
            is Loading -> {
                // This call must come before the visibility changes below so that they animate as
                // one transition.
                TransitionManager.beginDelayedTransition(sheet.binding.rootView)

                sheet.binding.progress.isGone = true
                sheet.binding.confirmAvailability.rootView.isVisible = true
                // Safe calls skip layouts that have not been created yet.
                sheet.variantSelectionBinding?.rootView?.isGone = true
                sheet.thanksFeedbackBinding?.rootView?.isGone = true

                sheet.binding.confirmAvailability.progressBar.isVisible = true
                sheet.binding.confirmAvailability.noButton.isEnabled = false
                sheet.binding.confirmAvailability.yesButton.isEnabled = false
            }
        }
    }
}
