/*
 * Runs once per countdown row holder and registers the bind action. Because of this, the end time
 * update and the tick restart happen on every later bind of that holder, not only when it is
 * created.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.promotion.databinding.PromotionDetailsCountdownItemBinding
import com.velvinor.partner.promotion.model.PromotionDetailsCountdownItem

object CountDownItemBinder : Function1<AdapterDelegateViewBindingViewHolder<
        PromotionDetailsCountdownItem, PromotionDetailsCountdownItemBinding
        >, Unit> {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<
                PromotionDetailsCountdownItem, PromotionDetailsCountdownItemBinding
                >
    ) {
        holder.bind(CountDownItemBindAction(holder))
    }
}
