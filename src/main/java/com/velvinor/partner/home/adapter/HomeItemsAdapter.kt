/*
 * Shows the partner home screen as one RecyclerView list of mixed HomeItem rows, built on the
 * AdapterDelegates library. The constructor takes one callback per user action, and the init block
 * passes each to the HomeItemDelegateFactory method for its row type, registering the resulting
 * delegates in a fixed order. Rows are read from the public itemList, which is also the adapter's
 * items list. Callers change the rows by editing itemList and then must call the RecyclerView
 * notify methods, since the adapter does not react to list edits on its own.
 */
package com.velvinor.partner.home.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PromotionBannerItem
import com.velvinor.partner.pelravex.model.PelravexBannerAction
import com.velvinor.partner.home.delegate.HomeItemDelegateFactory
import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeLoyaltyDiscountItem

/**
 * The number and order of the parameters must match every construction site, because most of them
 * are plain lambdas of the same shape, such as () -> Unit. Swapping two of them compiles but wires
 * the wrong action.
 */
class HomeItemsAdapter(
    onPhoneContactClickedListener: (String) -> Unit,
    onEmailContactClickedListener: (String) -> Unit,
    onProductsItemClicked: (Int, String, String, String, String) -> Unit,
    onProductsRetryClicked: () -> Unit,
    onRecentlyBoughtProductItemClicked: (Int, String, String, String) -> Unit,
    onRecentlyBoughtProductRetryClicked: () -> Unit,
    onPopularChemicalCategoryItemClicked: (String) -> Unit,
    onPopularChemicalCategoryRetryClicked: () -> Unit,
    onPromotedCategoryProductItemClicked: (Int, String, String, String, String) -> Unit,
    onPelraVexButtonClicked: (PelravexBannerAction) -> Unit,
    onPromotionItemClicked: (PromotionBannerItem) -> Unit,
    onErrorButtonClicked: (FailureType) -> Unit,
    onFarmerRequestCountItemClicked: () -> Unit,
    onLegalItemClicked: () -> Unit,
    onLegalItemClosed: () -> Unit,
    onRecommendedProductsRetryClicked: () -> Unit,
    onNearByRetailerProductsItemClicked: (Int, String, String, String, String) -> Unit,
    onNearByRetailerProductsRetryClicked: () -> Unit,
    onPartnerDukanKnowMoreClicked: () -> Unit,
    onPartnerDukanOpenClicked: () -> Unit,
    onFlashSaleBannerClicked: () -> Unit,
    onBannerDiscountCategories: () -> Unit,
    onSeeAllDiscountCategories: () -> Unit,
    onDiscountCategoryClicked: (HomeLoyaltyDiscountItem.DiscountCategoryItem) -> Unit,
    onNotificationCountClick: () -> Unit
) : AbsDelegationAdapter<List<HomeItem>>() {

    /**
     * This is the single backing list for the adapter. It stays the same instance for the
     * adapter's whole life, so callers edit it in place and then notify rather than replacing it.
     */
    val itemList = mutableListOf<HomeItem>()

    /**
     * The count is read straight from itemList, so it always matches the list that the init block
     * hands to items.
     */
    override fun getItemCount(): Int = itemList.size

    init {
        // Since items and itemList are one object, the delegates bind rows from exactly the list
        // that getItemCount measures.
        items = itemList

        // Delegates are added without explicit view types, so the manager numbers them by
        // registration order. For each row it uses the first delegate that accepts it, so
        // reordering these calls changes view-type ids and can change which delegate wins an
        // overlapping row type.
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createLegalItemDelegate(
                onLegalItemClicked = onLegalItemClicked,
                onLegalItemClosed = onLegalItemClosed
            )
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createFarmerRequestCountItemDelegate(onFarmerRequestCountItemClicked)
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createContactItemDelegate(onPhoneContactClickedListener, onEmailContactClickedListener)
        )
        // The popular and recommended product rows share onProductsItemClicked but report retry
        // through separate callbacks.
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createPopularProductsItemDelegate(onProductsItemClicked, onProductsRetryClicked)
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createRecommendedProductsItemDelegate(onProductsItemClicked, onRecommendedProductsRetryClicked)
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createPelravexItemDelegate(onPelraVexButtonClicked)
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createRecentlyBoughtItemDelegate(
                onBoughtProductRetryClicked = onRecentlyBoughtProductRetryClicked,
                onBoughtProductItemClicked = onRecentlyBoughtProductItemClicked
            )
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createPopularChemicalCategoriesItemDelegate(
                onPopularChemicalCategoryRetryClicked = onPopularChemicalCategoryRetryClicked,
                onPopularChemicalCategoryItemClicked = onPopularChemicalCategoryItemClicked
            )
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createPromotedCategoryItemDelegate(onPromotedCategoryProductItemClicked)
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createPromotionBannerItemDelegate(onPromotionItemClicked = onPromotionItemClicked)
        )

        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createHomeErrorItemDelegate(onErrorButtonClicked = onErrorButtonClicked)
        )

        // The loading row takes no callback because it only shows progress.
        delegatesManager.addDelegate(HomeItemDelegateFactory.createLoadingItemDelegate())

        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createNearByRetailerProductsItemDelegate(
                onNearByRetailerProductsItemClicked,
                onNearByRetailerProductsRetryClicked
            )
        )

        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createHomeApplyForDukanItemDelegate(onPartnerDukanKnowMoreClicked = onPartnerDukanKnowMoreClicked)
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createHomeOpenDukanItemDelegate(onPartnerDukanOpenClicked = onPartnerDukanOpenClicked)
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createHomeFlashSaleItemDelegate(onFlashSaleBannerClicked =onFlashSaleBannerClicked)
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createHomeFlashSaleItemDelegate(onFlashSaleBannerClicked = onFlashSaleBannerClicked)
        )
        // The loyalty banner's see-all action is routed to onBannerDiscountCategories. The
        // discount list row below uses onSeeAllDiscountCategories, so the two see-all entry points
        // can be handled differently.
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createHomeLoyaltyDiscountBannerItemDelegate(onSeeAllDiscountCategories =onBannerDiscountCategories)
        )
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createHomeDiscountItemDelegate(
                onSeeAllDiscountCategories = onSeeAllDiscountCategories,onDiscountCategoryClicked = onDiscountCategoryClicked
            )
        )

        // This delegate reports taps on the notification count through onNotificationCountClick,
        // which takes no arguments.
        delegatesManager.addDelegate(
            HomeItemDelegateFactory.createProductRequestNotificationItemDelegate(onNotificationItemCountClicked = onNotificationCountClick)
        )

    }
}
