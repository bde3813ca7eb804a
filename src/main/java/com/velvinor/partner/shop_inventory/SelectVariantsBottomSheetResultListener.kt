/*
 * Calls onDismiss only when the dismiss request's bundle has a true dismissed flag. Any other
 * request key is ignored.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener

internal class SelectVariantsBottomSheetResultListener(
    private val onDismiss: () -> Unit,
    private val manager: FragmentManager
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "REQUEST_ON_DISMISS" -> {
                if (bundle.getBoolean("KEY_DISMISSED")) {
                    onDismiss()
                }
                // The listener for this key is cleared whether or not the flag was set, so it
                // handles one dismiss result.
                manager.clearFragmentResultListener("REQUEST_ON_DISMISS")
            }
        }
    }
}
