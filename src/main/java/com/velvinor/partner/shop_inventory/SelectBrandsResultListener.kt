/*
 * Handles the brand sheet's result once. For its request key, it passes the selected brand list,
 * if present, to the callback and then unregisters itself.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import java.util.ArrayList

class SelectBrandsResultListener(
    val manager: FragmentManager,
    val function: (ArrayList<SelectBrandsBottomSheet.Brand>) -> Unit
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Other request keys are ignored and leave the listener registered.
        if (SelectBrandsBottomSheet.RESULT_REQUEST_KEY == requestKey) {
            result.getParcelableArrayList<SelectBrandsBottomSheet.Brand>(SelectBrandsBottomSheet.RESULT_SELECTED_BRANDS)?.also(function::invoke)
            // The listener is cleared even when the bundle lacks the list.
            manager.clearFragmentResultListener(SelectBrandsBottomSheet.RESULT_REQUEST_KEY)
        }
    }
}
