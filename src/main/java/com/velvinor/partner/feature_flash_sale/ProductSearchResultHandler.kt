/*
 * Handles a search-popup pick: it clears the search and closes the popup, then a positive
 * productID opens that product's details with the SEARCH_POPUP origin.
 */
package com.velvinor.partner.feature_flash_sale

import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class ProductSearchResultHandler(
        private val fragment: FlashSaleFragment
) : (String?, Int, String?, String?) -> Unit {

    override fun invoke(searchTerm: String?, productID: Int, image: String?, company: String?) =
            with(fragment) {
                clearSearch()
                searchPopupWindow.listPopup.dismiss()

                // Zero or negative IDs fall back to a text search; for example (0, "soap") runs
                // startFlashSaleTextSearch("soap"), and a null term becomes "".
                if (productID > 0) {
                    navigation.navigateToProductDetails(
                        navController = findMainNavController(),
                        productId = productID,
                        origin = AnalyticsService.ItemSource.SEARCH_POPUP.name
                    )
                }
                else startFlashSaleTextSearch(searchTerm.orEmpty())
            }
}
