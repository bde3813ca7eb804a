package com.velvinor.partner.order_feedback.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.velvinor.partner.order_feedback.Option
import com.velvinor.partner.order_feedback.SubOption
import com.velvinor.partner.order_feedback.delegate.ButtonItemBinder
import com.velvinor.partner.order_feedback.delegate.ButtonItemCreateHolder
import com.velvinor.partner.order_feedback.delegate.ButtonItemIsForItem
import com.velvinor.partner.order_feedback.delegate.ButtonItemViewBinding
import com.velvinor.partner.order_feedback.delegate.CancelledItemBinder
import com.velvinor.partner.order_feedback.delegate.CancelledItemCreateHolder
import com.velvinor.partner.order_feedback.delegate.CancelledItemIsForItem
import com.velvinor.partner.order_feedback.delegate.CancelledItemViewBinding
import com.velvinor.partner.order_feedback.delegate.InputItemBinder
import com.velvinor.partner.order_feedback.delegate.InputItemCreateHolder
import com.velvinor.partner.order_feedback.delegate.InputItemIsForItem
import com.velvinor.partner.order_feedback.delegate.InputItemViewBinding
import com.velvinor.partner.order_feedback.delegate.OptionsItemBinder
import com.velvinor.partner.order_feedback.delegate.OptionsItemCreateHolder
import com.velvinor.partner.order_feedback.delegate.OptionsItemIsForItem
import com.velvinor.partner.order_feedback.delegate.OptionsItemViewBinding
import com.velvinor.partner.order_feedback.delegate.SubOptionsItemBinder
import com.velvinor.partner.order_feedback.delegate.SubOptionsItemCreateHolder
import com.velvinor.partner.order_feedback.delegate.SubOptionsItemIsForItem
import com.velvinor.partner.order_feedback.delegate.SubOptionsItemViewBinding
import com.velvinor.partner.order_feedback.model.FeedbackItem

/**
 * Each delegate claims rows through its IsForItem check and receives only the callbacks its row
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
     * This is the single backing list. Observers replace its contents in place instead of
     * assigning items, so diffs are computed against exactly what is displayed.
     */
    val itemList = mutableListOf<FeedbackItem>()

    init {
        // items is set to this same object, so changes to itemList are visible without
        // reassigning. Change notifications still have to be dispatched separately.
        items = itemList

        // Registration order sets each delegate's view type number. The first delegate whose
        // IsForItem matches renders the row.
        delegatesManager.addDelegate(
            DslViewBindingListAdapterDelegate(
                OptionsItemIsForItem,
                OptionsItemCreateHolder,
                OptionsItemBinder(onOptionChanged, onOptionSelected),
                OptionsItemViewBinding
            )
        )

        delegatesManager.addDelegate(
            DslViewBindingListAdapterDelegate(
                SubOptionsItemIsForItem,
                SubOptionsItemCreateHolder,
                SubOptionsItemBinder(onSubOptionChanged, onSubOptionSelected),
                SubOptionsItemViewBinding
            )
        )

        delegatesManager.addDelegate(
            DslViewBindingListAdapterDelegate(
                InputItemIsForItem,
                InputItemCreateHolder,
                InputItemBinder(onFeedbackChanged, onFocusChanged),
                InputItemViewBinding
            )
        )

        delegatesManager.addDelegate(
            DslViewBindingListAdapterDelegate(
                ButtonItemIsForItem,
                ButtonItemCreateHolder,
                ButtonItemBinder(onSendFeedback),
                ButtonItemViewBinding
            )
        )

        delegatesManager.addDelegate(
            DslViewBindingListAdapterDelegate(
                CancelledItemIsForItem,
                CancelledItemCreateHolder,
                CancelledItemBinder,
                CancelledItemViewBinding
            )
        )
    }

    /**
     * The count is read from itemList, which is the same object as items, so it follows in-place
     * changes.
     */
    override fun getItemCount(): Int = itemList.size
}
