/*
 * Builds the payment screen items from the order-details and payment-method results. Order details
 * supply the package sums for the price breakdown and set orderValue. Payment-method data decides
 * whether pay-on-delivery and a Pelravex credit entry or banner appear, and may set
 * availablePelraVexCreditLimit. A Failure or Loading replaces the whole list with a single error
 * or loading item, except that a payment-method Failure still gives a full list. A full list
 * always ends with the price details.
 */
package com.velvinor.partner.payment

import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration
import com.velvinor.partner.payment.model.PaymentErrorItem
import com.velvinor.partner.payment.model.PaymentPelraVexBannerItem
import com.velvinor.partner.payment.model.PaymentItem
import com.velvinor.partner.payment.model.PaymentLoadingItem
import com.velvinor.partner.payment.model.PaymentMethodItem
import com.velvinor.partner.payment.model.PaymentNoCreditItem
import com.velvinor.partner.payment.model.PaymentPODDisabledItem
import com.velvinor.partner.payment.model.PaymentPriceDetailsItem
import com.velvinor.partner.payment.model.PaymentProgressItem
import com.velvinor.partner.payment.model.PaymentSubHeadItem

internal fun PaymentViewModel.buildPaymentMethods(
    orderDetails: Resource<OrderDetails>,
    paymentMethodsData: Resource<PaymentViewModel.PaymentMethodsData>
): List<PaymentItem> {
    // These first four items are returned only when orderDetails is a Success and
    // paymentMethodsData is not Loading; the early returns below drop them.
    val list = mutableListOf<PaymentItem>()
    list.add(PaymentProgressItem)
    list.add(PaymentSubHeadItem(R.string.payment_methods_heading))
    list.add(PaymentMethodItem(PaymentMethod.ONLINE, true, forRecommended = true))
    list.add(PaymentMethodItem(PaymentMethod.BANK_DEPOSIT))

    // Order failure and loading are checked before any sums, so in those cases orderValue keeps
    // its previous value.
    if (orderDetails is Failure) {
        return listOf(PaymentErrorItem(orderDetails.failureType))
    } else if (orderDetails is Loading) {
        return listOf(PaymentLoadingItem)
    } else if (orderDetails is Success) {
        var price = 0.0f
        var igst = 0.0f
        var discount = 0.0f
        var loyaltyDiscount = 0.0f

        orderDetails.data.packages.apply {
            // Sets orderValue on the view model, which later caps the Pelravex amount. For example,
            // one package with subtotal 100 and tax 18 gives 118. An empty package list gives
            // 0.
            orderValue = map { it.let { t -> t.subTotal + t.tax } }.sum()
                .toFloat()

            price = map { it.packagePrice * it.quantityOrdered }.sum()
            igst = map { it.tax }.sum().toFloat()
            discount = map { it.quantityOrdered * it.discount }.sum()
                .toFloat()

            // Only the first package's loyaltyDiscountValue is used, as a percentage of the price
            // after discount. For example, price 100, discount 10 and a value of 2 give 0.01 × 2 ×
            // 90 = 1.8.
            loyaltyDiscount =
                if (isNotEmpty()) (0.01 * (this[0].loyaltyDiscountValue * (price - discount))).toFloat() else 0.0f
        }

        // With price 100, tax 18, discount 10 and loyalty 1.8, totalPrice is 118, totalAmount is
        // 108 and payableTotal is 106.2.
        val totalPrice = price + igst
        val totalAmount = totalPrice - discount
        val payableTotal = totalPrice - loyaltyDiscount - discount

        if (paymentMethodsData is Failure) {
            // If payment-method data fails, the Pelravex banner still shows and there is no
            // pay-on-delivery option.
            list.add(PaymentPelraVexBannerItem)
        } else if (paymentMethodsData is Loading) {
            return listOf(PaymentLoadingItem)
        } else if (paymentMethodsData is Success) {

            // Null when podData is missing or hidden; data that is visible but not usable gives
            // the disabled item instead of the selectable one.
            val hasPODOption = paymentMethodsData.data.podData?.let {
                when {
                    it.isVisible -> {
                        if (it.isUsable)
                            PaymentMethodItem(PaymentMethod.PAY_ON_DELIVERY)
                        else
                            PaymentPODDisabledItem
                    }
                    else -> null
                }
            }

            val pelraVexData = paymentMethodsData.data.pelraVexData
            // A missing pelraVexData or a non-zero errorCode shows the banner. An unrecognised
            // bannerStatus gives null, so no finance entry appears.
            val financeOption = if (pelraVexData != null && pelraVexData.errorCode == 0) {
                when (PelraVexBoardingStatusConfiguration.values()
                    .find { b -> b.key == pelraVexData.bannerStatus }) {

                    PelraVexBoardingStatusConfiguration.ESTABLISHED -> {
                        val availableLimit = pelraVexData.availableLimit
                        // Stored so fetchPelraVexDetails can cap the credit amount.
                        availablePelraVexCreditLimit = availableLimit
                        // A zero limit shows the no-credit item; any other limit gives a credit
                        // entry with that limit passed to the item.
                        if (availableLimit == 0.0f)
                            PaymentNoCreditItem
                        else
                            PaymentMethodItem(PaymentMethod.VELVINOR_CREDIT, false, availableLimit, true)
                    }
                    PelraVexBoardingStatusConfiguration.NO_AGREEMENT -> PaymentPelraVexBannerItem
                    else -> null
                }
            } else {
                PaymentPelraVexBannerItem
            }

            // A banner goes after pay-on-delivery, while a credit or no-credit item goes before
            // it. With no finance entry, only pay-on-delivery is added, if present.
            if (financeOption == null) {
                hasPODOption?.let { list.add(it) }
            } else if (financeOption is PaymentPelraVexBannerItem) {
                hasPODOption?.let { list.add(it) }
                list.add(financeOption)
            } else {
                list.add(financeOption)
                hasPODOption?.let { list.add(it) }
            }
        }

        // Price details always close a full list, including when the payment-method data failed.
        list.add(
            PaymentPriceDetailsItem(
                price,
                igst,
                totalAmount,
                payableTotal,
                discount,
                loyaltyDiscount
            )
        )
        return list
    } else
        throw NoWhenBranchMatchedException()
}
