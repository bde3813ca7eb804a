/*
 * Binds the sub-options row, whose root view is the custom sub-options view. Its change-click and
 * option-selected callbacks are wired once per view holder to onSubOptionChanged and
 * onSubOptionSelected. Each bind sets the title from the item's string resource and replaces the
 * list with the item's sub-options.
 */
package com.velvinor.partner.order_feedback.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.order_feedback.SubOption
import com.velvinor.partner.order_feedback.databinding.FeedbackSubOptionsItemBinding
import com.velvinor.partner.order_feedback.model.FeedbackSubOptionItem

internal class FeedbackSubOptionsItemBinder(
    private val onSubOptionChanged: () -> Unit,
    private val onSubOptionSelected: (SubOption) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<FeedbackSubOptionItem, FeedbackSubOptionsItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<FeedbackSubOptionItem, FeedbackSubOptionsItemBinding>
    ) {
        holder.binding.rootView.apply {
            setOnChangeClicked {
                onSubOptionChanged.invoke()
            }
            setOnOptionSelected {
                onSubOptionSelected.invoke(it)
            }
        }

        holder.bind {
            holder.binding.rootView.apply {
                // title is a string resource ID, resolved here with the view's own context.
                titleText = context.getString(holder.item.title)
                setOptionsList(holder.item.subOptions)
            }
        }

    }

}
