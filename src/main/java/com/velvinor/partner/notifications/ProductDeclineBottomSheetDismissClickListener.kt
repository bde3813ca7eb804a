/*
 * Dismiss handler that closes the decline sheet without submitting.
 */
package com.velvinor.partner.notifications

import android.view.View

internal class ProductDeclineBottomSheetDismissClickListener constructor(
    private val sheet: ProductDeclineBottomSheet
) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.close()
    }
}
