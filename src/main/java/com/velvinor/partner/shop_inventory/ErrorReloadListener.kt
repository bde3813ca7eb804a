/*
 * Hides the error layout, then reloads the sheet's product variant selection through its shared
 * view model.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.error.ErrorLayout

internal class ErrorReloadListener(
    private val sheet: SelectVariantsBottomSheet
) : (ErrorLayout) -> Unit {

    override fun invoke(errorLayout: ErrorLayout) {
        errorLayout.dismiss()
        sheet.viewModel.loadSingleProductVariantSelection(sheet.productId)
    }
}
