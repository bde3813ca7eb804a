/*
 * Takes each way of paying from the app's start, on a tall screen unless a test overrides it. The
 * online checkout's activity is intercepted and answered by calling PaymentActivity's success or
 * error callback, while the lending journey is answered with an activity result. Orders are built
 * by filling the cart on the backend and then walking cart, checkout address, summary and payment
 * methods. Along the way, the price rows each screen shows are recorded in shownPrices. Tests
 * check the booked screen's label and the backend's payment records, matched by order id.
 */
package com.velvinor.partner.payment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import `in`.pelravex.lending.hybrid.models.PelraVexJourneyResult
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import com.razorpay.PaymentData
import com.velvinor.partner.AppDriver
import com.velvinor.partner.all
import com.velvinor.partner.cart.CartFragment
import com.velvinor.partner.cart_ui.CartMenuIcon
import com.velvinor.partner.checkout.AddressesFragment
import com.velvinor.partner.checkout.CheckoutFragment
import com.velvinor.partner.checkout.OrderSummaryFragment
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.domain.Success
import com.velvinor.partner.feature_order.OrdersFragment
import com.velvinor.partner.feature_order.PaymentsFragment
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.packaging.CartPackageOptionView
import com.velvinor.partner.stopWorkManager
import com.velvinor.partner.tap
import com.velvinor.partner.texts
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.str

