/*
 * Reads the checkout screen's arguments back out of a navigation Bundle, using a default for each
 * key that is absent.
 */
package com.velvinor.partner.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckoutNavigationArgs(
	val openChildFragmentId: Int = -1,
	val requestId: Int = -1,
	val cartValue: Float = 0.0f,
	val cartItems: String = " "
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): CheckoutNavigationArgs {
			bundle.classLoader = CheckoutNavigationArgs::class.java.classLoader
			// For example, a bundle holding only request_id 7 gives (-1, 7, 0f, " "). If
			// cart_items is present but null, the call throws IllegalArgumentException instead of
			// using the default.
			return CheckoutNavigationArgs(
				if (bundle.containsKey("open_child_fragment_id")) bundle.getInt("open_child_fragment_id") else -1,
				if (bundle.containsKey("request_id")) bundle.getInt("request_id") else -1,
				if (bundle.containsKey("cart_value")) bundle.getFloat("cart_value") else 0f,
				if (bundle.containsKey("cart_items")) bundle.getString("cart_items")
					?: throw IllegalArgumentException("Argument \"cart_items\" is marked as non-null but was passed a null value.")
				else " "
			)
		}
	}
}
