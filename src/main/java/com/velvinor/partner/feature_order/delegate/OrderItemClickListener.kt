/*
 * Opens order details on tap, but only for packages that are neither discarded nor pending review.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.model.OrdersPackageItem

class OrderItemClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val onOrderDetailsClicked: (Any?) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both checks must pass; the callback then receives the whole holder item, not just an id.
        if ((holder.item as OrdersPackageItem).orderPackage.isDiscarded().not())
            if ((holder.item as OrdersPackageItem).orderPackage.pendingReview.not())
                onOrderDetailsClicked(holder.item)
    }
}
