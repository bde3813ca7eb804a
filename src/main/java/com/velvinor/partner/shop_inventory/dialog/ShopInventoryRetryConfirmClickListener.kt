/*
 * Reports a retry tap on ShopInventoryRetryDialog by posting true under KEY_RESULT_RETRY for
 * REQUEST_ON_CLICK; the matching result listener passes that flag on.
 */
package com.velvinor.partner.shop_inventory.dialog

import android.os.Bundle
import android.view.View

class ShopInventoryRetryConfirmClickListener(
    private val dialog: ShopInventoryRetryDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.parentFragmentManager.setFragmentResult(
            "REQUEST_ON_CLICK",
            Bundle().apply { putBoolean("KEY_RESULT_RETRY", true) }
        )
        dialog.dismissAllowingStateLoss()
    }

}
