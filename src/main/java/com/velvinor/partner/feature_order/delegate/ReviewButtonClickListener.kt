/*
 * Sends the bound package item's order id to the review callback on each tap.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.model.OrdersPackageItem

class ReviewButtonClickListener(
    private val onReviewButtonClicked: (Int) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Read at click time; the item must be an OrdersPackageItem or the cast throws.
        onReviewButtonClicked((holder.item as OrdersPackageItem).orderId)
    }
}
