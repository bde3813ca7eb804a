/*
 * Builds the AdapterDelegates for the home screen list and for the lists nested inside its rows:
 * product rows typed as List<Any> and the promotion banner pager. Every method passes
 * adapterDelegateViewBinding a binding factory, a matcher, a provider of the LayoutInflater taken
 * from the parent view, and a holder block. The block runs once for each created view holder;
 * where a method takes callbacks, they go into the block's constructor, so one block and its
 * callbacks serve every row of that delegate. Because the holder treats its item as the method's
 * first type argument, each matcher should accept only that type. The object is internal, so only
 * this module builds these delegates.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PromotionBannerItem
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.home.databinding.HomeApplyForDukanItemBinding
import com.velvinor.partner.home.databinding.HomeContactItemBinding
import com.velvinor.partner.home.databinding.HomeDiscountItemBinding
import com.velvinor.partner.home.databinding.HomeFarmerRequestCountItemBinding
import com.velvinor.partner.home.databinding.HomeFlashSaleItemBinding
import com.velvinor.partner.home.databinding.HomeLegalItemBinding
import com.velvinor.partner.home.databinding.HomeLoadingItemBinding
import com.velvinor.partner.home.databinding.HomeNearbyRetailerProductsItemBinding
import com.velvinor.partner.home.databinding.HomeNotificationRequestCountItemBinding
import com.velvinor.partner.home.databinding.HomeOpenPartnerDukanItemBinding
import com.velvinor.partner.home.databinding.HomePoplularProductsItemBinding
import com.velvinor.partner.home.databinding.HomePopularChemicalsItemBinding
import com.velvinor.partner.home.databinding.HomePromotedCategoryItemBinding
import com.velvinor.partner.home.databinding.HomePromotionBannerBinding
import com.velvinor.partner.home.databinding.HomePromotionBannerItemBinding
import com.velvinor.partner.home.databinding.HomeRecentlyBoughtItemBinding
import com.velvinor.partner.home.databinding.HomeRecommendedProductsItemBinding
import com.velvinor.partner.home.databinding.ProductItemBinding
import com.velvinor.partner.home.databinding.ProductLoadingItemBinding
import com.velvinor.partner.home.model.HomeApplyPartnerDukanItem
import com.velvinor.partner.home.model.HomeContactItem
import com.velvinor.partner.home.model.HomeErrorItem
import com.velvinor.partner.home.model.HomeFarmerRequestCountItem
import com.velvinor.partner.home.model.HomeFlashSaleItem
import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeLegalItem
import com.velvinor.partner.home.model.HomeLoadingItem
import com.velvinor.partner.home.model.HomeLoyaltyDiscountBannerItem
import com.velvinor.partner.home.model.HomeLoyaltyDiscountItem
import com.velvinor.partner.home.model.HomeNearByRetailerProductItem
import com.velvinor.partner.home.model.HomeNotificationCountItem
import com.velvinor.partner.home.model.HomeOpenPartnerDukanItem
import com.velvinor.partner.home.model.HomePelraVexItem
import com.velvinor.partner.home.model.HomePopularChemicalCategoriesItem
import com.velvinor.partner.home.model.HomePopularProductsItem
import com.velvinor.partner.home.model.HomePromotedCategoryItem
import com.velvinor.partner.home.model.HomePromotionBanner
import com.velvinor.partner.home.model.HomeRecentlyBoughtItem
import com.velvinor.partner.home.model.HomeRecommendedProductsItem
import com.velvinor.partner.loyalty_discount_ui.databinding.DiscountAnimatedBannerBinding
import com.velvinor.partner.pelravex.databinding.PelravexViewBinding
import com.velvinor.partner.pelravex.model.PelravexBannerAction

/** Delegates of the home list and of its nested lists, each joined from its matcher, inflaters and binder. */
internal object HomeItemDelegateFactory {

