/*
 * Closes the variant selection sheet, allowing state loss, when the error layout calls this
 * callback.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.error.ErrorLayout

internal class ErrorDismissListener(
    private val sheet: SelectVariantsBottomSheet
) : (ErrorLayout) -> Unit {

    override fun invoke(errorLayout: ErrorLayout) {
        sheet.dismissAllowingStateLoss()
    }
}
