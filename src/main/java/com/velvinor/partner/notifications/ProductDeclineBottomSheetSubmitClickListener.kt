/*
 * Submit handler that passes the trimmed reason to the decline callback, then closes the sheet.
 */
package com.velvinor.partner.notifications

import android.view.View

internal class ProductDeclineBottomSheetSubmitClickListener constructor(
    private val sheet: ProductDeclineBottomSheet
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Trimming sends a reason of only spaces as an empty string.
        sheet.onDeclineClick?.invoke(sheet.binding.input.text.toString().trim())
        sheet.close()
    }
}
