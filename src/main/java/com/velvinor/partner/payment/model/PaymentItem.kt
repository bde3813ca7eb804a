package com.velvinor.partner.payment.model

import com.ocd.salesbee.R
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.domain.PelraVexCreditDetails

/** A row of the payment lists. Rows of one kind are the same item; data classes compare content. */
sealed class PaymentItem : SimpleDiffCallback.DiffComparable<PaymentItem> {

    override fun isSameItem(other: PaymentItem): Boolean = when (this) {
        is PaymentMethodItem -> other is PaymentMethodItem && other.method == method
        is PaymentBankItem -> other is PaymentBankItem && other.title == title
        else -> this::class == other::class
    }

    override fun isSameContent(other: PaymentItem): Boolean = this == other

    companion object {

        /**
         * The payment methods of an order: online (recommended and selected) and bank deposit,
         * then PelraVex credit and pay on delivery, then the order's price details. Credit is
         * offered when the order has a credit limit, unless part of the order is already paid
         * with it; without PelraVex data, or with an error, the PelraVex banner follows pay on
         * delivery instead. A credit row or the no-credit row comes before pay on delivery.
         */
        fun getPaymentItems(
            order: OrderDetails,
            pelraVex: PelraVexCreditDetails?,
            hasCredit: Boolean,
            confirmed: Boolean,
            partial: Boolean,
            podAmount: Float,
            podActive: Boolean
        ): List<PaymentItem> {
            val list = mutableListOf<PaymentItem>(
                PaymentProgressItem,
                PaymentSubHeadItem(R.string.payment_methods_heading),
                PaymentMethodItem(PaymentMethod.ONLINE, isSelected = true, forRecommended = true),
                PaymentMethodItem(PaymentMethod.BANK_DEPOSIT)
            )
            val pod = if (podActive) PaymentMethodItem(PaymentMethod.PAY_ON_DELIVERY, amount = podAmount)
            else PaymentPODDisabledItem
            when {
                pelraVex == null || (pelraVex.errorCode ?: 0) != 0 -> list += listOf(pod, PaymentPelraVexBannerItem)
                confirmed || partial -> list += pod
                hasCredit -> list += listOf(
                    PaymentMethodItem(PaymentMethod.VELVINOR_CREDIT, amount = pelraVex.availableLimit, instantConfirmation = true),
                    pod
                )
                else -> list += listOf(PaymentNoCreditItem, pod)
            }
            list += priceDetails(order)
            return list
        }

        /**
         * Item total = Σ package price × quantity, GST = Σ tax, discount = Σ quantity × discount;
         * the success reward is the first package's loyalty percentage of the discounted item
         * total. Total = item total + GST − discount; to pay = total − reward.
         */
        internal fun priceDetails(order: OrderDetails): PaymentPriceDetailsItem {
            val packages = order.packages
            val price = packages.sumOf { it.packagePrice.toDouble() * it.quantityOrdered }
            val gst = packages.sumOf { it.tax }
            val discount = packages.sumOf { it.quantityOrdered * it.discount }
            val reward = packages.firstOrNull()?.let { 0.01 * it.loyaltyDiscountValue * (price - discount) } ?: 0.0
            val total = price + gst - discount
            return PaymentPriceDetailsItem(
                price.toFloat(), gst.toFloat(), total.toFloat(), (total - reward).toFloat(), discount.toFloat(), reward.toFloat()
            )
        }
    }
}
