/*
 * Forwards a click on an error layout's button to a callback, passing the failure type of the
 * holder's item. The item is read when the click happens, so a rebound holder reports its latest
 * item.
 */
package com.velvinor.partner.notifications.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.notifications.model.NotificationErrorItem

internal class ErrorButtonClickHandler(
    private val onErrorButtonClicked: (failureType: FailureType) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<NotificationErrorItem, ErrorLayoutBinding>
) : (ErrorLayout) -> Unit {

    override fun invoke(it: ErrorLayout) {
        onErrorButtonClicked(holder.item.failureType)
    }

}
