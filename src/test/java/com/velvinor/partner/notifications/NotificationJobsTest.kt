/*
 * Runs the app end to end through the notifications tabs, using AppDriver for the activities and
 * fragments and for a backend whose records the tests seed beforehand and read back afterwards.
 * Each test opens the main screen and switches the bottom bar to notifications. It then selects a
 * tab by position and polls until a resumed fragment of the expected type exists. Rows are found
 * by the texts they contain, scrolling the list between polls, and are driven with performClick.
 * Results are checked both on screen and in the backend's records: request status, read receipts,
 * package prices and promotion events.
 */
package com.velvinor.partner.notifications

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ocd.salesbee.R
import com.velvinor.partner.AppDriver
import com.velvinor.partner.stopWorkManager
import com.velvinor.partner.checkout.CheckoutFragment
import com.velvinor.partner.checkout.OrderSummaryFragment
import com.velvinor.partner.children
import com.velvinor.partner.payment.MethodsFragment
import com.velvinor.partner.payment.PaymentActivity
import com.velvinor.partner.data.api.model.RequestData
import com.velvinor.partner.data.api.model.UnAvailableProductRequest
import com.velvinor.partner.fcm.destination
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.promotion.PromotionDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The notifications tabs from the main screen's bottom bar: product and farmer requests, order changes, promotions. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    /**
     * A new AppDriver is made for every test in setUp, and every helper below works through it.
     */
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.startWorkManager()
    }

    @After
    fun tearDown() {
        // The work manager is stopped before the driver closes, which reverses the order used in
        // setUp.
        stopWorkManager()
        driver.close()
    }

    /**
     * The main activity is returned as well, because the tests need it for string resources and
     * for the current navigation destination.
     */
    private fun openNotifications(): Pair<MainActivity, NotificationsFragment> {
        val main = driver.openMain()
        main.binding.bottomNavView.selectedItemId = R.id.navigation_notifications
        return main to driver.fragment(main)
    }

    /**
     * The tab is selected first, then the child fragments are polled until one of type F is
     * resumed, so a fragment that exists but is not resumed is never returned. The getTabAt result
     * is forced with !!, so a position that has no tab throws at once.
     */
    private inline fun <reified F : Fragment> NotificationsFragment.tab(position: Int): F {
        requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
        var tab: F? = null
        driver.waitFor(F::class.java.simpleName) { tab = childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }; tab != null }
        return tab!!
    }

    /**
     * Walks the view tree depth first, collecting the text of every TextView; any view that is
     * neither a TextView nor a ViewGroup adds nothing. For example, a row holding a title and a
     * group of two labels yields three strings.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> children().flatMap { it.texts() }
        else -> emptyList()
    }

    /** The list row that shows [text], once it shows it. */
    private fun Fragment.row(vararg text: String, listId: Int = R.id.notificationList): View {
        var row: View? = null
        val list = requireView().findViewById<RecyclerView>(listId)
        try {
            var position = 0
            driver.waitFor("a row with ${text.toList()}") {
                // A row matches when each wanted text is a substring of at least one of its
                // TextViews, so the texts may sit in different views of the row.
                row = list.children().firstOrNull { r -> text.all { t -> r.texts().any { it.contains(t) } } }
                // as a user scrolls: the rows are taller than the screen holds
                if (row == null && (list.adapter?.itemCount ?: 0) > 0) list.scrollToPosition(position++ % list.adapter!!.itemCount)
                row != null
            }
        } catch (e: AssertionError) {
            // The rethrown message lists the texts of the rows currently bound and the adapter's
            // item count, so a timeout shows what the list held.
            throw AssertionError("${e.message}; rows: ${list.children().map { it.texts() }}, items ${list.adapter?.itemCount}")
        }
        return row!!
    }

    /** The total and to-pay rows of the price details at the end of [list], once it shows them. */
    private fun priceRows(what: String, list: RecyclerView): List<String> {
        // A view that is not found gives an empty string through orEmpty, so the result is always
        // two entries: total first, then to-pay.
        fun rows() = listOf(R.id.total_price, R.id.pay_price).map { list.findViewById<TextView>(it)?.text?.toString().orEmpty() }
        // Each poll scrolls to the last item, because the price details sit at the end of the
        // list; nothing is scrolled while there is no adapter.
        driver.waitFor("$what's price details") { list.adapter?.let { list.scrollToPosition(it.itemCount - 1) }; rows().none { it.isEmpty() } }
        return rows()
    }

    /**
     * single throws if the backend holds no request for the product, or more than one.
     */
    private fun request(productId: Int) = driver.backend.productRequests().single { it["product_id"] == productId }

    @Test
    fun anOfferedProductIsDeclinedWithAReasonAndAnotherBought() {
        driver.signIn()
        // the dealer's requests for two products that were out of stock
        driver.io { driver.component.partnerAPIService().productRequest(107, UnAvailableProductRequest(null, listOf(RequestData(11, 101, 2), RequestData(12, 103, 1)))) }
        listOf(11, 12).forEach { driver.backend.offer(request(it)["request_id"] as Int, 5, 48) }
        val (main, notifications) = openNotifications()
        val all = notifications.tab<AllNotificationsFragment>(0)
        val placeOrder = main.getString(R.string.notification_place_your_order_title)

        // The tomato seeds offer belongs to product request 11, which is the one checked after the
        // decline.
        all.row(placeOrder, "Hybrid Tomato Seeds").performClick()
        val offer = all.binding.orderRequest
        // An enabled decline button is taken as the sign that the offer has loaded.
        driver.waitFor("the offer") { offer.binding.declineButton.isEnabled }
        offer.binding.declineButton.performClick()
        // The reason is typed with surrounding spaces, and the assertion below expects it stored
        // without them.
        all.binding.declineRequest.binding.input.setText(" Too costly ")
        all.binding.declineRequest.binding.declineButton.performClick()

        // Once declined, the row shows the decline title instead of the place-your-order one.
        all.row(main.getString(R.string.notification_decline_offer_title), "Hybrid Tomato Seeds")
        assertEquals(listOf("rejected_by_user", "Too costly"), listOf(request(11)["status"], request(11)["reason_for_declining"]))

        all.row(placeOrder, "Chlorpyrifos").performClick()
        driver.waitFor("the offer") { offer.binding.buyNowButton.isEnabled }
        assertEquals(main.getString(R.string.label_quantity_short, 5), offer.binding.quantity.text.toString())
        // Opening the offer sets its read receipt on the backend without blocking, so the test
        // polls for it.
        driver.waitFor("the offer read") { request(12)["read_receipt"] == 1 }
        offer.binding.buyNowButton.performClick()
        assertEquals(R.id.checkoutFragment, main.destination())

        // the summary's total and to-pay rows are the booked order's on the payment screen, its success reward taken off both
        val checkout = driver.fragment<CheckoutFragment>(main)
        var summary: OrderSummaryFragment? = null
        driver.waitFor("the summary") {
            // The summary is whichever fragment is primary in the checkout's inner
            // NavHostFragment; the wait also requires its view to exist and its checkout button to
            // be enabled.
            summary = (checkout.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)
                ?.childFragmentManager?.primaryNavigationFragment as? OrderSummaryFragment
            summary?.view != null && summary!!.binding.checkoutButton.isEnabled
        }
        // The prices are captured before leaving, so they can be compared with the payment
        // screen's.
        val shown = priceRows("the summary", summary!!.binding.recyclerView)
        summary!!.binding.checkoutButton.performClick()
        val payment = driver.next("the payment screen") as PaymentActivity
        assertEquals(shown, priceRows("the payment methods", driver.fragment<MethodsFragment>(payment).binding.itemList))
    }

    @Test
    fun aMonthLongOfferCountsDownInsteadOfExpiring() {
        driver.signIn()
        driver.io { driver.component.partnerAPIService().productRequest(107, UnAvailableProductRequest(null, listOf(RequestData(11, 101, 2)))) }
        driver.backend.offer(request(11)["request_id"] as Int, 5, 720)
        val (main, notifications) = openNotifications()

        // Along with the title and product, the row must show the label_left text, which is what
        // tells this offer apart from one about to expire.
        notifications.tab<AllNotificationsFragment>(0)
            .row(main.getString(R.string.notification_place_your_order_title), "Hybrid Tomato Seeds", main.getString(R.string.label_left))
    }

    @Test
    fun aFarmerRequestIsConfirmedForTheProductsInStock() {
        val (main, notifications) = openNotifications()
        val row = notifications.tab<AllNotificationsFragment>(0).row("Chlorpyrifos", "Hybrid Tomato Seeds")
        val confirm = row.findViewById<View>(R.id.confirm_button)

        // Confirming with no product checked only raises the nothing-selected toast.
        confirm.performClick()
        assertEquals(main.getString(R.string.error_availability_notification_nothing_selected), ShadowToast.getTextOfLatestToast())
        // Only the checkbox tagged dp-1 is checked, so a single product is confirmed.
        row.findViewById<ViewGroup>(R.id.product_items).children().filterIsInstance<CheckBox>().first { it.tag == "dp-1" }.performClick()
        confirm.performClick()

        // The confirmation reaches the backend without blocking; the wait ends as soon as the
        // status is no longer NEW.
        driver.waitFor("the confirmation") { driver.backend.farmerRequests().single()["status"] != "NEW" }
        val request = driver.backend.farmerRequests().single()
        assertEquals("CONFIRMED", request["status"])
        // is_stock_confirmed follows the items' order: true for the checked product and false for
        // the other.
        assertEquals(listOf(true, false), (request["items"] as List<*>).map { (it as Map<*, *>)["is_stock_confirmed"] })
    }

    @Test
    fun changedPricesOfAnOrderAreAcceptedOrDenied() {
        val order = driver.backend.orders().single()
        val orderId = order["id"] as Int
        driver.backend.changePrice(orderId, 12, 400.0)
        driver.backend.changePrice(orderId, 14, 160.0)
        val (main, notifications) = openNotifications()
        val orders = notifications.tab<OrderNotificationsFragment>(1)

        // one answer at a time: a second answer cancels the one still under way
        orders.row("Chlorpyrifos").findViewById<View>(R.id.button_accept).performClick()
        // Waiting for the accepted text here means the deny below starts only after the accept has
        // finished.
        orders.row("Chlorpyrifos", main.getString(R.string.order_modification_accepted))
        orders.row("NPK 19:19:19").findViewById<View>(R.id.button_deny).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        orders.row("NPK 19:19:19", main.getString(R.string.order_modification_denied))
        val lines = (driver.backend.orders().single()["packages"] as List<*>).map { it as Map<*, *> }
        // The accepted change keeps its new price of 400.0, and the denied line records 10 as
        // rejected.
        assertEquals(400.0, lines.single { it["package_id"] == 103 }["price"])
        assertEquals(10, lines.single { it["package_id"] == 107 }["rejected"])
    }

    @Test
    fun aPromotionOfTheInboxIsOpenedAndItsProductTaken() {
        val (main, notifications) = openNotifications()
        val promotions = notifications.tab<PromotionNotificationsFragment>(2)
        // The promotions tab is checked first for a row it lists before the offer row is opened.
        promotions.row("New in Seeds")

        promotions.row("Kharif offer").performClick()
        val details = driver.fragment<PromotionDetailsFragment>(main)
        // Opening the promotion posts an opened event, and its message_id must be 31.
        driver.waitFor("the opened call") { driver.backend.events("opened").isNotEmpty() }
        assertEquals(31, driver.backend.events("opened").single()["message_id"])
        // The details screen's list has a different id, which is passed through listId.
        details.row("AgroChem Ltd", listId = R.id.recyclerView).performClick()

        // Tapping the product posts a reaction for the same message, with the body buyer_reaction
        // Yes.
        driver.waitFor("the reaction call") { driver.backend.events("reactions").isNotEmpty() }
        val reaction = driver.backend.events("reactions").single()
        assertEquals(31, reaction["message_id"])
        assertEquals(mapOf("buyer_reaction" to "Yes"), reaction["body"])
    }
}
