/*
 * Hides the checkout button on every emission, and shows the overlay and progress bar only while
 * the flag is true. The items observer shows the button again once price details arrive.
 */
package com.velvinor.partner.cart

import android.view.View
import androidx.lifecycle.Observer

class CartPriceVisibilityObserver(private val fragment: CartFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        fragment.binding.checkoutButton.visibility = View.GONE
        fragment.binding.overlay.visibility = if (t!!) View.VISIBLE else View.GONE
        fragment.binding.progressBar.visibility = if (t!!) View.VISIBLE else View.GONE
    }
}
