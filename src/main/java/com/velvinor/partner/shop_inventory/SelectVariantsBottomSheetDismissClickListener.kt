/*
 * Dismisses the variants sheet on click. Allowing state loss lets this run even after the host has
 * saved its state.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

internal class SelectVariantsBottomSheetDismissClickListener(
    private val fragment: SelectVariantsBottomSheet
) : View.OnClickListener {

    override fun onClick(v: View?) = fragment.dismissAllowingStateLoss()
}
