/*
 * Drives the whole app through AppDriver under Robolectric: the main screen, cart, address choice,
 * order summary, and the payment or request screens. Alongside, it reads and changes the backend
 * directly over HTTP as the signed-in dealer. The private helpers chain in the order a user moves:
 * openCart taps the toolbar icon, checkout waits for an enabled checkout bar, and summary picks an
 * address and waits until an order can be placed. Every step waits with waitFor on a condition
 * rather than a fixed delay. screen finds the current destination of a nav host only once its view
 * exists.
 */
package com.velvinor.partner.checkout

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.ocd.salesbee.R
import com.velvinor.partner.AppDriver
import com.velvinor.partner.address.ui.ShippingAddressView
import com.velvinor.partner.all
import com.velvinor.partner.cart.CartFragment
import com.velvinor.partner.cart.RemoveProductDialog
import com.velvinor.partner.cart_ui.CartMenuIcon
import com.velvinor.partner.catalogue.CatalogueFragment
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.HomeFragment
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.notifications.NotificationsFragment
import com.velvinor.partner.notifications.PromotionNotificationsFragment
import com.velvinor.partner.packaging.CartPackageOptionView
import com.velvinor.partner.payment.PaymentActivity
import com.velvinor.partner.promotion.PromotionDetailsFragment
import com.velvinor.partner.stopWorkManager
import com.velvinor.partner.tap
import com.velvinor.partner.texts
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A call to the backend stand-in as the signed-in dealer (to fill the cart as another device would). */
private fun AppDriver.call(method: String, path: String, body: String? = null): String {
    // Reads the token the app stored at sign-in, on the driver's IO context, so these direct calls
    // act as the same dealer. orEmpty keeps a null from reaching the header builder when no token
    // is stored.
    val token = io { component.appSettings().getAuthToken().first() }.orEmpty()
    val request = Request.Builder().url(backend.baseUrl + path).header("Authorization", token)
        .method(method, body?.toRequestBody("application/json".toMediaType())).build()
    // The blocking OkHttp call runs through io, off the main thread, and returns the raw body
    // text. use closes the response, and a response without a body throws on the non-null
    // assertion.
    return io { OkHttpClient().newCall(request).execute().use { it.body!!.string() } }
}

/** Puts [packages] (package id to count) in the dealer's cart at the stand-in. */
private fun AppDriver.fillCart(vararg packages: Pair<Int, Int>) {
    // Example: fillCart(101 to 2, 103 to 1) posts cart_items holding two objects, package 101 with
    // quantity 2 and package 103 with quantity 1, to business 107's cart.
    val items = packages.joinToString(",") { (id, count) -> """{"package_id":$id,"quantity":$count}""" }
    call("POST", "businesses/107/carts", """{"cart_items":[$items]}""")
}

/** The stand-in's open cart lines: package id to count. */
private fun AppDriver.cartLines(): Map<Int, Int> {
    // When data has no cart_details the result is an empty map. The tests treat that empty map as
    // the sign that the backend cart was cleared.
    val details = JSONObject(call("GET", "businesses/107/carts")).getJSONObject("data").optJSONObject("cart_details") ?: return emptyMap()
    val items = details.getJSONArray("cart_items")
    // Counts come from each line's initial_quantity, keyed by package id. If a package id appears
    // twice, associate keeps the later line.
    return (0 until items.length()).map { items.getJSONObject(it) }.associate { it.getInt("package_id") to it.getInt("initial_quantity") }
}

/** The next started activity, once it has started. */
private fun AppDriver.nextScreen(what: String): Activity {
    // Waits until Robolectric has recorded a started activity, then hands over to the driver's
    // next to take it.
    waitFor(what) { shadowOf(app).peekNextStartedActivity() != null }
    return next(what)
}