    /**
     * LegalItemBinder is constructed here with both callbacks, so the delegate keeps them for its
     * whole life, and different callbacks need a new delegate.
     */
    fun createLegalItemDelegate(onLegalItemClicked: () -> Unit, onLegalItemClosed: () -> Unit): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeLegalItem, HomeItem, HomeLegalItemBinding>(
            LegalItemInflater, LegalItemMatcher, LegalItemLayoutInflaterProvider, LegalItemBinder(onLegalItemClicked, onLegalItemClosed)
        )

    /**
     * The callback takes no arguments, so the row reports only that it was tapped, not which count
     * it showed.
     */
    fun createFarmerRequestCountItemDelegate(onFarmerRequestItemClicked: () -> Unit): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeFarmerRequestCountItem, HomeItem, HomeFarmerRequestCountItemBinding>(
            FarmerRequestCountBindingFactory, FarmerRequestCountItemPredicate, FarmerRequestCountViewBindingInflater,
            FarmerRequestCountBinder(onFarmerRequestItemClicked)
        )

    /**
     * Both contact callbacks take a String, and only ContactItemBinder decides which one to call
     * and with what text.
     */
    fun createContactItemDelegate(
        onPhoneContactClickedListener: (String) -> Unit,
        onEmailContactClickedListener: (String) -> Unit
    ): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeContactItem, HomeItem, HomeContactItemBinding>(
            ContactItemBindingFactory, ContactItemIsForType, ContactItemViewBindingInflater,
            ContactItemBinder(onPhoneContactClickedListener, onEmailContactClickedListener)
        )

    /**
     * The product callback has the same five-argument shape as the one createProductItemDelegate
     * takes, so it can be forwarded to a nested product delegate unchanged. The retry callback
     * carries no data.
     */
    fun createPopularProductsItemDelegate(
        onProductsItemClicked: (Int, String, String, String, String) -> Unit,
        onProductsRetryClicked: () -> Unit
    ): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomePopularProductsItem, HomeItem, HomePoplularProductsItemBinding>(
            HomePopularProductsItemInflater, PopularProductsItemMatcher, PopularProductsLayoutInflater,
            PopularProductsHolderBinder(onProductsItemClicked, onProductsRetryClicked)
        )

    /**
     * Recommended products take the same two callbacks as popular products but use their own
     * binding, matcher and initializer. The two rows can therefore differ in layout while
     * reporting clicks the same way.
     */
    fun createRecommendedProductsItemDelegate(
        onProductsItemClicked: (Int, String, String, String, String) -> Unit,
        onProductsRetryClicked: () -> Unit
    ): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeRecommendedProductsItem, HomeItem, HomeRecommendedProductsItemBinding>(
            RecommendedProductsItemBindingInflater, RecommendedProductsItemPredicate, RecommendedProductsLayoutInflater,
            RecommendedProductsItemDelegateInitializer(onProductsItemClicked, onProductsRetryClicked)
        )

    /**
     * The banner reports a PelravexBannerAction rather than a bare tap, so the caller receives the
     * action value and chooses what to do.
     */
    fun createPelravexItemDelegate(onPelravexButtonClicked: (PelravexBannerAction) -> Unit): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomePelraVexItem, HomeItem, PelravexViewBinding>(
            PelravexViewBindingFactory, PelravexItemPredicate, PelravexItemLayoutInflater, PelravexBinder(onPelravexButtonClicked)
        )

    /**
     * Recently bought products report four arguments, one fewer than the other product rows, so
     * this callback cannot be passed to createProductItemDelegate.
     */
    fun createRecentlyBoughtItemDelegate(
        onBoughtProductRetryClicked: () -> Unit,
        onBoughtProductItemClicked: (Int, String, String, String) -> Unit
    ): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeRecentlyBoughtItem, HomeItem, HomeRecentlyBoughtItemBinding>(
            RecentlyBoughtItemBindingInflater, RecentlyBoughtItemPredicate, RecentlyBoughtParentInflater,
            RecentlyBoughtStateBinder(onBoughtProductRetryClicked, onBoughtProductItemClicked)
        )

