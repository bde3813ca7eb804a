/*
 * Passes the retry dialog's button choice to a single Boolean callback, true for retry and false
 * for cancel, then clears the REQUEST_ON_CLICK listener.
 */
package com.velvinor.partner.shop_inventory.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener

class ShopInventoryRetryResultListener(
    private val buttonCallback: (Boolean) -> Unit,
    private val fragmentManager: FragmentManager
) : FragmentResultListener {

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        if ("REQUEST_ON_CLICK" == requestKey) {
            // getBoolean defaults to false, so a missing flag is treated as cancel.
            buttonCallback(bundle.getBoolean("KEY_RESULT_RETRY"))
            fragmentManager.clearFragmentResultListener("REQUEST_ON_CLICK")
        }
    }

}
