/*
 * Runs whole user flows of the orders hub, the order rating, the cancel feedback and the in-app
 * review through MainActivity, with AppDriver signing in before each test. A tall w411dp-h2000dp
 * screen keeps more list rows laid out at once. Orders are placed straight on driver.backend with
 * OkHttp calls that carry the app's stored token. The test then navigates More, then Orders, and
 * reads rows through texts() and tap(). The shared main field is set by openMain or by a test that
 * launches the app itself, and every helper that reads it must run after that. The two internal
 * extensions at the end wait for a page of the hub and for a condition on a view.
 */
package com.velvinor.partner.feature_order

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import com.velvinor.partner.AppDriver
import com.velvinor.partner.all
import com.velvinor.partner.tap
import com.velvinor.partner.texts
import com.velvinor.partner.domain.OrderStatus
import com.velvinor.partner.fcm.destination
import com.velvinor.partner.home.HomeFragment
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.inappreview.InAppReviewSubmitWindow
import com.velvinor.partner.inappreview.InAppReviewWindow
import com.velvinor.partner.inappreview.ui.InAppReviewFragment
import com.velvinor.partner.inappreview.ui.ThanksScreenFragment
import com.velvinor.partner.order_feedback.CancelFeedbackFragment
import com.velvinor.partner.orderRating.OrderRatingFragment
import com.velvinor.partner.orderRating.SendRatingFragment
import com.velvinor.partner.pdf.ExportPDFFragment
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog

