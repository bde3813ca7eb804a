/*
 * On each bind, points the holder's countdown view at the item's end time and restarts its tick
 * cycle.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.promotion.databinding.PromotionDetailsCountdownItemBinding
import com.velvinor.partner.promotion.model.PromotionDetailsCountdownItem
import java.util.Objects

class CountDownItemBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<
            PromotionDetailsCountdownItem, PromotionDetailsCountdownItemBinding
            >
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>): Unit = with(holder.binding) {
        // Throws NullPointerException before any view is touched if the holder has no item.
        Objects.requireNonNull(holder.item)
        rootView.endTimeInFutureMillis = holder.item.time
        // Restart the countdown ticking
        rootView.removeCallbacks(rootView.tickRunnable)
        rootView.post(rootView.tickRunnable)
    }
}
