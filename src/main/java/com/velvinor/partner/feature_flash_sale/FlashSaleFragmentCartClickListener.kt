/*
 * Click handler that asks the fragment's navigation to open the cart, using the controller from
 * findMainNavController.
 */
package com.velvinor.partner.feature_flash_sale

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class FlashSaleFragmentCartClickListener(private val fragment: FlashSaleFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigation.navigateToCart(fragment.findMainNavController())
    }
}
