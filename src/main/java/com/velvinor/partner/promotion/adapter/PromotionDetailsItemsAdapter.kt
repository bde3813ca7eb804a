/*
 * Renders promotion details as one list of mixed row types, each drawn by a delegate built by the
 * factory and registered when the adapter is constructed. The constructor callbacks are passed
 * straight to the delegates for buttons, products, categories, errors and feedback, so taps reach
 * the caller without the adapter handling them. Rows come from the mutable itemList, which outside
 * code edits in place and then notifies the adapter about.
 */
package com.velvinor.partner.promotion.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.promotion.delegate.PromotionDetailsItemDelegateFactory
import com.velvinor.partner.promotion.model.PromotionDetailsItem
import com.velvinor.partner.promotion.model.PromotionDetailsProductItemModel
import com.velvinor.partner.promotion.model.PromotionProductCategoryItem

class PromotionDetailsItemsAdapter(
    onStartShoppingClicked: () -> Unit,
    onProductClickListener: (PromotionDetailsProductItemModel) -> Unit,
    onProductCategoryClickListener: (PromotionProductCategoryItem) -> Unit,
    onErrorButtonClicked: (FailureType) -> Unit,
    onFeedbackResponse: (feedbackScore: Int, showReviewAppDialog: Boolean) -> Unit,
) : AbsDelegationAdapter<List<PromotionDetailsItem>>() {

    /**
     * Mutable backing list that callers change directly; nothing in this class sends change
     * notifications, so whoever edits it must notify afterwards.
     */
    val itemList: MutableList<PromotionDetailsItem> = mutableListOf()

    init {
        // Points the base class's items at this same list instance, so in-place edits to itemList
        // are what the delegates bind without reassigning items.
        items = itemList
        delegatesManager.addDelegate(PromotionDetailsItemDelegateFactory.createPromotionDetailsHeadItemDelegate())
        delegatesManager.addDelegate(PromotionDetailsItemDelegateFactory.createPromotionStartShoppingButtonItemDelegate(
            onStartShoppingClicked = onStartShoppingClicked
        ))
        delegatesManager.addDelegate(PromotionDetailsItemDelegateFactory.createCatalogueHeaderItemDelegate())
        delegatesManager.addDelegate(PromotionDetailsItemDelegateFactory.createCatalogueProductItemDelegate(
            onProductClickListener = onProductClickListener
        ))
        delegatesManager.addDelegate(PromotionDetailsItemDelegateFactory.createCatalogueProductCategoryItemDelegate(
            onProductCategoryClickListener = onProductCategoryClickListener
        ))
        delegatesManager.addDelegate(PromotionDetailsItemDelegateFactory.createCatalogueLoadingItemDelegate())
        delegatesManager.addDelegate(PromotionDetailsItemDelegateFactory.createContentLoadingItemDelegate())
        delegatesManager.addDelegate(PromotionDetailsItemDelegateFactory.createCountDownItemDelegate())
        delegatesManager.addDelegate(PromotionDetailsItemDelegateFactory.createErrorItemDelegate(onErrorButtonClicked))
        delegatesManager.addDelegate(PromotionDetailsItemDelegateFactory.createPromotionFeedbackItemDelegate(
            onFeedbackResponse = onFeedbackResponse
        ))
        // The same error callback serves both the error row and the unavailable row.
        delegatesManager.addDelegate(PromotionDetailsItemDelegateFactory.createUnavailableItemDelegate(onErrorButtonClicked))
    }

    override fun getItemCount(): Int = itemList.size

}
