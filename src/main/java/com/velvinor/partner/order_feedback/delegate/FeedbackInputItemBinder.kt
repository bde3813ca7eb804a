/*
 * Binds the free-text feedback row. Listeners are set once per view holder: each edit's trimmed
 * text goes to onFeedbackChanged and focus changes go to onFocusChanged. Each bind sets the header
 * from the item's string resource and requests focus again.
 */
package com.velvinor.partner.order_feedback.delegate

import androidx.core.widget.doAfterTextChanged
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.order_feedback.databinding.FeedbackInputViewBinding
import com.velvinor.partner.order_feedback.model.FeedbackInputViewItem

internal class FeedbackInputItemBinder(
    private val onFeedbackChanged: (String) -> Unit,
    private val onFocusChanged: (Boolean) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<FeedbackInputViewItem, FeedbackInputViewBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<FeedbackInputViewItem, FeedbackInputViewBinding>
    ) {
        holder.binding.input.apply {
            doAfterTextChanged {
                // Trimming means input of only spaces is reported as an empty string, and "  ok "
                // is reported as "ok".
                onFeedbackChanged.invoke(it.toString().trim())
            }
            setOnFocusChangeListener { _, hasFocus ->
                onFocusChanged.invoke(hasFocus)
            }
        }
        holder.binding.inputViewLayout.requestFocus()

        // Holds the last item bound to this holder. The check below uses equals, so rebinding an
        // equal item keeps the typed text.
        var boundItem: FeedbackInputViewItem? = null
        holder.bind {
            holder.binding.headerText.text = holder.context.getString(holder.item.title)
            // Clearing the text fires doAfterTextChanged, so binding a different item also reports
            // an empty string to onFeedbackChanged.
            if (boundItem != holder.item) {
                holder.binding.input.setText("")
            }
            boundItem = holder.item
            holder.binding.inputViewLayout.requestFocus()
        }

    }

}
