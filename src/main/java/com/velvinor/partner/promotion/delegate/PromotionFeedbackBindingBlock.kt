/*
 * Sets the look and behaviour of a feedback row's positive and negative buttons from the bound
 * item's reaction. With no reaction yet, both buttons are fully opaque and enabled, and each gets
 * a click listener built from onFeedbackResponse and the holder. Once a reaction exists, both
 * buttons become unclickable, and the state of each depends on which reaction it is. Payloads are
 * ignored, so every bind reapplies the whole state.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.promotion.databinding.PromotionDetailsFeedbackItemBinding
import com.velvinor.partner.promotion.model.PromotionFeedbackItem

class PromotionFeedbackBindingBlock(
    private val holder: AdapterDelegateViewBindingViewHolder<PromotionFeedbackItem, PromotionDetailsFeedbackItemBinding>,
    private val onFeedbackResponse: (Int, Boolean) -> Unit
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        // The nullable Boolean gives three states: null means no reaction has been given yet, and
        // true or false decides which button shows as chosen.
        when (holder.item.hasPositiveReaction) {
            null -> {
                holder.binding.positiveButton.alpha = 1F
                holder.binding.negativeButton.alpha = 1F
                holder.binding.positiveButton.isEnabled = true
                holder.binding.negativeButton.isEnabled = true
                holder.binding.positiveButton.setOnClickListener(PromotionFeedbackPositiveClickListener(onFeedbackResponse, holder))
                holder.binding.negativeButton.setOnClickListener(PromotionFeedbackNegativeClickListener(onFeedbackResponse, holder))
            }
            else -> {
                holder.binding.positiveButton.isClickable = false
                holder.binding.negativeButton.isClickable = false

                when (holder.item.hasPositiveReaction) {
                    true -> {
                        // For example, true gives the positive button alpha 0.7 and keeps it
                        // enabled, while the negative button gets alpha 1 and is disabled. False
                        // mirrors this.
                        holder.binding.positiveButton.alpha = 0.7F
                        holder.binding.positiveButton.isEnabled = true
                        holder.binding.negativeButton.alpha = 1F
                        holder.binding.negativeButton.isEnabled = false
                    }

                    else -> {
                        holder.binding.positiveButton.alpha = 1F
                        holder.binding.positiveButton.isEnabled = false
                        holder.binding.negativeButton.alpha = 0.7F
                        holder.binding.negativeButton.isEnabled = true
                    }
                }
            }
        }
    }

}
