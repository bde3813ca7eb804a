/*
 * Gives each farmer-request-count view holder a FarmerRequestCountBindAction as its bind block, so
 * later adapter binds run that action. The click callback is passed through unchanged to every
 * action it creates.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomeFarmerRequestCountItemBinding
import com.velvinor.partner.home.model.HomeFarmerRequestCountItem

class FarmerRequestCountBinder(
    private val onFarmerRequestItemClicked: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<HomeFarmerRequestCountItem, HomeFarmerRequestCountItemBinding>) -> Unit {
    override fun invoke(
        delegateViewBindingHolder: AdapterDelegateViewBindingViewHolder<HomeFarmerRequestCountItem, HomeFarmerRequestCountItemBinding>
    ) {
        // The action keeps the holder rather than its item and reads the item only when it runs,
        // so each bind shows the item current at that moment.
        delegateViewBindingHolder.bind(
            FarmerRequestCountBindAction(
                viewHolder = delegateViewBindingHolder,
                onFarmerRequestItemClicked=onFarmerRequestItemClicked
            )

        )

    }
}
