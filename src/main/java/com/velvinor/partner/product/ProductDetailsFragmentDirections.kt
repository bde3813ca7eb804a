/*
 * Holds the product details screen's navigation directions; the private constructor leaves the
 * nested data class as its only use.
 */
package com.velvinor.partner.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/** The product screen's directions, as Safe Args writes them for main_navigation. */
class ProductDetailsFragmentDirections private constructor() {

    /**
     * productId is -1 when the caller gives none.
     */
    data class ActionProductDetailsToCart(
        val productId: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_productDetailsToCart

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Stored under the key product_id, which the destination must read under that same
            // key.
            result.putInt("product_id", this.productId)
            return result
        }
    }
}
