/*
 * Tests PaymentRepositoryImpl built from a SignedInDealer fixture's context, API service, payment
 * DAO and settings. The first test places an order through the cart and order repositories, starts
 * a bank deposit payment for it, and then reads the closing balance, the payment list and the bank
 * details. The second test checks the checkout amount conversion alone, with no server call. Each
 * test uses its own temporary folder and closes the fixture in tearDown.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.SignedInDealer.Companion.ADDRESS_ID
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.tomatoSeeds
import com.velvinor.partner.domain.Payment
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.domain.PaymentSorting
import com.velvinor.partner.domain.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PaymentRepositoryImpl as the app builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var payments: PaymentRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        payments = with(dealer) { PaymentRepositoryImpl(context, api, database.paymentDao(), appSettings) }
    }

    @After
    fun tearDown() = dealer.close()

    @Test
    fun theClosingBalanceBankDetailsAndAnOrdersPaymentRecordAreRead() = dealer.io {
        // Only this test needs a placed order, so the order and cart repositories are built here
        // rather than in setUp.
        val orders = with(dealer) { OrderRepositoryImpl(context, api, database.orderDao(), database.cartDao(), appSettings) }
        val carts = with(dealer) { CartRepositoryImpl(database.cartDao(), api, appSettings, context) }
        carts.createCart(listOf(tomatoSeeds(2))).result()
        dealer.fetchCart()
        carts.getCartForOrderSummary().result()
        val orderId = (orders.placeNewOrder(ADDRESS_ID, 0f).result() as Success).data.orderId

        assertTrue(payments.getClosingBalance().result() is Success)
        // 240 is two packets of package 101 at 120 each, and starting this payment gives the one
        // record listed below.
        orders.getOrderPaymentId("BANK DEPOSIT", 240f, "$orderId", PaymentMethod.BANK_DEPOSIT).result()
        val listed = (payments.getPayments(PaymentSorting()).result() as Success).data.single()
        assertEquals(orderId, listed.orderId)
        // A delta of 0.0 means the listed amount must equal 240.0 exactly.
        assertEquals(240.0, listed.paymentAmount, 0.0)
        assertEquals(Payment.Status.INITIATED, listed.paymentStatus)
        val account = (payments.getBankDetails().result() as Success).data
        assertEquals("STND0000001", account.receiver.first().ifsc)
    }

    @Test
    fun theCheckoutAmountIsInWholePaise() {
        // The amount is converted to paise: 1234.56 becomes 123456, an Int with nothing left over.
        assertEquals(123456, payments.preparePaymentData(1234.56f, "9876543210", "").get("amount"))
    }
}
