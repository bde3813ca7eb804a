/*
 * Feeds a RecyclerView list of category-selection rows, mixing plain text rows and tappable
 * category buttons, through the AdapterDelegates library. The constructor registers one delegate
 * per row kind. For each position, the delegates manager asks each delegate's predicate whether it
 * handles the item and uses the matching one to inflate and bind the row. Row contents live in the
 * public mutable itemList, which callers fill.
 */
package com.velvinor.partner.shop_inventory.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.shop_inventory.delegate.ButtonItemBindingInflater
import com.velvinor.partner.shop_inventory.delegate.ButtonItemInflaterProvider
import com.velvinor.partner.shop_inventory.delegate.ButtonItemPredicate
import com.velvinor.partner.shop_inventory.delegate.ButtonItemViewHolderBinder
import com.velvinor.partner.shop_inventory.delegate.TextItemBindingInflater
import com.velvinor.partner.shop_inventory.delegate.TextItemInflaterProvider
import com.velvinor.partner.shop_inventory.delegate.TextItemPredicate
import com.velvinor.partner.shop_inventory.delegate.TextItemViewHolderBinder
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryButtonItem
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryItem
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryTextItem

class SelectProductCategoryItemsAdapter(onCategoryClicked: (DukaanProductCategory)-> Unit) :
    AbsDelegationAdapter<List<SelectProductCategoryItem>>() {

    /**
     * Same list object the adapter reads as items. Editing it changes what is shown, but the
     * adapter must still be notified of the change.
     */
    val itemList: MutableList<SelectProductCategoryItem> = mutableListOf()

    override fun getItemCount(): Int = itemList.size

    init {
        // Must run before any binding so that items and getItemCount read the same list;
        // reassigning items later would split them.
        items = itemList

        // View type 0: text items
        delegatesManager.addDelegate(
            0,
            adapterDelegateViewBinding<SelectProductCategoryTextItem, SelectProductCategoryItem, _>(
                TextItemBindingInflater,
                TextItemPredicate,
                TextItemInflaterProvider,
                TextItemViewHolderBinder
            )
        )

        // View type 1: category buttons
        delegatesManager.addDelegate(
            1,
            adapterDelegateViewBinding<SelectProductCategoryButtonItem, SelectProductCategoryItem, _>(
                ButtonItemBindingInflater,
                ButtonItemPredicate,
                ButtonItemInflaterProvider,
                ButtonItemViewHolderBinder(onCategoryClicked)
            )
        )
    }
}
