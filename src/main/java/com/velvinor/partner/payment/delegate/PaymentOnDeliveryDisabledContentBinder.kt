/*
 * Binds the disabled pay-on-delivery row. The title is greyed across its whole length. The
 * subtitle gets a grey body followed by a tappable why label in link colour. The row and its radio
 * button are disabled, and the radio is dimmed to half opacity.
 * PaymentOnDeliveryDisabledHolderBinder builds this binder with a holder and a callback. Each bind
 * reruns every step and ignores the payload list, so even a partial update redraws the whole row.
 */
package com.velvinor.partner.payment.delegate

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.lib_ui.utils.textClickSpan
import com.velvinor.partner.payment.databinding.PaymentMethodRadioItemBinding
import com.velvinor.partner.payment.model.PaymentPODDisabledItem

internal class PaymentOnDeliveryDisabledContentBinder(
    val holder: AdapterDelegateViewBindingViewHolder<PaymentPODDisabledItem, PaymentMethodRadioItemBinding>,
    val onPodAction: (show: Boolean) -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        holder.binding.name.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.name.text = SpannableStringBuilder(holder.getString(com.ocd.salesbee.R.string.payment_method_pay_on_delivery_title)).apply {
            setSpan(
                ForegroundColorSpan(holder.getColor(com.ocd.salesbee.R.color.neutrals_grey_dark)),
                0,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // A link movement method is what routes taps on a TextView to the click spans in its text;
        // without it the why label would not react.
        holder.binding.subTitle.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.subTitle.text = SpannableStringBuilder(
            holder.getString(com.ocd.salesbee.R.string.disable_pay_on_delivery_sub_title)
        ).apply {
            // This append places the span from textClickSpan over all of the appended text,
            // leading space included. A tap ends in PaymentOnDeliveryDisabledWhyClick, which calls
            // onPodAction(false).
            append(
                " ${holder.getString(com.ocd.salesbee.R.string.action_why)}",
                textClickSpan(
                    false,
                    holder.getColor(com.ocd.salesbee.R.color.primary_flickr_500),
                    PaymentOnDeliveryDisabledWhyClick(onPodAction)
                ),
                0
            )
            // Grey stops before the space and link colour starts after it, measured from the
            // length of the "why" label. With a 20-character subtitle and a four-character
            // label: grey covers 0–20 and link colour covers 21–25.
            setSpan(
                ForegroundColorSpan(holder.getColor(com.ocd.salesbee.R.color.neutrals_grey_dark)),
                0,
                this.length - holder.getString(com.ocd.salesbee.R.string.action_why).length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Both offsets come from the why label's length, so changing the separator or the
            // appended text means changing these computations as well.
            setSpan(
                ForegroundColorSpan(
                    holder.getColor(com.ocd.salesbee.R.color.primary_flickr_500)
                ),
                this.length - holder.getString(com.ocd.salesbee.R.string.action_why).length,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Disabling and unclicking both the root and the radio button keeps taps on either from
        // selecting the row.
        holder.binding.rootView.isEnabled = false
        holder.binding.rootView.isClickable = false
        holder.binding.radioButton.isEnabled = false
        holder.binding.radioButton.isClickable = false
        holder.binding.radioButton.alpha = 0.5f
    }
}
