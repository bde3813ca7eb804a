/*
 * Binds a row listing out-of-stock packages, each with a nested list of product rows. Invoking the
 * binder once per holder sets up that holder's nested ListDelegationAdapter and vertical list. The
 * bind block then refills that adapter on every bind and picks the header text from whether the
 * item is request-only.
 */
package com.velvinor.partner.checkout.delegate

import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.checkout.databinding.OrderSummaryOosPackagesItemBinding
import com.velvinor.partner.checkout.model.OrderSummaryOOSPackagesItem

object OOSPackagesItemBinder : (AdapterDelegateViewBindingViewHolder<OrderSummaryOOSPackagesItem, OrderSummaryOosPackagesItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<OrderSummaryOOSPackagesItem, OrderSummaryOosPackagesItemBinding>
    ) {
        // The adapter is created per holder and outside bind, so a recycled holder keeps the same
        // nested adapter and only its items change.
        val nestedAdapter = ListDelegationAdapter(
            OrderSummaryItemsDelegateFactory.createProductItemDelegate()
        )
        holder.binding.packagesList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = nestedAdapter
            // Disable nested scrolling.
            isNestedScrollingEnabled = false
        }
        holder.bind {
            // Only packages flagged out of stock are kept; e.g. three packages with one out of
            // stock give one nested row, and none out of stock leave the nested list empty.
            val packages = ArrayList<Any>()
            holder.item.packages.forEach {
                if (it.isOutOfStock) {
                    packages.add(it)
                }
            }
            nestedAdapter.items = packages
            // A full refresh is used because the whole item list is replaced on each bind.
            nestedAdapter.notifyDataSetChanged()
            holder.binding.informationText.text = holder.getString(
                if (holder.item.isRequestOnly) {
                    R.string.out_of_stock_items_summary_two
                } else {
                    R.string.out_of_stock_items_summary_one
                }
            )
        }
    }
}