    /**
     * A chemical category click reports one String, and retry carries no data.
     */
    fun createPopularChemicalCategoriesItemDelegate(
        onPopularChemicalCategoryRetryClicked: () -> Unit,
        onPopularChemicalCategoryItemClicked: (String) -> Unit
    ): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomePopularChemicalCategoriesItem, HomeItem, HomePopularChemicalsItemBinding>(
            PopularChemicalCategoriesBindingInflater, PopularChemicalCategoriesItemFilter, PopularChemicalCategoriesLayoutInflater,
            PopularChemicalCategoriesItemInitializer(onPopularChemicalCategoryRetryClicked, onPopularChemicalCategoryItemClicked)
        )

    /**
     * Promoted categories take only a product click callback, with no retry callback, unlike the
     * popular, recommended and nearby product rows.
     */
    fun createPromotedCategoryItemDelegate(
        onPromotedCategoryProductItemClicked: (Int, String, String, String, String) -> Unit
    ): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomePromotedCategoryItem, HomeItem, HomePromotedCategoryItemBinding>(
            PromotedCategoryInflater, PromotedCategoryMatcher, PromotedCategoryLayoutInflater,
            PromotedCategoryItemBlock(onPromotedCategoryProductItemClicked)
        )

    /**
     * The row's callback has the same PromotionBannerItem type as the one taken by
     * createPromotionBannerPageDelegate, which draws a single page of the pager.
     */
    fun createPromotionBannerItemDelegate(onPromotionItemClicked: (PromotionBannerItem) -> Unit): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomePromotionBanner, HomeItem, HomePromotionBannerBinding>(
            PromotionBannerInflater, PromotionBannerMatcher, PromotionBannerParentInflater, PromotionBannerBlock(onPromotionItemClicked)
        )

    /**
     * HomeErrorItemRetryAction works on a holder of exactly this HomeErrorItem and
     * ErrorLayoutBinding pair and takes the same non-null FailureType callback.
     */
    fun createHomeErrorItemDelegate(onErrorButtonClicked: (FailureType) -> Unit): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeErrorItem, HomeItem, ErrorLayoutBinding>(
            HomeErrorItemViewCreator, HomeErrorItemMatcher, HomeErrorItemInflater, HomeErrorItemBinder(onErrorButtonClicked)
        )

    /**
     * LoadingItemBinder is passed as it stands and takes no callbacks, so every loading delegate
     * from this method shares one block.
     */
    fun createLoadingItemDelegate(): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeLoadingItem, HomeItem, HomeLoadingItemBinding>(
            LoadingItemInflater, LoadingItemMatcher, LoadingItemLayoutInflaterProvider, LoadingItemBinder
        )

    /**
     * Nearby retailer products follow the popular products shape: a five-argument product callback
     * and a retry callback with no arguments.
     */
    fun createNearByRetailerProductsItemDelegate(
        onProductsItemClicked: (Int, String, String, String, String) -> Unit,
        onProductsRetryClicked: () -> Unit
    ): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeNearByRetailerProductItem, HomeItem, HomeNearbyRetailerProductsItemBinding>(
            NearbyRetailerProductsInflater, NearbyRetailerProductsMatcher, NearbyRetailerProductsLayoutInflaterProvider,
            NearByRetailerProductsItemDelegateInitializer(onProductsItemClicked, onProductsRetryClicked)
        )

    /**
     * Applying for and opening a Partner Dukaan are separate delegates, each with its own item
     * type and a callback with no arguments. This one handles HomeApplyPartnerDukanItem.
     */
    fun createHomeApplyForDukanItemDelegate(onPartnerDukanKnowMoreClicked: () -> Unit): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeApplyPartnerDukanItem, HomeItem, HomeApplyForDukanItemBinding>(
            ApplyForDukanItemBindingFactory, ApplyForDukanItemPredicate, ApplyForDukanItemLayoutInflater,
            ApplyForDukanItemBinder(onPartnerDukanKnowMoreClicked)
        )

