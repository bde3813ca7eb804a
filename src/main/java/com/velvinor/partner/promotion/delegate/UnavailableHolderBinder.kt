/*
 * Casts an untyped view holder to the unavailable-item holder with ErrorLayoutBinding and
 * registers an UnavailableErrorBinder through bind. It passes on the error-button callback, so
 * each bind shows the fatal error state.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.promotion.model.PromotionUnavailableItem

class UnavailableHolderBinder(
    private val onErrorButtonClicked: (FailureType) -> Unit
) : Function1<Any, Unit> {
    override fun invoke(viewHolder: Any) {
        val holder = viewHolder as AdapterDelegateViewBindingViewHolder<PromotionUnavailableItem, ErrorLayoutBinding>
        holder.bind(UnavailableErrorBinder(holder, onErrorButtonClicked))
    }
}
