/*
 * Binds the options row, whose root view is the custom options view. Its change-click and
 * option-selected callbacks are wired once per view holder to onOptionChanged and
 * onOptionSelected. Each bind only replaces the options list with the current item's options.
 */
package com.velvinor.partner.order_feedback.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.order_feedback.Option
import com.velvinor.partner.order_feedback.databinding.FeedbackOptionsItemBinding
import com.velvinor.partner.order_feedback.model.FeedbackOptionItem

internal class FeedbackOptionsItemBinder(
    private val onOptionChanged: () -> Unit,
    private val onOptionSelected: (Option) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<FeedbackOptionItem, FeedbackOptionsItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<FeedbackOptionItem, FeedbackOptionsItemBinding>
    ) {
        holder.binding.rootView.apply {

            setOnChangeClicked {
                onOptionChanged.invoke()
            }
            setOnOptionSelected {
                onOptionSelected.invoke(it)
            }
        }

        // Rebinding with a different item swaps the list but keeps the same callbacks.
        holder.bind {
            holder.binding.rootView.setOptionsList(holder.item.options)
        }

    }

}
