/*
 * Shows a one-time tooltip at the bottom side of an anchor inside the inventory content. The
 * tooltip is tied to the fragment's view lifecycle, and its dismissal is reported to a listener.
 */
package com.velvinor.partner.shop_inventory

import com.ocd.salesbee.R
import com.velvinor.partner.tooltip_ui.TooltipBox

internal class ShowAddProductsTooltipRunnable(
    private val fragment: ManageInventoryFragment,
) : Runnable {

    override fun run() {
        // Only shown once, and only when the flag is explicitly false
        if (!fragment.isAdded || fragment.viewModel.isAddProductsTooltipShown != false) return

        TooltipBox.Builder(
            lifecycleOwner = fragment.viewLifecycleOwner,
            activity = fragment.requireActivity(),
            window = fragment.requireActivity().window
        )
            .setAnchorFinder(
                anchorBoundingView = fragment.binding.content,
                anchorViewFinder = AddProductsTooltipAnchor(fragment)
            )
            .setMessage(R.string.product_add_popup_text)
            .setSide(TooltipBox.Side.BOTTOM)
            .onTooltipDismissed(AddProductsTooltipShownListener(fragment))
            .show()
    }
}
