/*
 * Supplies the binding logic for order-change notification rows and the two helpers that draw
 * their interactive parts. The binder runs once per holder and registers a bind action, and that
 * action calls the helpers on each bind. bindAcceptState switches between a pending look, with
 * live accept and deny buttons, and a settled accepted or denied label. changeButtonStates shows a
 * response in flight by disabling both buttons and showing one spinner. Each branch of each helper
 * sets every view it touches, so a recycled row keeps nothing from its earlier item.
 */
package com.velvinor.partner.notifications.delegate

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.notifications.databinding.NotificationOrderItemBinding
import com.velvinor.partner.notifications.model.NotificationOrderItem

@Suppress("FunctionNaming")
class NotificationOrderItemBinder(
    private val onOrderUpdateAcceptOrDeny: (NotificationOrderItem, Boolean) -> Unit
) : (AdapterDelegateViewBindingViewHolder<NotificationOrderItem, NotificationOrderItemBinding>) -> Unit {

    /**
     * One action object is made per holder, and it reads holder.item when binding, so it stays
     * correct as the holder is rebound to other items.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<NotificationOrderItem, NotificationOrderItemBinding>) {
        holder.bind(
            NotificationOrderItemBindAction(
                holder = holder,
                onOrderUpdateAcceptOrDeny = onOrderUpdateAcceptOrDeny
            )
        )
    }

}

/**
 * isAccepted null means the change is still undecided, while true or false means it was already
 * accepted or denied.
 */
internal fun AdapterDelegateViewBindingViewHolder<NotificationOrderItem, NotificationOrderItemBinding>.bindAcceptState(
    onOrderUpdateAcceptOrDeny: (NotificationOrderItem, Boolean) -> Unit, isAccepted: Boolean?
) {
    with(binding) {
        when (isAccepted) {
            null -> {
                // The listeners read item inside the lambda, so a click reports whichever item the
                // holder shows at click time. The Boolean passed is true for accept and false for
                // deny.
                buttonDeny
                    .isVisible = true
                buttonDeny
                    .setOnClickListener { onOrderUpdateAcceptOrDeny(item, false) }
                buttonAccept
                    .isVisible = true
                buttonAccept
                    .setOnClickListener { onOrderUpdateAcceptOrDeny(item, true) }
                modificationState
                    .isVisible = false
                // The grey background marks undecided rows. The settled branches set the
                // background to null, so a recycled row does not keep the grey.
                root
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.neutrals_grey_100))
            }
            true -> {
                buttonAccept
                    .isVisible = false
                buttonDeny
                    .isVisible = false
                modificationState
                    .isVisible = true
                modificationState
                    .setBackgroundResource(R.drawable.order_modification_accepted_background)
                modificationState
                    .setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                modificationState
                    .setText(R.string.order_modification_accepted)
                root
                    .background = null
            }
            false -> {
                buttonAccept
                    .isVisible = false
                buttonDeny
                    .isVisible = false
                modificationState
                    .isVisible = true
                modificationState
                    .setBackgroundResource(R.drawable.order_modification_denied_background)
                modificationState
                    .setTextColor(ContextCompat.getColor(context, R.color.error_dark))
                modificationState
                    .setText(R.string.order_modification_denied)
                root
                    .background = null
            }
        }
    }
}

internal fun AdapterDelegateViewBindingViewHolder<NotificationOrderItem, NotificationOrderItemBinding>.changeButtonStates(
    respondType: NotificationOrderItem.RespondType?
) {
    with(binding) {
        // Both buttons are enabled only while no response is in progress. For example, ACCEPTING
        // disables both buttons even though only accept is dimmed.
        buttonAccept.isEnabled = respondType == null
        buttonDeny.isEnabled = respondType == null
        // The else branch covers null and any other value: it restores full opacity and hides both
        // spinners.
        when (respondType) {
            NotificationOrderItem.RespondType.ACCEPTING -> {
                buttonAccept.alpha = 0.3F
                buttonDeny.alpha = 1F
                acceptProgress.isVisible = true
                denyProgress.isVisible = false
            }
            NotificationOrderItem.RespondType.DECLINING -> {
                buttonAccept.alpha = 1F
                buttonDeny.alpha = 0.3F
                acceptProgress.isVisible = false
                denyProgress.isVisible = true
            }
            else -> {
                buttonAccept.alpha = 1F
                buttonDeny.alpha = 1F
                acceptProgress.isVisible = false
                denyProgress.isVisible = false
            }
        }
    }
}
