/*
 * Shows a catalogue in a RecyclerView, where each kind of CatalogueItem is drawn by its own
 * delegate from CatalogueItemDelegateFactory. The constructor's callbacks are handed to the
 * delegates whose rows react to taps. One mutable list backs both this adapter and its base class.
 * updateItems diffs that list against new data, swaps the contents in place, and then sends the
 * row changes to the RecyclerView.
 */
package com.velvinor.partner.catalogue.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.catalogue.delegate.CatalogueItemDelegateFactory
import com.velvinor.partner.catalogue.model.CatalogueItem
import com.velvinor.partner.catalogue.model.CatalogueProductCategoryItemModel
import com.velvinor.partner.catalogue.model.CatalogueProductItemModel
import com.velvinor.partner.catalogue.model.CatalogueRootCategoryItemModel
import com.velvinor.partner.domain.FailureType

/**
 * Every callback defaults to an empty lambda, so a caller passes only the ones its screen handles.
 */
class CatalogueItemsAdapter(
    productCategoryClicked: (CatalogueProductCategoryItemModel) -> Unit = { },
    productRootCategoryClicked: (CatalogueRootCategoryItemModel) -> Unit = { },
    productItemClicked: (CatalogueProductItemModel) -> Unit = { },
    onPhoneContactClickedListener: (String) -> Unit = {},
    onEmailContactClickedListener: (String) -> Unit = {},
    onCategoryHeaderClicked: () -> Unit = { },
    onErrorButtonClicked: (FailureType) -> Unit = { }
) : AbsDelegationAdapter<List<CatalogueItem>>() {

    // The list object is never replaced, only its contents, so the reference handed to the base
    // class stays valid.
    private val itemList = mutableListOf<CatalogueItem>()

    init {
        // The base class reads items to pick view types and bind rows, so sharing this one list
        // keeps it in step with getItemCount.
        items = itemList

        // The delegates manager tests delegates in the order they are added, so if two delegates
        // accept the same item, the earlier one is used.
        delegatesManager
            .addDelegate(
                CatalogueItemDelegateFactory.createCatalogueBackgroundTopAnchorItemDelegate()
            )
            .addDelegate(
                CatalogueItemDelegateFactory.createCatalogueBackgroundBottomAnchorItemDelegate()
            )
            .addDelegate(
                CatalogueItemDelegateFactory.createProductCategoryItemDelegate(
                    clickListener = productCategoryClicked
                )
            )
            .addDelegate(
                CatalogueItemDelegateFactory.createProductItemDelegate(
                    clickListener = productItemClicked
                )
            )
            .addDelegate(
                CatalogueItemDelegateFactory.createSearchQueryHeaderItemDelegate()
            )
            .addDelegate(
                CatalogueItemDelegateFactory.createProductCategorySearchHeaderItemDelegate(
                    onCategoryHeaderClicked = onCategoryHeaderClicked
                )
            )
            .addDelegate(
                CatalogueItemDelegateFactory.createCatalogueLoadingItemDelegate()
            )
            .addDelegate(
                CatalogueItemDelegateFactory.createCatalogueSearchEmptyItemDelegate()
            )
            .addDelegate(
                CatalogueItemDelegateFactory.createCatalogueBannerItemDelegate()
            )
            .addDelegate(
                CatalogueItemDelegateFactory.createCatalogueErrorItemDelegate(
                    onErrorButtonClicked = onErrorButtonClicked
                )
            )
            .addDelegate(
                CatalogueItemDelegateFactory.createProductCategoryRootItemDelegate(
                     clickListener = productRootCategoryClicked
                )
            )
            .addDelegate(
                CatalogueItemDelegateFactory.createContactItemDelegate(
                    onPhoneContactClickedListener = onPhoneContactClickedListener,
                    onEmailContactClickedListener = onEmailContactClickedListener
                )
            )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    internal fun updateItems(items: List<CatalogueItem>) {
        // The diff is built while itemList still holds the old entries; clearing first would
        // compare an empty list with the new one.
        val diffCallback = SimpleDiffCallback.Default(itemList, items)
        // Runs on the calling thread; for example, old [A, B] against new [B, C] gives a removal
        // at 0 and an insertion at 1.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        itemList.clear()
        itemList.addAll(items)
        // Updates are sent only after itemList holds the new items, so rows bound during dispatch
        // read current data.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
