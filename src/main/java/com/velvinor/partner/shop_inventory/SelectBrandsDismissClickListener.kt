/*
 * Closes the brand sheet on click, even if its state is already saved.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class SelectBrandsDismissClickListener(
    val fragment: SelectBrandsBottomSheet
) : View.OnClickListener {
    override fun onClick(view: View) = fragment.dismissAllowingStateLoss()
}
