/*
 * Sets up each error-item view holder by registering a new ErrorItemRenderer through bind, handing
 * it the holder and the callback given at construction. That renderer shows the matching error
 * screen and sends button clicks to the callback.
 */
package com.velvinor.partner.notifications.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.notifications.model.NotificationErrorItem

internal class ErrorItemHolderBinder(
    private val onErrorButtonClicked: (failureType: FailureType) -> Unit
) : (@JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<NotificationErrorItem, ErrorLayoutBinding>) -> @JvmSuppressWildcards Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<NotificationErrorItem, ErrorLayoutBinding>) {
        holder.bind(ErrorItemRenderer(holder, onErrorButtonClicked))
    }
}
