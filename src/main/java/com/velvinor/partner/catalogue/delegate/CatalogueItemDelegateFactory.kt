/*
 * Builds one adapterDelegateViewBinding delegate for each kind of catalogue row, for an adapter
 * over List<CatalogueItem>. Each call passes four pieces in order: a binding factory, a predicate
 * deciding which items the delegate takes, a layout inflater provider and a block run as each view
 * holder is created. Click callbacks go into binder objects made once for each delegate, so every
 * view holder of that delegate shares the same callback. Because the object is internal, it is
 * visible only inside its module.
 */
package com.velvinor.partner.catalogue.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.catalogue.model.CatalogueBackgroundBottomAnchorItem
import com.velvinor.partner.catalogue.model.CatalogueBackgroundTopAnchorItem
import com.velvinor.partner.catalogue.model.CatalogueBannerItem
import com.velvinor.partner.catalogue.model.CatalogueCategorySearchHeaderItem
import com.velvinor.partner.catalogue.model.CatalogueContactItem
import com.velvinor.partner.catalogue.model.CatalogueErrorItem
import com.velvinor.partner.catalogue.model.CatalogueItem
import com.velvinor.partner.catalogue.model.CatalogueLoadingItem
import com.velvinor.partner.catalogue.model.CatalogueProductCategoryItemModel
import com.velvinor.partner.catalogue.model.CatalogueProductItemModel
import com.velvinor.partner.catalogue.model.CatalogueRootCategoryItemModel
import com.velvinor.partner.catalogue.model.CatalogueSearchEmptyItem
import com.velvinor.partner.catalogue.model.CatalogueTextSearchQueryHeaderItem
import com.velvinor.partner.domain.FailureType

/** One list delegate for each kind of catalogue row, built from the binding, matcher and binder blocks. */
internal object CatalogueItemDelegateFactory {

    /**
     * The top anchor row takes no callback; all four of its pieces are shared single objects.
     */
    fun createCatalogueBackgroundTopAnchorItemDelegate(): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueBackgroundTopAnchorItem, CatalogueItem, _>(
            TopAnchorBindingInflater, TopAnchorItemMatcher, TopAnchorLayoutInflaterProvider, TopAnchorDelegateBlock
        )

    /**
     * Like the top anchor, the bottom anchor row takes no callback and uses shared objects only.
     */
    fun createCatalogueBackgroundBottomAnchorItemDelegate(): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueBackgroundBottomAnchorItem, CatalogueItem, _>(
            BottomAnchorBindingInflater, BottomAnchorItemMatcher, BottomAnchorLayoutInflaterProvider, BottomAnchorDelegateBlock
        )

    /**
     * The callback receives the whole category model of the tapped row, not an id.
     */
    fun createProductCategoryItemDelegate(
        clickListener: (CatalogueProductCategoryItemModel) -> Unit
    ): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueProductCategoryItemModel, CatalogueItem, _>(
            CategoryItemBindingFactory, ProductCategoryItemPredicate, ProductCategoryInflater,
            ProductCategoryClickBinder(clickListener)
        )

    /**
     * The callback gets the CatalogueProductItemModel of the tapped product row.
     */
    fun createProductItemDelegate(
        clickListener: (CatalogueProductItemModel) -> Unit
    ): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueProductItemModel, CatalogueItem, _>(
            ProductItemBindingInflater, ProductItemPredicate, ProductItemViewInflater, ProductItemViewBinder(clickListener)
        )

    /**
     * The text search query header has no callback; its setup block is a shared object.
     */
    fun createSearchQueryHeaderItemDelegate(): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueTextSearchQueryHeaderItem, CatalogueItem, _>(
            HeaderItemBindingInflater, SearchQueryHeaderPredicate, SearchQueryHeaderLayoutInflater, SearchQueryHeaderSetup
        )

    /**
     * The category header callback takes no argument and is stored in a block made once for this
     * delegate.
     */
    fun createProductCategorySearchHeaderItemDelegate(
        onCategoryHeaderClicked: () -> Unit
    ): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueCategorySearchHeaderItem, CatalogueItem, _>(
            CategoryHeaderBindingInflater, CategorySearchHeaderItemPredicate, CategorySearchHeaderItemInflater,
            CategorySearchHeaderItemBlock(onCategoryHeaderClicked)
        )

    /**
     * The loading row takes no callback, so its four pieces are shared objects.
     */
    fun createCatalogueLoadingItemDelegate(): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueLoadingItem, CatalogueItem, _>(
            LoadingItemBindingFactory, LoadingItemMatcher, LoadingItemLayoutInflater, LoadingItemHolderInitializer
        )

    /**
     * The empty search row takes no callback either.
     */
    fun createCatalogueSearchEmptyItemDelegate(): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueSearchEmptyItem, CatalogueItem, _>(
            SearchEmptyItemBindingFactory, SearchEmptyItemMatcher, SearchEmptyItemLayoutInflater, SearchEmptyItemHolderInitializer
        )

    /**
     * The banner row takes no callback; its delegate block is a shared object.
     */
    fun createCatalogueBannerItemDelegate(): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueBannerItem, CatalogueItem, _>(
            BannerBindingInflater, BannerItemMatcher, BannerLayoutInflaterProvider, BannerDelegateBlock
        )

    /**
     * The error callback receives the FailureType of the shown error.
     */
    fun createCatalogueErrorItemDelegate(
        onErrorButtonClicked: (FailureType) -> Unit
    ): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueErrorItem, CatalogueItem, _>(
            ErrorItemBindingFactory, ErrorItemMatcher, ErrorItemLayoutInflater, CatalogueErrorItemHolderBinder(onErrorButtonClicked)
        )

    /**
     * Root categories have their own model type and callback, separate from product categories.
     */
    fun createProductCategoryRootItemDelegate(
        clickListener: (CatalogueRootCategoryItemModel) -> Unit
    ): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueRootCategoryItemModel, CatalogueItem, _>(
            RootCategoryBindingFactory, RootCategoryItemPredicate, RootCategoryInflater, ProductCategoryRootItemBlock(clickListener)
        )

    /**
     * Two callbacks, each given a String: one for a tapped phone contact and one for a tapped
     * email contact.
     */
    fun createContactItemDelegate(
        onPhoneContactClickedListener: (String) -> Unit,
        onEmailContactClickedListener: (String) -> Unit
    ): AdapterDelegate<List<CatalogueItem>> =
        adapterDelegateViewBinding<CatalogueContactItem, CatalogueItem, _>(
            ContactItemBindingFactory, ContactItemPredicate, ContactItemLayoutInflater,
            ContactItemBinder(onPhoneContactClickedListener, onEmailContactClickedListener)
        )
}
