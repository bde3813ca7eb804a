/*
 * Reacts to a cart load result: loading shows the fragment's overlay, failure shows a short error
 * toast and hides the overlay, and success hides it and asks the cart icon view model to reload
 * its count.
 */
package com.velvinor.partner.product

import android.widget.Toast
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

internal class CartLoadObserver(
    private val fragment: ProductDetailsFragment
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        val resource = t as Resource<*>?
        if (resource is Loading) {
            fragment.showHideOverlay(true)
        } else if (resource is Failure) {
            Toast.makeText(fragment.requireContext(), R.string.error_fatal_message, Toast.LENGTH_SHORT).show()
            fragment.showHideOverlay(false)
        } else if (resource is Success<*>) {
            fragment.showHideOverlay(false)
            // The count is reloaded only on success, so a failed load leaves the badge as it was.
            fragment.cartIconViewModel.loadCartCount()
        }
    }
}
