/*
 * Reports a cancel tap on ShopInventoryRetryDialog by posting false under KEY_RESULT_RETRY for
 * REQUEST_ON_CLICK, then dismisses the dialog even if state was saved.
 */
package com.velvinor.partner.shop_inventory.dialog

import android.os.Bundle
import android.view.View

class ShopInventoryRetryCancelClickListener(
    private val dialog: ShopInventoryRetryDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.parentFragmentManager.setFragmentResult(
            "REQUEST_ON_CLICK",
            Bundle().apply { putBoolean("KEY_RESULT_RETRY", false) }
        )
        dialog.dismissAllowingStateLoss()
    }

}
