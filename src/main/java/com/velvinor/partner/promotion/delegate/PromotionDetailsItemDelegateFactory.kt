/*
 * Builds one adapter delegate per promotion details row kind with adapterDelegateViewBinding,
 * passing a binding factory, a matcher, a LayoutInflater provider and a view-holder block in that
 * order. Most parts are shared values, and some are passed as references to their invoke. For the
 * start-shopping and unavailable delegates, and for the error delegate's binding, lambdas instead
 * build a new helper instance on each call and cast its result to the type the DSL needs.
 * Callbacks given to a creator function go only into its binder.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.catalogue_ui.databinding.CatalogueLoadingItemBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.promotion.databinding.PromotionDetailsStartShoppingItemBinding
import com.velvinor.partner.promotion.model.PromotionDetailsCatalogueHeadItem
import com.velvinor.partner.promotion.model.PromotionDetailsContentLoadingItem
import com.velvinor.partner.promotion.model.PromotionDetailsCountdownItem
import com.velvinor.partner.promotion.model.PromotionDetailsHeadItem
import com.velvinor.partner.promotion.model.PromotionDetailsItem
import com.velvinor.partner.promotion.model.PromotionDetailsProductItemModel
import com.velvinor.partner.promotion.model.PromotionErrorItem
import com.velvinor.partner.promotion.model.PromotionFeedbackItem
import com.velvinor.partner.promotion.model.PromotionProductCategoryItem
import com.velvinor.partner.promotion.model.PromotionStartShoppingButtonItem
import com.velvinor.partner.promotion.model.PromotionUnavailableItem

/** One list delegate for each kind of promotion detail row, built from the promotion's binding, matcher and binder blocks. */
object PromotionDetailsItemDelegateFactory {

    /**
     * The underscore lets Kotlin infer the binding type from HeadItemBindingFactory.
     */
    fun createPromotionDetailsHeadItemDelegate(): AdapterDelegate<List<PromotionDetailsItem>> =
        adapterDelegateViewBinding<PromotionDetailsHeadItem, PromotionDetailsItem, _>(
            HeadItemBindingFactory, HeadItemMatcher, HeadItemLayoutInflater::invoke, HeadItemBinder
        )

    /**
     * Each lambda constructs a fresh helper on each call: the binding inflater for each new view
     * holder and the predicate for each match check. Each as cast throws ClassCastException if the
     * helper returns another type.
     */
    fun createPromotionStartShoppingButtonItemDelegate(onStartShoppingClicked: () -> Unit): AdapterDelegate<List<PromotionDetailsItem>> =
        adapterDelegateViewBinding<PromotionStartShoppingButtonItem, PromotionDetailsItem, PromotionDetailsStartShoppingItemBinding>(
            { inflater, parent -> StartShoppingBindingInflater()(inflater, parent) as PromotionDetailsStartShoppingItemBinding },
            { item, items, position -> StartShoppingItemPredicate()(item, items, position) as Boolean },
            { parent -> StartShoppingInflaterProvider()(parent) as LayoutInflater },
            StartShoppingHolderBinder(onStartShoppingClicked)
        )

    fun createCatalogueHeaderItemDelegate(): AdapterDelegate<List<PromotionDetailsItem>> =
        adapterDelegateViewBinding<PromotionDetailsCatalogueHeadItem, PromotionDetailsItem, _>(
            CatalogueHeaderBindingInflater, CatalogueHeaderItemMatcher, CatalogueHeaderDefaultInflater, CatalogueHeaderBinder
        )

    /**
     * The click callback receives the whole PromotionDetailsProductItemModel, not a position.
     */
    fun createCatalogueProductItemDelegate(
        onProductClickListener: (PromotionDetailsProductItemModel) -> Unit
    ): AdapterDelegate<List<PromotionDetailsItem>> =
        adapterDelegateViewBinding<PromotionDetailsProductItemModel, PromotionDetailsItem, _>(
            CatalogueProductItemInflater, CatalogueProductItemPredicate, CatalogueProductDefaultInflater,
            CatalogueProductItemClickBinder(onProductClickListener)
        )

