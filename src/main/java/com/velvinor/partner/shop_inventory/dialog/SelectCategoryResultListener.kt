/*
 * Unpacks the chosen category from a REQUEST_SELECT_CATEGORY fragment result and passes it to
 * onSelected. It then clears that listener, so later results for this key are not handled here.
 */
package com.velvinor.partner.shop_inventory.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import com.velvinor.partner.domain.dukaan.DukaanProductCategory

class SelectCategoryResultListener(
    private val onSelected: (DukaanProductCategory) -> Unit,
    private val fragmentManager: FragmentManager
) : FragmentResultListener {

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        if ("REQUEST_SELECT_CATEGORY" == requestKey) {
            // A bundle without the category throws IllegalArgumentException, and a value of
            // another type fails the cast, before onSelected runs.
            val category = requireNotNull(bundle.getSerializable("KEY_SELECTED_CATEGORY")) {
                "No category set."
            } as DukaanProductCategory
            onSelected(category)
            fragmentManager.clearFragmentResultListener("REQUEST_SELECT_CATEGORY")
        }
    }

}