/** The primary fragment of [host]'s nav host [hostId] (the main one, or the checkout's steps), once its view is there. */
private inline fun <reified F : Fragment> AppDriver.screen(host: FragmentManager, hostId: Int = R.id.main_nav_host_fragment): F =
    screen(F::class.java, host, hostId)

private fun <F : Fragment> AppDriver.screen(type: Class<F>, host: FragmentManager, hostId: Int): F {
    // The nav host's primaryNavigationFragment is its current destination. It counts only when it
    // is of the wanted type and its view is created, so a previous screen or one still being set
    // up is skipped.
    fun found() = ((host.findFragmentById(hostId) as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment)
        ?.takeIf { type.isInstance(it) && it.view != null }?.let { type.cast(it) }
    waitFor(type.simpleName) { found() != null }
    // found runs again after the wait, so the fragment returned is the one current at that moment,
    // not a captured earlier value.
    return found()!!
}

/** Home → the toolbar's cart icon → the cart. */
private fun AppDriver.openCart(main: MainActivity): CartFragment {
    // The icon appears in the toolbar only after the activity has built its menu, so the view tree
    // is searched until a CartMenuIcon exists before it is clicked.
    waitFor("the cart icon") { main.window.decorView.all().any { it is CartMenuIcon } }
    main.window.decorView.all().first { it is CartMenuIcon }.performClick()
    return screen(main.supportFragmentManager)
}

/**
 * Only the package rows laid out in the RecyclerView's view tree are found, which is why the class
 * asks for a very tall screen.
 */
private fun rows(cart: CartFragment) = cart.binding.recyclerView.all().filterIsInstance<CartPackageOptionView>()

/** Cart → checkout; [meanwhile] happens elsewhere while the cart shows. */
private fun AppDriver.checkout(main: MainActivity, meanwhile: () -> Unit = {}): CheckoutFragment {
    val cart = openCart(main)
    // Checkout is pressed only after the cart has rows and the bar's button is enabled. meanwhile
    // runs after that load and before the press, so any backend change it makes is not in the cart
    // already shown.
    waitFor("the cart's checkout") { rows(cart).isNotEmpty() && cart.binding.checkoutButton.binding.addToCart.isEnabled }
    meanwhile()
    cart.binding.checkoutButton.binding.addToCart.performClick()
    return screen(main.supportFragmentManager)
}

/** The addresses step: the default address, or the one starting with [address] → the order summary with its button ready. */
private fun AppDriver.summary(checkout: CheckoutFragment, address: String? = null): OrderSummaryFragment {
    // The address step lives in the checkout fragment's own nav host, reached through
    // checkout.childFragmentManager and R.id.nav_host_fragment rather than the activity's host.
    val addresses = screen<AddressesFragment>(checkout.childFragmentManager, R.id.nav_host_fragment)
    waitFor("the address button") { addresses.binding.checkoutButton.isShown }
    if (address != null) {
        fun row() = addresses.binding.recyclerView.all().filterIsInstance<ShippingAddressView>().firstOrNull { it.text?.startsWith(address) == true }
        waitFor("the address $address") { row() != null }
        // The selection before the click lets the wait see that the click took effect. So address
        // must name a row that is not already selected, or this wait never ends.
        val before = addresses.viewModel.selectedShippingAddressId.value
        row()!!.performClick()
        waitFor("the address chosen") { addresses.viewModel.selectedShippingAddressId.value != before }
    }
    addresses.binding.checkoutButton.performClick()
    val summary = screen<OrderSummaryFragment>(checkout.childFragmentManager, R.id.nav_host_fragment)
    // The summary counts as ready only when canPlaceOrder holds a Success and the button is
    // enabled. Callers press the button right after this returns.
    waitFor("the summary's button") { summary.viewModel.canPlaceOrder.value is Success<*> && summary.binding.checkoutButton.isEnabled }
    return summary
}

/** A user's press and release on [view] (the package counter acts on touch, not on click). */
private fun AppDriver.press(view: View) {
    // Both events share the down time as their start, and the up is stamped 50 ms later in event
    // time.
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    // This always-true waitFor is used only to give the driver a pass between the down and up
    // events.
    waitFor("the press") { true }
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
}

/** The cart, choosing an address, the order summary, placing an order, the product request and a promotion, from the app's start. */
@RunWith(RobolectricTestRunner::class)
// a tall phone, so that a cart or summary of several packages shows whole
@Config(qualifiers = "w360dp-h1400dp")
class CheckoutJobsTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        // WorkManager starts before any screen opens. tearDown stops it before closing the driver,
        // reversing the setUp order.
        driver = AppDriver()
        driver.startWorkManager()
    }

    @After
    fun tearDown() {
        stopWorkManager()
        driver.close()
    }


    @Test
    fun theCartChangesCountsAndRemovesPackages() {
        val main = driver.openMain()
        // The cart is filled at the backend after the main screen opens, so the cart screen sees
        // it when it loads.
        driver.fillCart(101 to 2, 103 to 1)
        val cart = driver.openCart(main)
        driver.waitFor("two packages") { rows(cart).size == 2 }

        val seeds = rows(cart).first { it.binding.productName.text.startsWith("Hybrid Tomato Seeds") }
        // One press on add raises package 101 from 2 to 3 at the backend. The bar's count label
        // then reads 4: the 3 of package 101 plus the 1 of package 103.
        driver.press(seeds.binding.optionCounter.binding.add)
        driver.waitFor("the new count at the stand-in") { driver.cartLines()[101] == 3 }
        driver.waitFor("the bar's count") { cart.binding.checkoutButton.binding.itemsLabel.text == main.getString(R.string.count_item_label, "4") }

        // Removing asks for confirmation. After the dialog's negative button is pressed the
        // backend line must be gone, so in this dialog that button confirms removal.
        rows(cart).first { it.binding.productName.text.startsWith("Chlorpyrifos") }.binding.remove.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        driver.waitFor("the package gone") { driver.cartLines() == mapOf(101 to 3) }
        // The backend is checked first, holding only package 101 at 3, and then the screen must
        // shrink to one row.
        driver.waitFor("one row left") { rows(cart).size == 1 }
    }

    @Test
    fun aDiscountedPackageAddedElsewhereShowsItsDiscountAndRewardInTheOpenCart() {
        val main = driver.openMain()
        driver.fillCart(101 to 1)
        val cart = driver.openCart(main)
        driver.waitFor("one package") { rows(cart).size == 1 }
        // Returns null when no view with that id is laid out, and false when one is present but
        // not visible. The waits compare with false and true explicitly, so a missing view never
        // passes either check.
        fun shown(id: Int) = cart.binding.recyclerView.all().firstOrNull { it.id == id }?.let { it.visibility == View.VISIBLE }
        driver.waitFor("no discount") { shown(R.id.discount_value) == false && shown(R.id.success_reward) == false }

        // the insecticide has a 5 % discount and its category a success reward
        driver.fillCart(103 to 1)
        // The repository's getCart is called directly, so the open cart reloads the second package
        // without leaving the screen.
        driver.component.cartRepositoryImpl().getCart()
        driver.waitFor("two packages") { rows(cart).size == 2 }
        driver.waitFor("the discount and the reward") { shown(R.id.discount_value) == true && shown(R.id.success_reward) == true }
    }

    @Test
    fun aCartWithAnItemOutOfStockShowsWhyItCannotCheckOut() {
        val main = driver.openMain()
        driver.fillCart(101 to 1, 106 to 1)
        val cart = driver.openCart(main)
        // Package 106 is the out-of-stock item here, yet the checkout button is still enabled.
        // Pressing it shows RemoveProductDialog, tagged Remove Info, instead of opening checkout.
        driver.waitFor("two packages") { rows(cart).size == 2 && cart.binding.checkoutButton.binding.addToCart.isEnabled }

        cart.binding.checkoutButton.binding.addToCart.performClick()

        driver.waitFor("the dialog") { cart.childFragmentManager.findFragmentByTag("Remove Info") is RemoveProductDialog }
        val dialog = cart.childFragmentManager.findFragmentByTag("Remove Info") as RemoveProductDialog
        dialog.requireDialog().findViewById<View>(R.id.btGotIt).performClick()
        driver.waitFor("the dialog closed") { cart.childFragmentManager.findFragmentByTag("Remove Info") == null }
        // Once the dialog has closed, the cart must still be resumed, which shows that no
        // navigation happened.
        assertTrue(cart.isResumed)
    }

    @Test
    fun anOrderIsPlacedForTheChosenAddressAndARefusedOneSaysSo() {
        val main = driver.openMain()
        driver.fillCart(101 to 2, 103 to 1)
        // A second address is added for user 7, and its id is kept so the test can deactivate it
        // later.
        val godown = JSONObject(driver.call("POST", "users/7/addresses", """{"name":"Shree Krishi Godown","address":"Godown 2, MIDC",
            "area_pincode":411037,"country":"India","state":"Maharashtra","district":"Pune","tehsil":"Haveli","gram":"Bhosari","phone":"9876543210"}""")).getInt("id")
        val checkout = driver.checkout(main)
        val refused = driver.summary(checkout, address = "Godown 2, MIDC")
        // With this cart and address the summary offers to place the order, not to send a request.
        assertEquals(main.getString(R.string.action_place_order_now), refused.binding.checkoutButton.text.toString())

        // the address is given up elsewhere meanwhile: the stand-in refuses the order
        driver.call("PUT", "users/7/addresses/$godown", """{"is_active":false}""")
        refused.binding.checkoutButton.performClick()
        driver.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_on_action_fatal) }
        driver.waitFor("the button back") { refused.binding.checkoutButton.isEnabled }
        // After the refusal, no order at the backend may carry that address.
        assertTrue(driver.backend.orders().none { it["shipping_address"].toString().contains("Godown") })

        // Change returns to the address step. The second summary call then picks the other address
        // and places the order from there.
        refused.binding.recyclerView.tap(main.getString(R.string.action_change))
        driver.summary(checkout, address = "Shop 4, Market Yard").binding.checkoutButton.performClick()
        val payment = driver.nextScreen("the payment screen") as PaymentActivity

        // The newest backend order must match the payment screen's orderId and be in Review. It
        // must be addressed to the chosen shop, carry the cart's exact counts, and leave the
        // backend cart empty.
        val order = driver.backend.orders().last()
        assertEquals(order["id"].toString(), payment.viewModel.orderId)
        assertEquals("Review", order["order_status"])
        assertTrue(order["shipping_address"].toString().startsWith("Shree Krishi Kendra, Shop 4, Market Yard"))
        assertEquals(mapOf(101 to 2, 103 to 1), (order["packages"] as List<*>).associate { (it as Map<*, *>)["package_id"] to it["quantity"] })
        assertTrue(driver.cartLines().isEmpty())
    }

    @Test
    fun whatTheWarehouseCannotCoverIsRequestedBesideTheOrder() {
        val main = driver.openMain()
        // Mancozeb 500 g: 40 in stock
        driver.fillCart(101 to 2, 105 to 50)

        // The cart asks for 50 of package 105 against 40 in stock, 10 more than the warehouse
        // holds.
        val summary = driver.summary(driver.checkout(main))
        driver.waitFor("the out-of-stock banner") { main.getString(R.string.order_summary_oos_banner) in summary.binding.recyclerView.texts() }
        summary.binding.checkoutButton.performClick()
        driver.nextScreen("the payment screen")

        val ordered = driver.backend.orders().last()["packages"] as List<*>
        // The order takes what stock covers: 2 of 101 and 40 of 105. The remaining 50 − 40 = 10 of
        // 105 goes into a separate product request.
        assertEquals(mapOf(101 to 2, 105 to 40), ordered.associate { (it as Map<*, *>)["package_id"] to it["quantity"] })
        // The request is waited for, because it may reach the backend after the payment screen has
        // opened.
        driver.waitFor("the request at the stand-in") { driver.backend.productRequests().size == 1 }
        val sent = driver.backend.productRequests().single()
        assertEquals(105, sent["package_id"])
        assertEquals(10, sent["quantity"])
    }

    @Test
    fun aCartTheWarehouseCannotCoverAtAllIsSentAsARequest() {
        val main = driver.openMain()
        driver.fillCart(105 to 5)
        // sellOut runs after the cart has loaded but before checkout, so the summary sees package
        // 105 with no stock at all.
        val checkout = driver.checkout(main) { driver.backend.sellOut(105) }
        val summary = driver.summary(checkout)
        // With nothing coverable the button sends a request instead of placing an order, and all 5
        // of package 105 go into it.
        assertEquals(main.getString(R.string.action_send_request), summary.binding.checkoutButton.text.toString())

        summary.binding.checkoutButton.performClick()

        val done = driver.screen<RequestConfirmationFragment>(checkout.childFragmentManager, R.id.nav_host_fragment)
        val sent = driver.backend.productRequests().single()
        assertEquals(105, sent["package_id"])
        assertEquals(5, sent["quantity"])
        // the cart is given up, at the stand-in and on the phone
        driver.waitFor("the cart given up") { driver.cartLines().isEmpty() }
        // The phone's stored cart must also end as null. It is read from the database through the
        // repository on the IO context.
        driver.waitFor("the phone's cart cleared") { driver.io { driver.component.cartRepositoryImpl().getCartFromDB().first() } == null }
        done.requireView().tap(main.getString(R.string.action_got_it))
        // Got it returns to the home screen of the main nav host.
        driver.screen<HomeFragment>(main.supportFragmentManager)
    }

    @Test
    fun aCategoryPromotionOpensItsCategoryAndCountsAsLiked() {
        val main = driver.openMain()
        // Setting the bottom navigation's selected item opens the notifications the same way a tap
        // would.
        main.binding.bottomNavView.selectedItemId = R.id.navigation_notifications
        val notifications = driver.screen<NotificationsFragment>(main.supportFragmentManager)
        // the list is there before the tab changes, as a user sees it: a page's list that gets its items while the pager
        // is laying the page out keeps a layout request that reaches no parent (RecyclerView), so its rows never show
        driver.waitFor("the notifications") { "New in Seeds" in notifications.requireView().texts() }
        // Tab index 2 holds the promotions list.
        notifications.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        var promotions: PromotionNotificationsFragment? = null
        driver.waitFor("the promotion") {
            // The pager keeps several tab fragments, and only the resumed one is the visible tab.
            // It is looked up again on every pass until its list shows the promotion.
            promotions = notifications.childFragmentManager.fragments.filterIsInstance<PromotionNotificationsFragment>().firstOrNull { it.isResumed }
            promotions?.requireView()?.texts()?.contains("New in Seeds") == true
        }
        promotions!!.requireView().tap("New in Seeds")

        val promotion = driver.screen<PromotionDetailsFragment>(main.supportFragmentManager)
        // Opening the promotion must report an opened event for message 32. Tapping its category
        // must open the catalogue and report a reaction for the same message.
        driver.waitFor("the opening reported") { driver.backend.events("opened").any { it["message_id"] == 32 } }
        driver.waitFor("the category") { "Seeds" in promotion.requireView().texts() }
        promotion.requireView().tap("Seeds")

        driver.screen<CatalogueFragment>(main.supportFragmentManager)
        driver.waitFor("the reaction reported") { driver.backend.events("reactions").any { it["message_id"] == 32 } }
    }
}
