/*
 * Handles a buy-now tap on a product request. It logs a request_buy_now event with the request id,
 * SKU id, price, quantity and product class to Firebase and MoEngage, then opens the order
 * summary. The resource must be a Success, or the cast throws before anything is logged.
 */
package com.velvinor.partner.notifications

import com.google.firebase.analytics.ktx.logEvent
import com.moengage.core.Properties
import com.velvinor.partner.domain.ProductRequestDetail
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class RequestBuyNowHandler(
    private val fragment: AllNotificationsFragment,
    private val resource: Resource<ProductRequestDetail>,
    private val selectedRequestId: Int
) : () -> Unit {
    override fun invoke() {
        fragment.analyticsService.apply {
            val data = (resource as Success).data
            val requestId = data.requestId
            val skuId = data.packageId.toString()
            val netSellingPrice = data.netSellingPrice
            val skuQuantity = data.skuQuantity
            val productClass = data.productClass
            // Firebase gets every value as a string, while the MoEngage properties below keep
            // requestId, price and quantity in their own types.
            firebaseAnalytics.logEvent("request_buy_now") {
                param("request_id", requestId.toString())
                param("sku_id", skuId)
                param("price", netSellingPrice.toString())
                param("quantity", skuQuantity.toString())
                param("product_class", productClass)
            }
            val properties = Properties()
            properties.addAttribute("request_id", requestId)
            properties.addAttribute("sku_id", skuId)
            properties.addAttribute("price", netSellingPrice)
            properties.addAttribute("quantity", skuQuantity)
            properties.addAttribute("product_class", productClass)
            moEngageAnalytics.moEHelper.trackEvent("request_buy_now", properties)
        }
        // The order summary gets selectedRequestId, which is passed in separately, not
        // data.requestId taken from the detail.
        fragment.navigation.navigateToOrderSummary(
            fragment.findMainNavController(),
            selectedRequestId
        )
    }
}
