/*
 * Adapts the retry callback to the listener type that ErrorLayout accepts. The companion's invoke
 * reads holder.item.failureType only when the button is clicked, so it reports the item bound at
 * click time.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.home.model.HomeErrorItem

fun interface HomeErrorButtonClickListener : (ErrorLayout) -> Unit {
    override fun invoke(layout: ErrorLayout)
    companion object {
        // Because the holder is captured instead of the failure type, a listener built on an
        // earlier bind still passes the current item's type.
        operator fun invoke(
            onErrorButtonClicked: (failureType: FailureType) -> Unit,
            holder: AdapterDelegateViewBindingViewHolder<HomeErrorItem, ErrorLayoutBinding>
        ) = HomeErrorButtonClickListener { onErrorButtonClicked(holder.item.failureType) }
    }
}