/** One test a job of the orders hub, the order rating and the cancel feedback, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class OrdersJobsTest {

    private lateinit var driver: AppDriver
    /**
     * Set by openMain or by a test's own launch; as lateinit it throws if a helper reads it first.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        driver = AppDriver()
        // Every test starts signed in; tests that need the app's own start call launchApp
        // themselves.
        driver.signIn()
    }

    @After
    fun tearDown() = driver.close()

    @Test
    fun theHistoryListsEveryOrderFiltersByStatusAndExports() {
        // A new order added beside the seeded one, so the history holds both.
        placeOrder(101 to 3, 105 to 2)
        val history = openHistory()
        val list = history.binding.content
        // each package with its size: one pack of 10 g
        driver.waitFor("both orders") { list.texts().containsAll(listOf(TOMATO, MANCOZEB, CHLORPYRIFOS, NPK, "1x10g")) }

        // Only the seeded order passes SHIPPED; the newly placed one must drop out.
        chooseFilter(history, OrderStatus.SHIPPED)
        driver.waitFor("the shipped order alone") { CHLORPYRIFOS in list.texts() && TOMATO !in list.texts() }

        history.menuAction(R.id.action_export)
        // The export hands the list as HTML in ExportPDFFragment's arguments, so the filter's
        // effect is checked in that HTML.
        val export = driver.fragment<ExportPDFFragment>(main)
        val html = export.requireArguments().getString("htmlString")!!
        assertTrue(html.contains(CHLORPYRIFOS) && html.contains(NPK) && !html.contains(TOMATO))
        // Back returns to the history, whose page is looked up again instead of reusing the
        // earlier instance.
        main.onBackPressedDispatcher.onBackPressed()

        // no cancelled order: the filter says so
        val back = driver.ordersPage<OrdersHistoryFragment>(main)
        chooseFilter(back, OrderStatus.CANCELLED)
        // Built from the same string resources the app formats, so the expected text follows the
        // app's locale.
        val message = main.getString(R.string.orders_filtered_empty_message, main.getString(R.string.challan_status_cancelled))
        driver.waitFor("the empty filter message") { message in back.binding.content.texts() }
    }

    @Test
    fun theHistoryDatesAnOrderByTheDevicesDay() {
        // Saved so that finally restores the JVM-wide default for later tests, even when the wait
        // fails.
        val zone = TimeZone.getDefault()
        // the seed order, placed 2024-05-02 10:15 UTC, is 3 May 00:15 on a device at UTC+14
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        try {
            val list = openHistory().binding.content
            // waitShowing reports what the list showed if the day never appears.
            driver.waitShowing("the order's day", list) { "03 May, 24" in list.texts() }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun anItemUnderReviewIsCancelledAndTheReasonSent() {
        val orderId = placeOrder(101 to 3, 105 to 2)
        val history = openHistory()
        driver.waitFor("the new order") { TOMATO in history.binding.content.texts() }
        // a shipped item offers no cancel
        history.binding.content.tap(NPK)
        val shipped = driver.fragment<OrderDetailsFragment>(main)
        // isShown rather than visibility, so a button inside a hidden parent also counts as not
        // offered.
        assertFalse(shipped.binding.cancelButton.isShown)
        main.onBackPressedDispatcher.onBackPressed()

        // Looked up again after going back, as the history page is shown anew.
        driver.ordersPage<OrdersHistoryFragment>(main).binding.content.tap(TOMATO)
        val details = driver.fragment<OrderDetailsFragment>(main)
        assertEquals(TOMATO, details.binding.name.text.toString())
        assertEquals("1x10g", details.binding.sku.text.toString())
        details.binding.cancelButton.performClick()

        // the cancel screen heads itself with the order, also while the item is being cancelled
        val cancel = driver.fragment<CancelOrderItemFragment>(main)
        assertEquals(main.getString(R.string.title_order_id, orderId), cancel.binding.orderId.text.toString())
        // The feedback screen comes up while the backend already records all 3 tomato units as
        // rejected, so the cancel is sent before any reason is chosen.
        val feedback = driver.fragment<CancelFeedbackFragment>(main)
        assertEquals(3, backendLine(orderId, 101)["rejected"])
        val list = feedback.binding.content
        driver.waitFor("the reasons") { main.getString(R.string.price_too_high_reason) in list.texts() }
        list.tap(main.getString(R.string.price_too_high_reason))
        driver.waitFor("the sub-reasons") { main.getString(R.string.found_item_cheaper_somewhere_sub_reason) in list.texts() }
        list.tap(main.getString(R.string.found_item_cheaper_somewhere_sub_reason))
        // The send button is taken from the list's own views by its id.
        val send = list.all().first { it.id == R.id.send_feedback }
        driver.waitFor("the send button") { send.isEnabled }
        send.performClick()

        // Sending returns to the orders hub; only after that is the feedback read from the
        // backend.
        driver.fragment<OrdersFragment>(main)
        // toString, so the checks work whether the backend stored text or a structure, and a
        // failure prints it.
        val sent = backendLine(orderId, 101)["feedback"].toString()
        assertTrue(sent, sent.contains(main.getString(R.string.price_too_high_reason)))
        assertTrue(sent, sent.contains(main.getString(R.string.found_item_cheaper_somewhere_sub_reason)))
    }

    @Test
    fun aCancelledItemOpensNoDetails() {
        val orderId = placeOrder(101 to 3, 105 to 2)
        // the whole tomato line turned down, as the app's cancel sends it
        val line = backendLine(orderId, 101)["id"]
        // The PUT sets rejected equal to quantity with package_state discard, which is the body
        // the app's cancel sends.
        call("PUT", "businesses/107/purchases/$orderId", """{"order_packages":[{"id":$line,"quantity":3,"rejected":3,"package_state":"discard"}]}""")
        val list = openHistory().binding.content
        driver.waitFor("the cancelled item") { TOMATO in list.texts() && main.getString(R.string.title_item_cancelled) in list.texts() }

        list.tap(TOMATO)
        // Runs pending work, so a tap that did navigate would show before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.destination() == R.id.orderDetailsFragment)
        // the order's other item still opens
        list.tap(MANCOZEB)
        assertEquals(MANCOZEB, driver.fragment<OrderDetailsFragment>(main).binding.name.text.toString())
    }

    @Test
    fun theChallansOfAShippedOrderListItsPackages() {
        val history = openHistory()
        // A literal label rather than a string resource.
        val challanButton = "View challan"
        driver.waitFor("the challan button") { challanButton in history.binding.content.texts() }
        history.binding.content.tap(challanButton)

        val challans = driver.fragment<ChallansFragment>(main)
        val list = challans.requireView().findViewById<RecyclerView>(R.id.challans)
        // Each challan row names a package size; the shipped seed order carries a 500 ml and a 1
        // kg package.
        driver.waitFor("the challan") { list.texts().any { it.contains("500 ml") } }
        assertTrue(list.texts().any { it.contains("1 kg") })
    }

    @Test
    fun statementsShowTheBalanceAndDownloadFromTheServer() {
        val orderId = placeOrder(101 to 1)
        // Statements are the hub pager's third tab.
        val statements = openTab<StatementsFragment>(2)
        driver.waitFor("the balance") { statements.binding.payableAmount.text.isNotBlank() && statements.binding.downloadButton.isEnabled }
        // the current financial year, picked as its dropdown row is tapped, holds today's order
        val year = StatementDateRange.CURRENT_FINANCIAL_YEAR.ordinal
        // The ordinal serves as both position and id; the ListView and the null view only fill the
        // listener's signature.
        statements.binding.duration.onItemClickListener.onItemClick(ListView(main), null, year, year.toLong())
        statements.binding.downloadButton.performClick()

        val html = driver.fragment<ExportPDFFragment>(main).requireArguments().getString("htmlString")!!
        // "Order $orderId<" requires the id to end right at a tag, so an order whose id only
        // starts with the same digits does not match.
        assertTrue(html, html.contains("statement") && html.contains("Closing balance") && html.contains("Order $orderId<"))
    }

    @Test
    fun aPickedDateRangeKeepsItsDaysWestOfUtc() {
        val zone = TimeZone.getDefault()
        // New York is behind UTC, so a UTC midnight read in local time falls on the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val statements = openTab<StatementsFragment>(2)
            driver.waitFor("the balance") { statements.binding.downloadButton.isEnabled }
            // the range picker gives each picked day as its midnight UTC: 1 to 31 May 2024
            StatementsDateRangeListener(statements).onPositiveButtonClick(androidx.core.util.Pair(1714521600000L, 1717113600000L))
            val range = statements.viewModel.statementsDateRange!!
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // Formatted in the default New York zone, so both ends must still land on the picked
            // days.
            assertEquals("2024-05-01" to "2024-05-31", day.format(range.from) to day.format(range.to))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aDeliveredOrderIsRatedAndAGoodRatingAsksForAReview() {
        driver.launchApp()
        main = driver.next("the main screen") as MainActivity
        val banner = main.binding.bannerOrderFeedback.buttonFeedback
        // Waits for a click listener rather than visibility, since a click before the listener is
        // set does nothing.
        driver.waitFor("the feedback banner") { banner.hasOnClickListeners() }
        banner.performClick()

        val rating = driver.fragment<OrderRatingFragment>(main)
        driver.waitFor("the order's products") { rating.requireView().texts().any { it.contains(CHLORPYRIFOS) } }
        // The very-good choice is what puts 5 into the stored feedback checked below.
        rating.requireView().findViewById<View>(R.id.veryGood).performClick()
        // The comment typed here must reach the backend's feedback.
        rating.requireView().findViewById<TextView>(R.id.amount).text = "Quick delivery"
        rating.requireView().findViewById<View>(R.id.nextButton).performClick()

        val sent = driver.fragment<SendRatingFragment>(main)
        val continueButton = sent.requireView().findViewById<View>(R.id.continueShoppingButton)
        driver.waitFor("the thanks") { continueButton.isShown }
        val feedback = driver.backend.orders().single()["feedback"].toString()
        assertTrue(feedback, feedback.contains("Quick delivery") && feedback.contains("5"))
        continueButton.performClick()

        val home = driver.fragment<HomeFragment>(main)
        // A good rating sends HomeFragment the showInAppReview argument as true.
        assertTrue(home.requireArguments().getBoolean("showInAppReview"))
    }

    @Test
    fun theAppIsRatedFromTheMoreMenuWithAWrittenFeedback() {
        driver.launchApp()
        main = driver.next("the main screen") as MainActivity
        driver.fragment<HomeFragment>(main)
        main.binding.bottomNavView.selectedItemId = R.id.navigation_more
        main.findViewById<View>(R.id.more_menu_rate_feedback).performClick()

        val window = dialog<InAppReviewWindow>("InAppReviewWindow")
        // Submit stays disabled until a rating is picked.
        assertFalse(window.binding.ratingButtonSubmit.isEnabled)
        window.binding.llRatingBad.performClick()
        window.binding.ratingButtonSubmit.performClick()
        // a bad rating is stored, and the next window asks for a written feedback on it
        dialog<InAppReviewSubmitWindow>("InAppReviewSubmitDialog").requireView().findViewById<View>(R.id.ratingButtonRateUs).performClick()
        val review = driver.fragment<InAppReviewFragment>(main)
        review.binding.inAppFeedbackDesc.setText("Show the delivery date")
        review.binding.inAppSendFeedback.performClick()

        val thanks = driver.fragment<ThanksScreenFragment>(main)
        driver.waitFor("the feedback at the stand-in") {
            driver.backend.appRatings().singleOrNull()?.let { it["rating"] == "BAD" && it["feedback"] == "Show the delivery date" } == true
        }
        // once stored, the screen says thanks and its button leads home
        val home = thanks.requireView().findViewById<View>(R.id.continueGotItButton)
        driver.waitFor("the thanks") { main.getString(R.string.order_feedback_thank_you_label) in thanks.requireView().texts() && home.isShown }
        // The thanks button leads back to HomeFragment, which the next line awaits.
        home.performClick()
        driver.fragment<HomeFragment>(main)
    }

    // ------------------------------------------------------------------ helpers

    private inline fun <reified D : DialogFragment> dialog(tag: String): D {
        var shown: D? = null
        // Waits until the dialog with this tag is added and its view created, since reading its
        // binding before then would fail.
        driver.waitFor(tag) { shown = main.supportFragmentManager.findFragmentByTag(tag) as? D; shown?.view != null }
        return shown!!
    }

    private fun openMain(): MainActivity {
        driver.launchApp()
        main = driver.next("the main screen") as MainActivity
        // Home must show before the tab switch, so the bottom navigation is ready.
        driver.fragment<HomeFragment>(main)
        main.binding.bottomNavView.selectedItemId = R.id.navigation_more
        // Orders is reached from the More menu, and the hub is awaited before any of its pages.
        main.findViewById<View>(R.id.more_menu_orders).performClick()
        driver.fragment<OrdersFragment>(main)
        return main
    }

    private fun openHistory(): OrdersHistoryFragment {
        openMain()
        // No tab is selected, so the history is whichever page the hub shows first.
        return driver.ordersPage(main)
    }

    private inline fun <reified F : Fragment> openTab(position: Int): F {
        openMain()
        // Selecting a tab switches the pager to that position, and then its resumed page is
        // awaited.
        driver.fragment<OrdersFragment>(main).binding.tabLayout.getTabAt(position)!!.select()
        return driver.ordersPage(main)
    }

    private fun chooseFilter(history: OrdersHistoryFragment, status: OrderStatus) {
        history.menuAction(R.id.action_filter)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Rows are picked by the status's ordinal; the positive button then applies the choice.
        dialog.listView.performItemClick(null, status.ordinal, status.ordinal.toLong())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** Taps the menu item as the activity's toolbar does. */
    private fun Fragment.menuAction(id: Int) {
        // The toolbar's menu item may appear only after the page is shown, so it is awaited first.
        driver.waitFor("the menu item") { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(id) != null }
        // performIdentifierAction dispatches the item through the menu's callbacks, the same route
        // as a tap, with no flags.
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
    }

    /**
     * io reads the first value of the stored token flow; the !! fails if signIn stored no token.
     */
    private fun token() = driver.io { driver.component.appSettings().getAuthToken().first() }!!

    private fun call(method: String, path: String, body: String? = null): String {
        // The raw token goes in the Authorization header.
        val request = Request.Builder().url(driver.backend.baseUrl + path).header("Authorization", token())
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        // use closes the response once its body has been read as a string.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** An order as the checkout places it (packages by id and quantity); returns its id. */
    private fun placeOrder(vararg lines: Pair<Int, Int>): Int {
        // For example, 101 to 3 and 105 to 2 give two package entries joined by a comma.
        val packages = lines.joinToString(",") { """{"package_id":${it.first},"quantity":${it.second}}""" }
        val answer = call("POST", "businesses/107/purchases", """{"shipping_address_id":501,"purchasePackages":[$packages]}""")
        // The new order's id is read from data.order_id in the reply.
        return JSONObject(answer).getJSONObject("data").getInt("order_id")
    }

    @Suppress("UNCHECKED_CAST")
    private fun backendLine(orderId: Int, packageId: Int): Map<String, Any?> =
        (driver.backend.orders().single { it["id"] == orderId }["packages"] as List<Map<String, Any?>>).single { it["package_id"] == packageId }

    companion object {
        /**
         * Product names as the backend's seed data gives them.
         */
        const val TOMATO = "Hybrid Tomato Seeds"
        const val MANCOZEB = "Mancozeb 75% WP"
        const val CHLORPYRIFOS = "Chlorpyrifos 20% EC"
        const val NPK = "NPK 19:19:19"
    }
}

/** As [AppDriver.waitFor], naming what [view] shows when it times out. */
internal fun AppDriver.waitShowing(what: String, view: View, condition: () -> Boolean) = try {
    waitFor(what, condition)
} catch (e: AssertionError) {
    // On timeout it rethrows with the view's texts, its size and, for a RecyclerView, its item
    // count, so a list that never laid out can be told apart from one showing the wrong rows.
    throw AssertionError("$what; shown: ${view.texts()} (${view.width}x${view.height}, ${(view as? RecyclerView)?.adapter?.itemCount})")
}

/** The page of the orders hub's pager, once shown. */
internal inline fun <reified F : Fragment> AppDriver.ordersPage(main: MainActivity): F {
    val hub = fragment<OrdersFragment>(main)
    var page: F? = null
    waitFor(F::class.java.simpleName) {
        // Other pages can be present in the hub's child fragment manager, so only a resumed page
        // with a view counts.
        page = hub.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }
        page != null
    }
    return page!!
}
