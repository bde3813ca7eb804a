/*
 * Fills a farmer-request-count row on every bind: it hides the row while the item is loading,
 * shows a pluralized count and sends clicks anywhere on the row to the callback.
 */
package com.velvinor.partner.home.delegate

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.home.databinding.HomeFarmerRequestCountItemBinding
import com.velvinor.partner.home.model.HomeFarmerRequestCountItem

class FarmerRequestCountBindAction(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<HomeFarmerRequestCountItem, HomeFarmerRequestCountItemBinding>,
    private val onFarmerRequestItemClicked: () -> Unit
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so a partial update redoes the full bind.
     */
    override fun invoke(payloads: List<Any>) {
        viewHolder.binding.rootView.isVisible=!viewHolder.item.isLoading
        // The count both picks the plural form and fills the placeholder; in English, a count of 1
        // selects the singular string with "1" as its argument.
        viewHolder.binding.text.text=viewHolder.context.resources.getQuantityString(
            R.plurals.farmer_requests_count,
            viewHolder.item.count,viewHolder.item.count.toString())
        viewHolder.binding.rootView.setOnClickListener{onFarmerRequestItemClicked()}
    }


}
