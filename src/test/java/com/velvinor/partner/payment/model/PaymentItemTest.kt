/*
 * Checks how PaymentItem turns an order into price details and payment-method rows, and how rows
 * compare for list updates. Orders and credit details are java.lang.reflect.Proxy objects built by
 * fake from name–value pairs, so each case states only the values it reads. Every list expected
 * from getPaymentItems starts with the same head rows and ends with the price details.
 */
package com.velvinor.partner.payment.model

import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.OrderPackage
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.domain.PelraVexCreditDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class PaymentItemTest {

    /**
     * Answers each call on interface T with the map value whose key is the method name without its
     * get prefix and with a lowercase first letter, so getPackagePrice reads packagePrice. Names
     * absent from the map answer null.
     */
    private inline fun <reified T> fake(vararg values: Pair<String, Any?>): T {
        val map = values.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            map[m.name.removePrefix("get").replaceFirstChar { it.lowercase() }]
        } as T
    }

    private fun orderPackage(price: Float, quantity: Int, tax: Double, discount: Double, loyalty: Double): OrderPackage =
        fake("packagePrice" to price, "quantityOrdered" to quantity, "tax" to tax, "discount" to discount,
            "loyaltyDiscountValue" to loyalty)

    // Item total 1000, GST 180, discount 2 × 50 = 100, reward 2% of 900 = 18
    private val order = fake<OrderDetails>("packages" to listOf(orderPackage(500f, 2, 180.0, 50.0, 2.0)))
    private val pelraVex = fake<PelraVexCreditDetails>("availableLimit" to 5000f, "errorCode" to 0)
    /**
     * Expected totals for that order: 1080 is 1000 + 180 − 100, and 1062 is 1080 − 18.
     */
    private val details = PaymentPriceDetailsItem(1000f, 180f, 1080f, 1062f, 100f, 18f)
    private val head = listOf(
        PaymentProgressItem,
        PaymentSubHeadItem(com.ocd.salesbee.R.string.payment_methods_heading),
        PaymentMethodItem(PaymentMethod.ONLINE, isSelected = true, forRecommended = true),
        PaymentMethodItem(PaymentMethod.BANK_DEPOSIT)
    )
    /**
     * Its amount matches the 20000f limit that items passes, and credit's 5000f matches pelraVex's
     * availableLimit.
     */
    private val pod = PaymentMethodItem(PaymentMethod.PAY_ON_DELIVERY, amount = 20000f)
    private val credit = PaymentMethodItem(PaymentMethod.VELVINOR_CREDIT, amount = 5000f, instantConfirmation = true)

    /**
     * Only the credit details, the credit flag, the partial flag and the pay-on-delivery flag
     * vary; the fourth argument stays false and the limit stays 20000f.
     */
    private fun items(pelraVex: PelraVexCreditDetails?, hasCredit: Boolean, partial: Boolean = false, podActive: Boolean = true) =
        PaymentItem.getPaymentItems(order, pelraVex, hasCredit, false, partial, 20000f, podActive)

    @Test
    fun `price details total the packages and take the loyalty reward off the payable amount`() {
        assertEquals(details, PaymentItem.priceDetails(order))
        assertEquals(PaymentPriceDetailsItem(0f, 0f, 0f, 0f, 0f, 0f), PaymentItem.priceDetails(fake("packages" to emptyList<OrderPackage>())))
    }

    @Test
    fun `credit comes before pay on delivery, and the banner after it`() {
        // With credit details and the credit flag, the credit row comes first. Without the flag,
        // PaymentNoCreditItem takes its place. With no details, the banner follows pay on
        // delivery. With errorCode 3 and pay on delivery off, PaymentPODDisabledItem replaces the
        // pay-on-delivery row.
        assertEquals(head + listOf(credit, pod, details), items(pelraVex, hasCredit = true))
        assertEquals(head + listOf(PaymentNoCreditItem, pod, details), items(pelraVex, hasCredit = false))
        assertEquals(head + listOf(pod, PaymentPelraVexBannerItem, details), items(null, hasCredit = true))
        val failed = fake<PelraVexCreditDetails>("availableLimit" to 5000f, "errorCode" to 3)
        assertEquals(head + listOf(PaymentPODDisabledItem, PaymentPelraVexBannerItem, details), items(failed, true, podActive = false))
    }

    @Test
    fun `credit is not offered again once part of the order is paid with it`() {
        assertEquals(head + listOf(pod, details), items(pelraVex, hasCredit = true, partial = true))
    }

    @Test
    fun `rows of one method are the same item whatever their selection`() {
        val online = PaymentMethodItem(PaymentMethod.ONLINE)
        assertTrue(online.isSameItem(online.copy(isSelected = true)))
        assertFalse(online.isSameContent(online.copy(isSelected = true)))
        assertFalse(online.isSameItem(PaymentMethodItem(PaymentMethod.BANK_DEPOSIT)))
        assertTrue(PaymentLoadingItem.isSameItem(PaymentLoadingItem))
    }
}
