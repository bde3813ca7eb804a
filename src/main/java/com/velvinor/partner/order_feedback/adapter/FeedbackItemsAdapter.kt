/*
 * Builds the RecyclerView adapter for the feedback screen, which renders five row kinds (options,
 * sub-options, free-text input, send button and an order-cancelled notice) through view-binding
 * delegates. Each constructor callback is handed only to the binder of the row type that raises
 * it. Row data lives in one mutable list that callers edit in place and then announce to the
 * adapter, as the items observer does by diffing, clearing, refilling and dispatching updates.
 */
package com.velvinor.partner.order_feedback.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.order_feedback.Option
import com.velvinor.partner.order_feedback.SubOption
import com.velvinor.partner.order_feedback.model.FeedbackItem
import com.velvinor.partner.order_feedback.databinding.FeedbackButtonViewBinding
import com.velvinor.partner.order_feedback.databinding.FeedbackInputViewBinding
import com.velvinor.partner.order_feedback.databinding.FeedbackOptionsItemBinding
import com.velvinor.partner.order_feedback.databinding.FeedbackSubOptionsItemBinding
import com.velvinor.partner.order_feedback.databinding.OrderCancelledItemBinding
import com.velvinor.partner.order_feedback.delegate.FeedbackButtonItemBinder
import com.velvinor.partner.order_feedback.delegate.FeedbackButtonItemMatcher
import com.velvinor.partner.order_feedback.delegate.FeedbackButtonParentInflater
import com.velvinor.partner.order_feedback.delegate.FeedbackButtonViewBindingInflater
import com.velvinor.partner.order_feedback.delegate.FeedbackInputItemBinder
import com.velvinor.partner.order_feedback.delegate.FeedbackInputItemMatcher
import com.velvinor.partner.order_feedback.delegate.FeedbackInputParentInflater
import com.velvinor.partner.order_feedback.delegate.FeedbackInputViewBindingInflater
import com.velvinor.partner.order_feedback.delegate.FeedbackOptionsItemBinder
import com.velvinor.partner.order_feedback.delegate.FeedbackOptionsItemMatcher
import com.velvinor.partner.order_feedback.delegate.FeedbackOptionsParentInflater
import com.velvinor.partner.order_feedback.delegate.FeedbackOptionsViewBindingInflater
import com.velvinor.partner.order_feedback.delegate.FeedbackOrderCancelledItemBinder
import com.velvinor.partner.order_feedback.delegate.FeedbackOrderCancelledItemMatcher
import com.velvinor.partner.order_feedback.delegate.FeedbackOrderCancelledParentInflater
import com.velvinor.partner.order_feedback.delegate.FeedbackOrderCancelledViewBindingInflater
import com.velvinor.partner.order_feedback.delegate.FeedbackSubOptionsItemBinder
import com.velvinor.partner.order_feedback.delegate.FeedbackSubOptionsItemMatcher
import com.velvinor.partner.order_feedback.delegate.FeedbackSubOptionsParentInflater
import com.velvinor.partner.order_feedback.delegate.FeedbackSubOptionsViewBindingInflater
import com.velvinor.partner.order_feedback.model.FeedbackButtonItem
import com.velvinor.partner.order_feedback.model.FeedbackInputViewItem
import com.velvinor.partner.order_feedback.model.FeedbackOptionItem
import com.velvinor.partner.order_feedback.model.FeedbackOrderCancelledItem
import com.velvinor.partner.order_feedback.model.FeedbackSubOptionItem

/**
 * Each delegate claims rows through its item matcher and receives only the callbacks its row
 * type needs.
 */
class FeedbackItemsAdapter(
    onOptionSelected: (Option) -> Unit,
    onOptionChanged: () -> Unit,
    onSubOptionSelected: (SubOption) -> Unit,
    onSubOptionChanged: () -> Unit,
    onFeedbackChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onSendFeedback: () -> Unit
) : AbsDelegationAdapter<List<FeedbackItem>>() {

    /**
     * Editing this list triggers no refresh by itself: whoever changes it must then notify the
     * adapter, for example by dispatching a DiffUtil result.
     */
    val itemList = mutableListOf<FeedbackItem>()

    init {
        // Hands itemList to the base adapter as its data, so in-place edits to itemList are what
        // the delegates read on the next bind.
        items = itemList

        // Registration order sets each delegate's view type number. The first delegate whose
        // matcher accepts the item renders the row.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<FeedbackOptionItem, FeedbackItem, FeedbackOptionsItemBinding>(
                FeedbackOptionsViewBindingInflater,
                FeedbackOptionsItemMatcher,
                FeedbackOptionsParentInflater,
                FeedbackOptionsItemBinder(onOptionChanged, onOptionSelected)
            )
        )

        // Sub-option rows get their own change and selection callbacks, separate from the
        // top-level option callbacks above.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<FeedbackSubOptionItem, FeedbackItem, FeedbackSubOptionsItemBinding>(
                FeedbackSubOptionsViewBindingInflater,
                FeedbackSubOptionsItemMatcher,
                FeedbackSubOptionsParentInflater,
                FeedbackSubOptionsItemBinder(onSubOptionChanged, onSubOptionSelected)
            )
        )

        // The input row reports text edits as a string and focus gain or loss as a boolean.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<FeedbackInputViewItem, FeedbackItem, FeedbackInputViewBinding>(
                FeedbackInputViewBindingInflater,
                FeedbackInputItemMatcher,
                FeedbackInputParentInflater,
                FeedbackInputItemBinder(onFeedbackChanged, onFocusChanged)
            )
        )

        // The button row needs only the send action.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<FeedbackButtonItem, FeedbackItem, FeedbackButtonViewBinding>(
                FeedbackButtonViewBindingInflater,
                FeedbackButtonItemMatcher,
                FeedbackButtonParentInflater,
                FeedbackButtonItemBinder(onSendFeedback)
            )
        )

        // The order-cancelled row takes no callbacks, so its binder is referenced directly rather
        // than constructed with arguments.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<FeedbackOrderCancelledItem, FeedbackItem, OrderCancelledItemBinding>(
                FeedbackOrderCancelledViewBindingInflater,
                FeedbackOrderCancelledItemMatcher,
                FeedbackOrderCancelledParentInflater,
                FeedbackOrderCancelledItemBinder
            )
        )
    }

    /**
     * Counts itemList directly, which agrees with items because both refer to the same list; after
     * the observer clears it and adds three items, this returns 3.
     */
    override fun getItemCount(): Int = itemList.size
}
