/*
 * Defines the concrete rows that getPaymentItems builds. The data classes compare field by field
 * in isSameContent. The objects are single instances, so an object row never shows a content
 * change.
 */
package com.velvinor.partner.payment.model

import androidx.annotation.StringRes
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PaymentMethod

/** A payment method row; [amount] fills its subtitle (credit limit, pay-on-delivery limit). */
data class PaymentMethodItem(
    val method: PaymentMethod,
    val isSelected: Boolean = false,
    val amount: Number? = null,
    val instantConfirmation: Boolean = false,
    val forRecommended: Boolean = false
) : PaymentItem() {
    enum class Payload { SELECTION_STATE_CHANGED }
}

data class PaymentPayItem(val amount: Float, @StringRes val buttonText: Int, val hideSubText: Boolean) : PaymentItem()

data class PaymentBankItem(@StringRes val title: Int, val details: String?) : PaymentItem()

data class PaymentAmountItem(val amount: Float) : PaymentItem()

data class PaymentSubHeadItem(@StringRes val title: Int) : PaymentItem()

data class PaymentErrorItem(val failureType: FailureType) : PaymentItem()

/**
 * Filled by priceDetails, where netAmount = totalAmount − successRewards. For example, a total of
 * 1000 with a reward of 20 gives 980.
 */
data class PaymentPriceDetailsItem(
    val itemTotal: Float,
    val gst: Float,
    val totalAmount: Float,
    val netAmount: Float,
    val quantityDiscount: Float,
    val successRewards: Float
) : PaymentItem()

object PaymentLoadingItem : PaymentItem()

object PaymentProgressItem : PaymentItem()

object PaymentPelraVexBannerItem : PaymentItem()

object PaymentNoCreditItem : PaymentItem()

/**
 * getPaymentItems adds this row when podActive is false.
 */
object PaymentPODDisabledItem : PaymentItem()
