/*
 * Closes the order details cancel sheet on every emission, ignoring the value, even false or null.
 */
package com.velvinor.partner.feature_order

import androidx.lifecycle.Observer

class CloseBottomSheetObserver(private val fragment: OrderDetailsFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        fragment.binding.cancelOrder.close()
    }

}
