/*
 * Close button handler that closes the product request sheet.
 */
package com.velvinor.partner.notifications

import android.view.View

internal class ProductRequestBottomSheetCloseClickListener constructor(
    private val sheet: ProductRequestBottomSheet
) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.close()
    }
}
