/*
 * Binds one category row of SelectCategoryDialog's list to its category, so a tap forwards that
 * category to the adapter's onSelected.
 */
package com.velvinor.partner.shop_inventory.dialog

import android.view.View
import com.velvinor.partner.domain.dukaan.DukaanProductCategory

class SelectCategoryItemClickListener(
    private val adapter: SelectCategoryDialog.Adapter,
    private val category: DukaanProductCategory
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onSelected(category)
    }

}