/** Each way to pay, from the app's start; the online checkout's answer is handed back as its SDK hands it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class PaymentJobsTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.startWorkManager()
    }

    @After
    fun tearDown() {
        stopWorkManager()
        driver.close()
    }

    /** More → orders → the payments tab. */
    private fun paymentsTab(main: MainActivity): PaymentsFragment {
        // More, then the orders entry, then tab 1 of the orders hub, which holds the payments
        // page.
        main.binding.bottomNavView.selectedItemId = R.id.navigation_more
        main.findViewById<View>(R.id.more_menu_orders).performClick()
        val hub = driver.fragment<OrdersFragment>(main)
        hub.binding.tabLayout.getTabAt(1)!!.select()
        var page: PaymentsFragment? = null
        driver.waitFor("the payments tab") {
            // Only a PaymentsFragment whose view is shown counts, so a page that exists without
            // being visible is skipped.
            page = hub.childFragmentManager.fragments.filterIsInstance<PaymentsFragment>().firstOrNull { it.view?.isShown == true }
            page != null
        }
        return page!!
    }

    /** Payments tab → add payment → the amount screen with its prefilled amount. */
    private fun addPaymentOnline(): Pair<PaymentActivity, AmountFragment> {
        val main = driver.openMain()
        paymentsTab(main).binding.paymentButton.performClick()
        val payment = driver.next("the payment screen") as PaymentActivity
        driver.fragment<AddPaymentFragment>(payment).requireView().findViewById<View>(R.id.payButton).performClick()
        val amount = driver.fragment<AmountFragment>(payment)
        // The amount screen fills in an amount on its own; the wait ends once the field is
        // non-empty.
        driver.waitFor("the prefilled amount") { amount.binding.amount.text.toString().isNotEmpty() }
        return payment to amount
    }

    /** The online checkout the app opened, answered as the SDK answers its host. */
    private fun razorpayAnswers(payment: PaymentActivity, success: Boolean) {
        var opened: Intent? = null
        try {
            // nextStartedActivity takes each started intent off the queue, so the checkout's
            // intent is consumed here.
            driver.waitFor("the online checkout") { opened = shadowOf(driver.app).nextStartedActivity; opened != null }
        } catch (e: AssertionError) {
            // On timeout, the message adds the payment record's current value.
            throw AssertionError("${e.message}, the payment record: ${payment.viewModel.paymentRecordLiveData.value}", e)
        }
        assertTrue(opened!!.component!!.className.startsWith("com.razorpay"))
        if (success) {
            val data = PaymentData()
            // The setters are called by reflection with accessibility forced. pay_42 is the id
            // later expected as gateway_payment_id.
            for ((setter, value) in listOf("setPaymentId" to "pay_42", "setOrderId" to "order_x", "setSignature" to "sig")) {
                PaymentData::class.java.getDeclaredMethod(setter, String::class.java).apply { isAccessible = true }.invoke(data, value)
            }
            payment.onPaymentSuccess("pay_42", data)
        } else {
            // The failure is reported with code 1, the message declined and no payment data.
            payment.onPaymentError(1, "declined", null)
        }
    }

    private fun payments() = driver.backend.payments()

    /** The total and to-pay rows of the price details that each screen of the order showed, by screen. */
    private val shownPrices = mutableMapOf<String, List<String>>()

    /** The total and to-pay rows of the price details at the end of [list], once it shows them. */
    private fun priceRows(what: String, list: RecyclerView): List<String> {
        // Searches all descendants for a shown view with each id and drops empty texts, so the
        // wait needs exactly two rows: total, then to-pay.
        fun rows() = listOf(R.id.total_price, R.id.pay_price).mapNotNull { id -> list.all().firstOrNull { it.id == id && it.isShown } as TextView? }
            .map { it.text.toString() }.filter { it.isNotEmpty() }
        // The adapter is forced with !!, so a list without one fails here; each poll scrolls to
        // the last item.
        driver.waitFor("$what's price details") { list.scrollToPosition(list.adapter!!.itemCount - 1); rows().size == 2 }
        return rows()
    }

    /** Fills the dealer's cart at the stand-in, as another device of the dealer would. */
    private fun fillCart(vararg packages: Pair<Int, Int>) {
        val token = driver.io { driver.component.appSettings().getAuthToken().first() }.orEmpty()
        // For example, 101 to 2 becomes {"package_id":101,"quantity":2}.
        val items = packages.joinToString(",") { (id, count) -> """{"package_id":$id,"quantity":$count}""" }
        val request = Request.Builder().url(driver.backend.baseUrl + "businesses/107/carts").header("Authorization", token)
            .post("""{"cart_items":[$items]}""".toRequestBody("application/json".toMediaType())).build()
        // The request runs on driver.io, and its response is closed without being checked.
        driver.io { OkHttpClient().newCall(request).execute().close() }
    }

    /**
     * Returns the checkout's current step: the primary fragment of its inner NavHostFragment, once
     * its view exists and it is of type F.
     */
    private inline fun <reified F : Fragment> step(checkout: Fragment): F {
        var found: F? = null
        driver.waitFor(F::class.java.simpleName) {
            val host = checkout.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            found = host?.childFragmentManager?.primaryNavigationFragment as? F
            found?.view != null
        }
        return found!!
    }

    /** Start → a cart of [packages] (2 × tomato seeds 10 g) → checkout → the default address → place order → the payment methods. */
    private fun orderAndMethods(packages: Pair<Int, Int> = 101 to 2): Pair<PaymentActivity, MethodsFragment> {
        val main = driver.openMain()
        fillCart(packages)
        // The cart icon is searched for anywhere under the decor view, since it is a custom view
        // found by type.
        driver.waitFor("the cart icon") { main.window.decorView.all().any { it is CartMenuIcon } }
        main.window.decorView.all().first { it is CartMenuIcon }.performClick()
        val cart = driver.fragment<CartFragment>(main)
        val toCheckout = cart.binding.checkoutButton.binding.addToCart
        // The wait needs both a package row in the cart and an enabled checkout button.
        driver.waitFor("the cart's checkout") { cart.binding.recyclerView.all().any { it is CartPackageOptionView } && toCheckout.isEnabled }
        shownPrices["cart"] = priceRows("the cart", cart.binding.recyclerView)
        toCheckout.performClick()
        val checkout = driver.fragment<CheckoutFragment>(main)
        val addresses = step<AddressesFragment>(checkout)
        driver.waitFor("the address button") { addresses.binding.checkoutButton.isShown }
        addresses.binding.checkoutButton.performClick()
        val summary = step<OrderSummaryFragment>(checkout)
        // The summary can place the order once canPlaceOrder is a Success and its button is
        // enabled.
        driver.waitFor("place order") { summary.viewModel.canPlaceOrder.value is Success<*> && summary.binding.checkoutButton.isEnabled }
        shownPrices["summary"] = priceRows("the summary", summary.binding.recyclerView)
        summary.binding.checkoutButton.performClick()
        val payment = driver.next("the payment screen") as PaymentActivity
        return payment to driver.fragment<MethodsFragment>(payment)
    }

    /**
     * Chooses the method labelled [name], once its row can be chosen (pay on delivery shows disabled while its data
     * loads), and proceeds with Pay now, which shows whole on the screen.
     */
    private fun proceedWith(methods: MethodsFragment, name: Int) {
        val label = methods.getString(name)
        // A row qualifies only once it is enabled, has a click listener and shows the label.
        driver.waitFor("the method $label") { methods.binding.itemList.all().any { it.isEnabled && it.hasOnClickListeners() && label in it.texts() } }
        methods.binding.itemList.tap(label)
        val onScreen = Rect()
        // getGlobalVisibleRect must succeed and cover the button's full height, so a Pay now that
        // is partly off screen fails.
        assertTrue("Pay now on screen", methods.binding.payNow.getGlobalVisibleRect(onScreen) && onScreen.height() == methods.binding.payNow.height)
        methods.binding.payNow.performClick()
    }

    /** An order paid online: the prefilled amount (returned) paid, the checkout answering [success]. */
    private fun orderPaidOnline(success: Boolean): Pair<PaymentActivity, String> {
        val (payment, methods) = orderAndMethods()
        proceedWith(methods, R.string.payment_method_online)
        val amount = driver.fragment<AmountFragment>(payment)
        driver.waitFor("the prefilled amount") { amount.binding.amount.text.toString().isNotEmpty() && amount.binding.payButton.isEnabled }
        // The prefilled amount is captured before paying, and returned for the test to check.
        val prefilled = amount.binding.amount.text.toString()
        amount.binding.payButton.performClick()
        razorpayAnswers(payment, success)
        return payment to prefilled
    }

    /** An order paid by a credit line of [limit], the lending journey closing with [resultCode]. */
    private fun orderPaidByCredit(limit: Int, resultCode: String): PaymentActivity {
        // The credit line is granted for the dealer's phone before the order is built.
        driver.backend.grantPelraVexCredit(AppDriver.DEALER_PHONE, limit)
        val (payment, methods) = orderAndMethods()
        proceedWith(methods, R.string.payment_method_credit)
        lendingAnswers(payment, resultCode)
        return payment
    }

    /** The order booked screen once it shows the order; returns its to-pay or paid label. */
    private fun bookedLabel(payment: PaymentActivity): String {
        val booked = driver.fragment<OrderBookedFragment>(payment)
        // The booked screen counts as ready only once it shows the view model's order id.
        driver.waitFor("the booked order") { booked.binding.orderId.text.toString() == payment.viewModel.orderId }
        return booked.binding.toPayLabel.text.toString()
    }

    /** The lending journey the credit method opened, closed with [resultCode] as it closes. */
    private fun lendingAnswers(payment: PaymentActivity, resultCode: String) {
        var opened: Intent? = null
        driver.waitFor("the lending journey") { opened = shadowOf(driver.app).nextStartedActivity; opened != null }
        // The result arrives as RESULT_OK for the intent that was opened; only the code inside it
        // varies (CL200 where the tests expect paid, CL500 where they expect a failure).
        val result = Intent().putExtra("pelravex_result", PelraVexJourneyResult(resultCode, "TRANSACTION", null))
        shadowOf(payment).receiveResult(opened!!, Activity.RESULT_OK, result)
    }

    private fun orderPayments(payment: PaymentActivity) = payments().filter { it["order_id"] == payment.viewModel.orderId }

    /** Waits until [view] shows each of [texts]; a timeout says what it shows. */
    private fun awaitTexts(what: String, view: View, texts: List<String>) = try {
        driver.waitFor(what) { view.texts().containsAll(texts) }
    } catch (e: AssertionError) {
        throw AssertionError("$what: ${view.texts()}", e)
    }

    @Test
    fun thePaymentsTabListsEachPayment() {
        driver.signIn()
        for ((type, method) in listOf("ONLINE" to PaymentMethod.RAZORPAY, "BANK DEPOSIT" to PaymentMethod.BANK_DEPOSIT)) {
            // Each payment is created through the repository, waiting for its first Success.
            driver.io { driver.component.orderRepositoryImpl().getOrderPaymentId(type, 250f, null, method).first { it is Success } }
        }
        // an online payment the checkout reported failed is listed too
        driver.component.paymentRepositoryImpl().updateFailurePayment("CANCELLED", payments().first { it["type"] == "ONLINE" }.str("id"), PaymentMethod.RAZORPAY.name, 250f, "ONLINE", "")
        driver.waitFor("the failure reported") { payments().any { it["status"] == "CANCELLED" } }
        // The app is relaunched after the payments exist, so the list is loaded fresh.
        driver.launchApp()
        val main = driver.next("the main screen") as MainActivity

        val list = paymentsTab(main).binding.content
        val ids = payments().map { it.str("id") }
        // Both record ids and both type names must appear as texts in the list.
        awaitTexts("both payments", list, ids + listOf("ONLINE", "BANK DEPOSIT"))
    }

    @Test
    fun aPaymentAddedFromThePaymentsListIsReceivedOnline() {
        val (payment, amount) = addPaymentOnline()
        amount.binding.amount.setText("600000")
        // 600000 exceeds the allowed amount: the field shows the limit error and Pay stays
        // disabled.
        assertEquals(payment.getString(R.string.amount_limit_error), amount.binding.amountLayout.error)
        assertFalse(amount.binding.payButton.isEnabled)
        amount.binding.amount.setText("500")

        amount.binding.payButton.performClick()
        razorpayAnswers(payment, success = true)

        val received = driver.fragment<PaymentConfirmationFragment>(payment)
        val message = received.requireView().findViewById<TextView>(R.id.message).text.toString()
        // The confirmation must name both the amount and RazorPay.
        assertTrue(message, message.contains("500") && message.contains("RazorPay"))
        received.requireView().findViewById<View>(R.id.backToHomeButton).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(driver.app).nextStartedActivity.component!!.className)
        driver.waitFor("the payment reported") { payments().singleOrNull()?.get("status") == "SENT" }
        assertEquals("pay_42", payments().single()["gateway_payment_id"])
        // A payment added from the list is tied to no order.
        assertEquals(null, payments().single()["order_id"])
    }

    @Test
    fun anAddedPaymentThatFailsIsReportedAndSaysSo() {
        val (payment, amount) = addPaymentOnline()
        amount.binding.amount.setText("300")
        amount.binding.payButton.performClick()
        razorpayAnswers(payment, success = false)

        driver.fragment<PaymentFailedFragment>(payment).binding.payLaterButton.performClick()
        // Pay later opens the main screen and finishes the payment activity.
        assertEquals(MainActivity::class.java.name, shadowOf(driver.app).nextStartedActivity.component!!.className)
        assertTrue(payment.isFinishing)
        driver.waitFor("the failure reported") { payments().singleOrNull()?.get("status") == "CANCELLED" }
    }

    @Test
    fun aBankDepositFromThePaymentsListShowsTheAccountToPayInto() {
        val main = driver.openMain()
        paymentsTab(main).binding.paymentButton.performClick()
        val payment = driver.next("the payment screen") as PaymentActivity
        val add = driver.fragment<AddPaymentFragment>(payment)
        // The bank method is chosen by its label before Pay is pressed.
        add.requireView().tap(payment.getString(R.string.payment_method_bank))
        add.requireView().findViewById<View>(R.id.payButton).performClick()

        val rows = driver.fragment<BankDepositFragment>(payment).requireView().findViewById<RecyclerView>(R.id.bankDepositItemList)
        awaitTexts("the account", rows, listOf("2223330000000107", "business107@standin"))
    }

    @Test
    fun payOnDeliveryBooksTheOrderToPay() {
        val (payment, methods) = orderAndMethods()
        proceedWith(methods, R.string.payment_method_pay_on_delivery_title)

        assertEquals(payment.getString(R.string.to_pay_label), bookedLabel(payment))
        // The record's type for pay on delivery is the text Pay on Delivery.
        driver.waitFor("the record at the stand-in") { orderPayments(payment).singleOrNull()?.get("type") == "Pay on Delivery" }
    }

    @Test
    fun payOnDeliveryAboveItsLimitIsNotOfferedAndSaysWhy() {
        // 7 × NPK 25 kg at 3200: above the stand-in's pay-on-delivery limit of 20000
        val (payment, methods) = orderAndMethods(108 to 7)

        val why = payment.getString(R.string.action_why)
        // The disabled row's subtitle ends with the why action text.
        driver.waitFor("the disabled row") { methods.binding.itemList.texts().any { it.endsWith(why) } }
        val subTitle = methods.binding.itemList.all().filterIsInstance<TextView>().first { it.text.endsWith(why) }
        // the row's instant-confirmation chip stays hidden: only the credit line confirms at once
        assertFalse(payment.getString(R.string.payment_method_instant_confirmation) in (subTitle.parent as View).texts())
        (subTitle.text as Spanned).getSpans(0, subTitle.text.length, ClickableSpan::class.java).single().onClick(subTitle)

        var dialog: PaymentOnDeliveryDialog? = null
        driver.waitFor("the explanation") {
            // The dialog is looked up by its tag, until its view exists.
            dialog = payment.supportFragmentManager.findFragmentByTag("PaymentOnDeliveryDialog") as? PaymentOnDeliveryDialog
            dialog?.view != null
        }
        assertEquals(payment.getString(R.string.pay_on_delivery_not_available_title), dialog!!.binding.podDialogTitle.text.toString())
    }

    @Test
    // a phone's height: the list of methods scrolls above Pay now
    @Config(qualifiers = "w360dp-h740dp")
    fun anOrderPaidOnlineIsReportedAndBookedPaid() {
        val (payment, prefilled) = orderPaidOnline(success = true)

        // the earlier dues, the seed's invoiced order: 2 × ₹380 at 5% off + 18% GST = ₹851.96 and 10 × ₹150 + 5% GST = ₹1,575;
        // then this order, 2 × ₹120 + 5% GST = ₹252: ₹2,678.96 in all
        assertEquals("2679", prefilled)

        assertEquals(payment.getString(R.string.paid_amount_label), bookedLabel(payment))
        driver.waitFor("the payment reported") { orderPayments(payment).singleOrNull()?.get("status") == "SENT" }
        assertEquals("pay_42", orderPayments(payment).single()["gateway_payment_id"])
    }

    @Test
    fun anOrderWhoseOnlinePaymentFailsIsBookedToPay() {
        val (payment, _) = orderPaidOnline(success = false)

        assertEquals(payment.getString(R.string.to_pay_label), bookedLabel(payment))
        driver.waitFor("the failure reported") { orderPayments(payment).singleOrNull()?.get("status") == "CANCELLED" }
    }

    @Test
    fun anOrderPaidByBankDepositShowsItsOneTotalAndTheAccount() {
        // 3 × Chlorpyrifos 1 L at ₹720 (+ GST): 2,160 − 5% (108) + 18% GST on 2,052 (369.36) = ₹2,421.36;
        // its category's 2% success reward (41.04) leaves ₹2,380.32 to pay
        val (payment, methods) = orderAndMethods(104 to 3)
        // The list's order matches priceRows: total first, then what is left to pay.
        val prices = listOf(Currency.formatCurrency(2421.36, true), Currency.formatCurrency(2380.32, true))
        assertEquals(prices, shownPrices["cart"])
        assertEquals(prices, shownPrices["summary"])
        assertEquals(prices, priceRows("the methods", methods.binding.itemList))
        proceedWith(methods, R.string.payment_method_bank)

        val rows = driver.fragment<BankDepositFragment>(payment).requireView().findViewById<RecyclerView>(R.id.bankDepositItemList)
        // The deposit screen asks for the total of 2421.36, without the reward taken off.
        awaitTexts("the account and amount", rows, listOf("2223330000000107", "business107@standin", Currency.formatCurrency(2421.36, false)))
        driver.waitFor("the record at the stand-in") { orderPayments(payment).singleOrNull()?.get("type") == "BANK DEPOSIT" }
        // Going back from the deposit screen leads to the booked order.
        payment.onBackPressedDispatcher.onBackPressed()
        bookedLabel(payment)
        // The booked screen's order value is the total, prices[0].
        assertEquals(prices[0], driver.fragment<OrderBookedFragment>(payment).binding.orderValue.text.toString())
    }

    @Test
    fun creditThatCoversTheOrderPaysIt() {
        // A limit of 5000 is more than this order's value.
        val payment = orderPaidByCredit(limit = 5000, resultCode = "CL200")

        assertEquals(payment.getString(R.string.paid_amount_label), bookedLabel(payment))
        driver.waitFor("the credit reported") { orderPayments(payment).singleOrNull()?.get("status") == "SENT" }
        assertEquals("PELRAVEX", orderPayments(payment).single()["type"])
        // the record's id kept in the settings (StorePaymentIdWorker) for a result that comes after a restart
        val id = orderPayments(payment).single()["id"].toString()
        // The setting is written without blocking, so the test polls until it matches the record's
        // id.
        driver.waitFor("the id kept") { driver.io { driver.component.appSettings().getPaymentId().first() } == id }
    }

    @Test
    fun aCreditPaymentThatFailsLeavesTheOrderToPay() {
        val payment = orderPaidByCredit(limit = 5000, resultCode = "CL500")

        assertEquals(payment.getString(R.string.to_pay_label), bookedLabel(payment))
        driver.waitFor("the failure reported") { orderPayments(payment).singleOrNull()?.get("status") == "CANCELLED" }
    }

    @Test
    fun creditShortOfTheOrderLeavesTheRestToPayOnline() {
        // A limit of 100 falls short of the order.
        val payment = orderPaidByCredit(limit = 100, resultCode = "CL200")

        val partial = driver.fragment<PartialAmountFragment>(payment)
        // The remainder is the order value minus the limit of 100, within 0.01; for example, 352.0
        // would show 252.0.
        assertEquals(payment.viewModel.orderValue - 100f, partial.binding.amount.text.toString().toFloat(), 0.01f)
        partial.binding.confirmAmount.performClick()
        razorpayAnswers(payment, success = true)

        assertEquals(payment.getString(R.string.paid_amount_label), bookedLabel(payment))
        // Two records are expected to reach SENT: the credit line and the online remainder.
        driver.waitFor("both reported") { orderPayments(payment).count { it["status"] == "SENT" } == 2 }
    }
}
