/*
 * Declares where a notification can lead: product details, order history or summary, the cart, a
 * promotion, or an availability-check bottom sheet, plus signOut.
 */
package com.velvinor.partner.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.velvinor.partner.domain.PromotionNotification

interface NotificationNavigation {
    fun signOut(activity: FragmentActivity, navController: NavController)

    fun navigateToProductDetails(navController: NavController, productId: Int)

    fun navigateToOrderHistory(navController: NavController)

    fun navigateToCart(navController: NavController)

    /**
     * The PromotionNotification.Type travels with the promotion id, so the kind of promotion
     * reaches the implementation.
     */
    fun navigateToPromotion(
        navController: NavController,
        promotionId: Int,
        type: PromotionNotification.Type
    )
    /**
     * Takes a Context rather than a NavController, and String product and supply ids rather than
     * the Int ids the other moves use.
     */
    fun navigateGlobalToAvailabilityCheckBottomSheet(context: Context, productId: String, supplyId: String)

    fun navigateToOrderSummary(navController: NavController, orderId: Int)
}
