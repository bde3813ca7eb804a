/*
 * Takes an untyped view holder, casts it to the feedback item holder and registers a
 * PromotionFeedbackBindingBlock with it through bind, passing on onFeedbackResponse. The cast
 * checks only the holder class, because type arguments are erased.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.promotion.databinding.PromotionDetailsFeedbackItemBinding
import com.velvinor.partner.promotion.model.PromotionFeedbackItem

class PromotionFeedbackHolderBinder(
    private val onFeedbackResponse: (
        itemId: Int,
        isPositive: Boolean
    ) -> Unit
) : Function1<Any, Unit> {
    override fun invoke(viewHolder: Any) {
        val holder = viewHolder as AdapterDelegateViewBindingViewHolder<PromotionFeedbackItem, PromotionDetailsFeedbackItemBinding>
        holder.bind(PromotionFeedbackBindingBlock(holder, onFeedbackResponse))
    }

}
