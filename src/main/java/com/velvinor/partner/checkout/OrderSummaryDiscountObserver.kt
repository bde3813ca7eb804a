/*
 * Shows the discount banner with the formatted saving when the observed discount is positive, and
 * hides it for zero or negative values.
 */
package com.velvinor.partner.checkout

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.currency.Currency

/**
 * discount value observer
 */
internal class OrderSummaryDiscountObserver(private val fragment: OrderSummaryFragment) : Observer<Double> {

    override fun onChanged(discount: Double) {
        // Visibility is set in both branches because the banner keeps its state between emissions.
        if (discount > 0.0) {
            with (fragment.binding.discountBanner) {
                rootView.visibility = View.VISIBLE
                totalSaved.text = fragment.getString(
                    R.string.product_saving_order_banner_label,
                    Currency.formatCurrency(discount, true)
                )
            }
        } else {
            fragment.binding.discountBanner.rootView.visibility = View.GONE
        }

    }
}
