/*
 * Bind block for the unavailable row: on every bind it puts the error layout into its fatal-error
 * state with the error-sign icon and the product-unavailable title. It also hands the layout an
 * UnavailableErrorButtonListener, which reports button presses back through onErrorButtonClicked.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.promotion.model.PromotionUnavailableItem

class UnavailableErrorBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<PromotionUnavailableItem, ErrorLayoutBinding>,
    private val onErrorButtonClicked: (FailureType) -> Unit
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        holder.binding.rootView.showForFatalError(
            icon = R.drawable.ic_error_sign,
            title = R.string.error_product_unavailable,
            onButtonClicked = UnavailableErrorButtonListener(onErrorButtonClicked)
        )
    }
}
