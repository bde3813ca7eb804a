package com.velvinor.partner.feature_flash_sale.ui

import android.view.View

// Sizes the popup's drop-down to the measured width of its anchor.
class DropDownWidthUpdater(
    private val window: FlashSaleSearchPopUpWindow,
    private val anchor: View
) : Runnable {
    override fun run() {
        // measuredWidth is zero until the anchor has been measured.
        window.listPopup.width = anchor.measuredWidth
    }
}