    /**
     * HomeOpenPartnerDukanItem keeps this row apart from the apply row, and
     * HomeOpenDukanItemBinder receives the callback once here.
     */
    fun createHomeOpenDukanItemDelegate(onPartnerDukanOpenClicked: () -> Unit): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeOpenPartnerDukanItem, HomeItem, HomeOpenPartnerDukanItemBinding>(
            HomeOpenDukanItemInflater, HomeOpenDukanItemMatcher, OpenDukanInflaterProvider, HomeOpenDukanItemBinder(onPartnerDukanOpenClicked)
        )

    /**
     * The flash sale banner reports only a tap, through the callback held by
     * FlashSaleBannerBinder.
     */
    fun createHomeFlashSaleItemDelegate(onFlashSaleBannerClicked: () -> Unit): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeFlashSaleItem, HomeItem, HomeFlashSaleItemBinding>(
            FlashSaleItemBindingInflater, FlashSaleItemPredicate, FlashSaleInflaterProvider, FlashSaleBannerBinder(onFlashSaleBannerClicked)
        )

    /**
     * The binding comes from the loyalty discount UI module. Its see-all callback has the same
     * type as the one createHomeDiscountItemDelegate takes, so a caller can pass one function to
     * both.
     */
    fun createHomeLoyaltyDiscountBannerItemDelegate(onSeeAllDiscountCategories: () -> Unit): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeLoyaltyDiscountBannerItem, HomeItem, DiscountAnimatedBannerBinding>(
            LoyaltyBindingInflater, LoyaltyItemPredicate, LoyaltyInflaterProvider, LoyaltyBannerBinder(onSeeAllDiscountCategories)
        )

    /**
     * A category tap reports the nested HomeLoyaltyDiscountItem.DiscountCategoryItem itself, so
     * the caller receives the chosen category object.
     */
    fun createHomeDiscountItemDelegate(
        onSeeAllDiscountCategories: () -> Unit,
        onDiscountCategoryClicked: (HomeLoyaltyDiscountItem.DiscountCategoryItem) -> Unit
    ): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeLoyaltyDiscountItem, HomeItem, HomeDiscountItemBinding>(
            HomeDiscountItemViewCreator, HomeDiscountItemMatcher, DiscountItemLayoutInflater,
            HomeDiscountItemBinder(onSeeAllDiscountCategories, onDiscountCategoryClicked)
        )

    /**
     * The product request count row reports only a tap, with no arguments.
     */
    fun createProductRequestNotificationItemDelegate(onNotificationItemCountClicked: () -> Unit): AdapterDelegate<List<HomeItem>> =
        adapterDelegateViewBinding<HomeNotificationCountItem, HomeItem, HomeNotificationRequestCountItemBinding>(
            ProductRequestNotificationInflater, ProductRequestNotificationMatcher, ProductRequestNotificationLayoutInflater,
            ProductRequestNotificationBinder(onNotificationItemCountClicked)
        )

    /** A product of a nested product row; clicks report the item and [source]. */
    fun createProductItemDelegate(
        source: String,
        onProductItemClicked: (Int, String, String, String, String) -> Unit
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<ProductListItem, Any, ProductItemBinding>(
            ProductItemBindingInflater, ProductListItemMatcher, ProductItemInflater, ProductItemHolderBinder(source, onProductItemClicked)
        )

    /** A placeholder of a nested product row while it loads. */
    fun createProductLoadingItemDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<ProductLoadingItem, Any, ProductLoadingItemBinding>(
            ProductLoadingItemBindingInflater, ProductLoadingItemMatcher, ProductLoadingItemInflater, ProductLoadingItemBinder
        )

    /** A page of the promotion banner pager. */
    fun createPromotionBannerPageDelegate(onPromotionItemClicked: (PromotionBannerItem) -> Unit): AdapterDelegate<List<PromotionBannerItem>> =
        adapterDelegateViewBinding<PromotionBannerItem, PromotionBannerItem, HomePromotionBannerItemBinding>(
            BannerItemsBindingFactory, BannerItemsIsForType, BannerItemsDelegateInflater, BannerItemsBinder(onPromotionItemClicked)
        )
}
