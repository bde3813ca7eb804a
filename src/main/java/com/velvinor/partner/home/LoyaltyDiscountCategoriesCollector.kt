/*
 * Turns a category list result into the home screen's loyalty discount sections. Each successful
 * emission publishes a banner built from categories with a positive discount. It also publishes a
 * list section of at most count categories with a see-all flag. While the stored setting says the
 * dialog has not been shown, it emits a dialog state carrying the highest discount. Results that
 * are not Success are ignored.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.ProductCategory
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.model.HomeLoyaltyDiscountBannerItem
import com.velvinor.partner.home.model.HomeLoyaltyDiscountItem
import com.velvinor.partner.loyalty_discount_ui.CategoryDiscountItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class LoyaltyDiscountCategoriesCollector(
    private val viewModel: HomeViewModel,
    private val count: Int
) : FlowCollector<Resource<List<ProductCategory>>> {
    override suspend fun emit(value: Resource<List<ProductCategory>>) {
        if (value !is Success) return

        val loyaltyDiscountItems = value.data

        // An empty list publishes null to both flows and returns before the loaded flag is posted.
        if (loyaltyDiscountItems.isEmpty()) {
            viewModel.loyaltyDiscountItemFlow.emit(null)
            viewModel.loyaltyDiscountBannerItemFlow.emit(null)
            return
        }

        viewModel._isLoyaltyBannerLoaded.postValue(true)

        // Only categories with a discount above zero feed the banner and allow the dialog below.
        val discountedItems = loyaltyDiscountItems.filter { it.categoryDiscount > 0f }

        if (discountedItems.isNotEmpty()) {
            val bannerCategories = discountedItems.map {
                CategoryDiscountItem(
                    discountPercent = it.categoryDiscount,
                    categoryName = it.name
                )
            }

            viewModel.loyaltyDiscountBannerItemFlow.emit(
                HomeLoyaltyDiscountBannerItem(
                    discountItems = bannerCategories
                )
            )
        } else {
            viewModel.loyaltyDiscountBannerItemFlow.emit(null)
        }

        // With count 4 and 6 categories, the first 4 become entries and the see-all flag is true.
        // A missing image path is replaced so the entry always has a string.
        val categoryItems = loyaltyDiscountItems
            .take(count)
            .map {
                HomeLoyaltyDiscountItem.DiscountCategoryItem(
                    categoryId = it.categoryId,
                    discountPercent = it.categoryDiscount,
                    categoryImage = it.imagePath ?: "",
                    categoryName = it.name
                )
            }

        val areThereMoreItems = loyaltyDiscountItems.size > count

        viewModel.loyaltyDiscountItemFlow.emit(
            HomeLoyaltyDiscountItem(
                discountItems = categoryItems,
                showSeeAllButton = areThereMoreItems
            )
        )

        // A null stored setting counts as not shown.
        val isLoyaltyDialogShown = viewModel.appSettings.getIsLoyaltyDiscountDialogShown().first() ?: false
        if (!isLoyaltyDialogShown && discountedItems.isNotEmpty()) {
            // The maximum is taken over all categories, but because some discount is positive, the
            // result equals the largest positive discount.
            val maxDiscount = loyaltyDiscountItems.maxOf {
                it.categoryDiscount
            }
            viewModel.showDiscountDialogStateFlow.emit(true to maxDiscount)
        }
    }
}
