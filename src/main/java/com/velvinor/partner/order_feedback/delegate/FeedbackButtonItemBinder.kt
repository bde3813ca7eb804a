/*
 * Binds the send-feedback button row: the click listener is set once per view holder and forwards
 * to onSendFeedback, and each bind copies the item's isSendButtonEnabled flag onto the button.
 */
package com.velvinor.partner.order_feedback.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.order_feedback.databinding.FeedbackButtonViewBinding
import com.velvinor.partner.order_feedback.model.FeedbackButtonItem

internal class FeedbackButtonItemBinder(
    private val onSendFeedback: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<FeedbackButtonItem, FeedbackButtonViewBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<FeedbackButtonItem, FeedbackButtonViewBinding>
    ) {
        holder.binding.sendFeedback.setOnClickListener { onSendFeedback.invoke() }

        // This runs on every rebind, so the enabled state always follows the item currently shown.
        holder.bind {
            holder.binding.sendFeedback.isEnabled = holder.item.isSendButtonEnabled
        }
    }

}