    /**
     * The category click callback receives the whole PromotionProductCategoryItem.
     */
    fun createCatalogueProductCategoryItemDelegate(
        onProductCategoryClickListener: (PromotionProductCategoryItem) -> Unit
    ): AdapterDelegate<List<PromotionDetailsItem>> =
        adapterDelegateViewBinding<PromotionProductCategoryItem, PromotionDetailsItem, _>(
            CatalogueCategoryBindingInflater, CatalogueCategoryItemMatcher, CatalogueCategoryDefaultInflater,
            CatalogueCategoryBinder(onProductCategoryClickListener)
        )

    /**
     * The item type argument is the base PromotionDetailsItem, so the holder's item is typed only
     * as that. Which rows this delegate takes rests wholly on CatalogueLoadingItemMatcher.
     */
    fun createCatalogueLoadingItemDelegate(): AdapterDelegate<List<PromotionDetailsItem>> =
        adapterDelegateViewBinding<PromotionDetailsItem, PromotionDetailsItem, CatalogueLoadingItemBinding>(
            CatalogueLoadingBindingInflater, CatalogueLoadingItemMatcher, CatalogueLoadingDefaultInflater, CatalogueLoadingBinder
        )

    fun createContentLoadingItemDelegate(): AdapterDelegate<List<PromotionDetailsItem>> =
        adapterDelegateViewBinding<PromotionDetailsContentLoadingItem, PromotionDetailsItem, _>(
            ContentLoadingItemInflater, ContentLoadingItemPredicate, DefaultContentLoadingInflater::invoke, ContentLoadingItemBinder
        )

    /**
     * Countdown rows follow the same pattern, with the inflater passed as a reference to
     * DefaultCountDownInflater's invoke.
     */
    fun createCountDownItemDelegate(): AdapterDelegate<List<PromotionDetailsItem>> =
        adapterDelegateViewBinding<PromotionDetailsCountdownItem, PromotionDetailsItem, _>(
            CountDownItemInflater, CountDownItemPredicate, DefaultCountDownInflater::invoke, CountDownItemBinder
        )

    /**
     * Only the binding part is a lambda, and its result is cast to ErrorLayoutBinding. The
     * matcher, the inflater reference and the binder are passed directly.
     */
    fun createErrorItemDelegate(onErrorButtonClicked: (FailureType) -> Unit): AdapterDelegate<List<PromotionDetailsItem>> =
        adapterDelegateViewBinding<PromotionErrorItem, PromotionDetailsItem, ErrorLayoutBinding>(
            { inflater, parent -> UnavailableBindingInflater()(inflater, parent) as ErrorLayoutBinding },
            ErrorItemMatcher, DefaultErrorInflater::invoke, ErrorItemBinder(onErrorButtonClicked)
        )

    /**
     * The callback takes a promotion id and whether the response was positive, as its parameter
     * names declare.
     */
    fun createPromotionFeedbackItemDelegate(
        onFeedbackResponse: (promoId: Int, isPositive: Boolean) -> Unit
    ): AdapterDelegate<List<PromotionDetailsItem>> =
        adapterDelegateViewBinding<PromotionFeedbackItem, PromotionDetailsItem, _>(
            FeedbackItemBindingFactory, FeedbackItemMatcher, FeedbackItemLayoutInflater::invoke,
            PromotionFeedbackHolderBinder(onFeedbackResponse)
        )

    /**
     * All three leading parts are lambdas over fresh instances, as in the start-shopping delegate.
     * This delegate uses ErrorLayoutBinding, the same binding type as the error delegate.
     */
    fun createUnavailableItemDelegate(onErrorButtonClicked: (FailureType) -> Unit): AdapterDelegate<List<PromotionDetailsItem>> =
        adapterDelegateViewBinding<PromotionUnavailableItem, PromotionDetailsItem, ErrorLayoutBinding>(
            { inflater, parent -> UnavailableBindingInflater()(inflater, parent) as ErrorLayoutBinding },
            { item, items, position -> UnavailableItemPredicate()(item, items, position) as Boolean },
            { parent -> UnavailableInflaterProvider()(parent) as LayoutInflater },
            UnavailableHolderBinder(onErrorButtonClicked)
        )
}
