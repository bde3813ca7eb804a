/*
 * Binds an error row by choosing a screen on the root ErrorLayout from the failure type's ordinal:
 * 0 shows the fatal screen, 1 retry and 2 sign-in. Any other ordinal leaves the layout as it was.
 * Because the ordinal is used, reordering the FailureType constants changes which screen each type
 * gets.
 */
package com.velvinor.partner.notifications.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.notifications.model.NotificationErrorItem

internal class ErrorItemRenderer(
    private val holder: AdapterDelegateViewBindingViewHolder<NotificationErrorItem, ErrorLayoutBinding>,
    onErrorButtonClicked: (failureType: FailureType) -> Unit
) : (List<*>) -> Unit {

    /**
     * Created once per renderer and reused on every rebind, because it reads the holder's item
     * only when clicked.
     */
    private val buttonHandler = ErrorButtonClickHandler(onErrorButtonClicked, holder)

    override fun invoke(payloads: List<*>) {
        val binding = holder.binding
        // Picks the error screen by the position of the failure type in its enum
        when (holder.item.failureType.ordinal) {
            0 ->
                binding.rootView.showForFatalError { buttonHandler(it) }

            1 ->
                binding.rootView.showForRetry { buttonHandler(it) }

            2 ->
                binding.rootView.showForSignIn { buttonHandler(it) }

            else -> Unit
        }
    }
}
