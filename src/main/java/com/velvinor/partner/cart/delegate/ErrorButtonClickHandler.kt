/*
 * Handles a press of the error layout's button by reporting the holder item's failure type, read
 * at click time. A null type is reported as FATAL.
 */
package com.velvinor.partner.cart.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.model.CartErrorItem
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

internal class ErrorButtonClickHandler(
    private val onErrorButtonClicked: (type: FailureType) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<CartErrorItem, ErrorLayoutBinding>
) : (ErrorLayout) -> Unit by {
    onErrorButtonClicked(holder.item.failureType ?: FailureType.FATAL)
}
