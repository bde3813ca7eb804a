/*
 * Turns the observed category list into adapter rows: one text header, then one button row per
 * category in the same order. The new rows go into the fragment's adapter through a DiffUtil
 * result, so only changed rows are redrawn.
 */
package com.velvinor.partner.shop_inventory

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryButtonItem
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryItem
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryTextItem

internal class SelectProductCategoryItemsObserver(
    private val fragment: SelectProductCategoryFragment
) : Observer<List<DukaanProductCategory>> {

    override fun onChanged(value: List<DukaanProductCategory>) {
        with(fragment) {
            // The header is always added, so an empty category list still gives one row.
            val items = buildList<SelectProductCategoryItem> {
                add(SelectProductCategoryTextItem)
                addAll(value.map { item ->
                    SelectProductCategoryButtonItem(item)
                })
            }
            // The diff has to be computed against the old itemList before that list is cleared and
            // refilled. The dispatch then reports the differences to the adapter.
            val result = DiffUtil.calculateDiff(SimpleDiffCallback.Default(adapter.itemList, items))
            adapter.itemList.clear()
            adapter.itemList.addAll(items)
            result.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        }
    }
}
