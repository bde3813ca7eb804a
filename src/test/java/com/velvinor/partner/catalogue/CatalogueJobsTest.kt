/*
 * Drives the whole app from MainActivity through an AppDriver on a tall screen, covering catalogue
 * browsing, search, product details, adding to the cart, product requests, contact e-mails and the
 * flash sale. Three top-level helpers serve it: child finds the current fragment inside a nested
 * nav host, get reads the backend's state with the signed-in token, and waitForTexts waits for
 * texts and reports what was shown when it times out. Each test gets a new driver in setUp and
 * taps rows found by their text. It waits for each screen before acting on it and checks the
 * results both in views and in the backend's cart or requests.
 */
package com.velvinor.partner.catalogue

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.partner.AppDriver
import com.velvinor.partner.tap
import com.velvinor.partner.texts
import com.velvinor.partner.all
import com.velvinor.partner.feature_flash_sale.FlashSaleFragment
import com.velvinor.partner.home.HomeFragment
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.home.nextCreated
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success
import com.velvinor.partner.packaging.PackageOptionView
import com.velvinor.partner.product.ProductDetailsFragment
import com.velvinor.partner.product.RequestConfirmFragment
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.annotation.GraphicsMode

/** The primary fragment of the child nav host [hostId] in [parent], once its view is there. */
internal inline fun <reified F : Fragment> AppDriver.child(parent: Fragment, hostId: Int): F {
    // Kept across polls, so the fragment seen in the last passing check is the one returned.
    var found: F? = null
    waitFor(F::class.java.simpleName) {
        // The nav host lives among the parent's child fragments, and the shown screen is its
        // primary navigation fragment. A missing host or a fragment of another type leaves found
        // null, and the wait goes on.
        val host = parent.childFragmentManager.findFragmentById(hostId) as NavHostFragment?
        found = host?.childFragmentManager?.primaryNavigationFragment as? F
        found?.view != null
    }
    // waitFor returning means the last check found the fragment with its view.
    return found!!
}

/** A GET on the backend stand-in as the signed-in dealer: its state, as the app's calls left it. */
internal fun AppDriver.get(path: String): JSONObject = io {
    // The first value of the stored token; the call fails if no dealer is signed in.
    val token = component.appSettings().getAuthToken().first()!!
    val request = Request.Builder().url(backend.baseUrl + path).header("Authorization", token).build()
    // use closes the response once its body has been read and parsed as a JSON object.
    OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
}

/** Waits until [view] shows all of [shown]; on a timeout, says what it shows. */
internal fun AppDriver.waitForTexts(what: String, vararg shown: String, view: () -> View) {
    try {
        waitFor(what) { view().texts().containsAll(shown.toList()) }
    } catch (e: AssertionError) {
        // runCatching keeps a failing view lookup from hiding the timeout; in that case null is
        // reported as the texts shown.
        throw AssertionError("${e.message}; shown: ${runCatching { view().texts() }.getOrNull()}")
    }
}


/** Browsing, search, product details, product requests and the flash sale, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CatalogueJobsTest {

    /**
     * A new driver for each test, closed in tearDown.
     */
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.close()

    private fun openCatalogue(main: MainActivity): CatalogueFragment {
        // Selecting the bottom navigation item switches the screen; driver.fragment then returns
        // the catalogue fragment, its type taken from the return type.
        main.binding.bottomNavView.selectedItemId = R.id.navigation_catalogue
        return driver.fragment(main)
    }

    private fun content(catalogue: CatalogueFragment, vararg shown: String): CatalogueContentFragment {
        // The child is looked up anew on each poll, since navigating inside the catalogue swaps
        // the content fragment.
        driver.waitForTexts("the catalogue content", *shown) { driver.child<CatalogueContentFragment>(catalogue, R.id.fragment_container).requireView() }
        // Looked up again, for the fragment that showed the texts.
        return driver.child(catalogue, R.id.fragment_container)
    }

    /**
     * Opens the catalogue, then the category row, then the product row in the category's content,
     * tapping each only once its text is shown.
     */
    private fun openProduct(main: MainActivity, category: String, product: String): ProductDetailsFragment {
        val catalogue = openCatalogue(main)
        val categories = driver.child<CategoriesFragment>(catalogue, R.id.fragment_container)
        driver.waitForTexts("the categories", category) { categories.requireView() }
        categories.requireView().tap(category)
        content(catalogue, product).requireView().tap(product)
        return driver.fragment(main)
    }

    @Test
    fun browsingOpensACategoryThenItsSubcategory() {
        val main = driver.openMain()
        val catalogue = openCatalogue(main)
        val categories = driver.child<CategoriesFragment>(catalogue, R.id.fragment_container)
        driver.waitForTexts("the categories", "Seeds", "Crop Protection", "Fertilizers") { categories.requireView() }

        categories.requireView().tap("Crop Protection")
        // each product from its lowest price per base unit, before GST as on its details (1 L at ₹720)
        content(catalogue, "Insecticides", "Fungicides", "Chlorpyrifos 20% EC", "Mancozeb 75% WP", "₹720.00/L")

        content(catalogue, "Insecticides").requireView().tap("Insecticides")
        // The subcategory opens in place of the category's content: its product shows while the
        // other subcategory and the other product are gone.
        driver.waitFor("the insecticides") {
            val texts = driver.child<CatalogueContentFragment>(catalogue, R.id.fragment_container).requireView().texts()
            "Chlorpyrifos 20% EC" in texts && "Mancozeb 75% WP" !in texts && "Fungicides" !in texts
        }
    }

    @Test
    fun searchListsTheMatchesOrSaysThereAreNone() {
        val main = driver.openMain()
        val catalogue = openCatalogue(main)
        val search = catalogue.binding.catalogueSearch

        // Each query is submitted through the keyboard's search action, as typing it and pressing
        // the search key would do.
        search.setText("co")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = content(catalogue, "Hybrid Tomato Seeds", "Mancozeb 75% WP").requireView().texts()
        // "co" matches two products but not the fertilizer.
        assertFalse("NPK 19:19:19" in found)

        search.setText("zinc")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A query with no match shows the empty title in the same content pane.
        content(catalogue, main.getString(R.string.catalogue_search_empty_title))
    }

    @Test
    fun productDetailsAddTheChosenPackagesToTheCart() {
        val main = driver.openMain()
        val details = openProduct(main, "Seeds", "Hybrid Tomato Seeds")
        val options = details.binding.packagingOptionsContent.packagingOptions
        // Both package views must be in place before their texts and counters are used.
        driver.waitFor("the packages") { options.childCount == 2 && options.getChildAt(0) is PackageOptionView }
        assertEquals(listOf("10 g", "50 g"), (0..1).map { (options.getChildAt(it) as PackageOptionView).skuHead.toString() })
        // a product not of class "C": its name above its pack sizes and their prices, and no request button
        val first = options.getChildAt(0) as PackageOptionView
        driver.waitFor("the prices") { first.binding.optionPrice.isShown && first.binding.optionPrice.text.endsWith("/g") }
        // the packages and the details come from two calls; a count changed before the details show is dropped
        driver.waitFor("the product's details") { details.binding.name.isShown && details.binding.name.text == "Hybrid Tomato Seeds" }
        // The name sits wholly above the options: its bottom in window coordinates is no lower
        // than their top.
        assertTrue(top(details.binding.name) + details.binding.name.height <= top(options))
        assertFalse(details.binding.sendRequest.isShown)

        // the cart loads beside the packages; a count changed before its bar shows is not compared with it
        driver.waitFor("the cart bar") { details.binding.addToCartButton.binding.itemsLabel.text.isNotEmpty() }
        (options.getChildAt(0) as PackageOptionView).counter.let { (it as View).findViewById<TextView>(R.id.counter).text = "3" }
        (options.getChildAt(1) as PackageOptionView).counter.let { (it as View).findViewById<TextView>(R.id.counter).text = "1" }
        val addToCart = details.binding.addToCartButton.binding.addToCart
        driver.waitFor("the add button") { addToCart.isEnabled }
        addToCart.performClick()

        // The cart is read from the backend until both packages are in it, and only then are their
        // counts checked.
        driver.waitFor("the cart in the stand-in") { cart().keys == setOf(101, 102) }
        // the counts chosen, not the package sizes (10 g, 50 g)
        assertEquals(mapOf(101 to 3, 102 to 1), cart())
    }

    @Test
    fun addTappedWhileThePackagesReloadLeavesTheScreenUncovered() {
        val main = driver.openMain()
        val details = openProduct(main, "Seeds", "Hybrid Tomato Seeds")
        val options = details.binding.packagingOptionsContent.packagingOptions
        driver.waitFor("the packages") { options.childCount == 2 && options.getChildAt(0) is PackageOptionView }
        driver.waitFor("the product's details") { details.binding.name.text == "Hybrid Tomato Seeds" }
        driver.waitFor("the cart bar") { details.binding.addToCartButton.binding.itemsLabel.text.isNotEmpty() }
        (options.getChildAt(0) as PackageOptionView).counter.let { (it as View).findViewById<TextView>(R.id.counter).text = "3" }
        val addToCart = details.binding.addToCartButton.binding.addToCart
        driver.waitFor("the add button") { addToCart.isEnabled }

        // the packages load again, as their retry loads them, and add is tapped while they load
        val viewModel = details.productDetailsViewModel
        viewModel.loadPackageDetails()
        val looper = shadowOf(Looper.getMainLooper())
        // A 60 s limit on the loop below, measured in wall time.
        val end = System.nanoTime() + 60_000_000_000L
        // Runs one main-looper task at a time, so the loop stops as soon as the packages' state
        // turns to Loading instead of running on to its result. With no task queued, it sleeps 5
        // ms to let background work go on.
        while (viewModel._productPackages.value !is Loading) {
            assertTrue("the packages loading", System.nanoTime() < end)
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        // The click lands while the packages are still Loading.
        addToCart.performClick()

        driver.waitFor("the packages back") { viewModel._productPackages.value is Success && options.getChildAt(0) is PackageOptionView }
        // After the reload the progress bar must be gone, even though add was tapped mid-load.
        assertFalse(details.binding.progressBar.isShown)
    }

    @Test
    fun eachTapOnTheCategoriesContactEmailOpensTheMailAppOnce() {
        val main = driver.openMain()
        // the contact that the home dashboard saves, which the categories show
        driver.waitFor("the contact saved") { driver.io { driver.component.appSettings().getContactDetails().first().email } != null }
        // The catalogue opens only once the contact email is in the settings, so the categories
        // have it to show.
        val categories = driver.child<CategoriesFragment>(openCatalogue(main), R.id.fragment_container)
        driver.waitForTexts("the contact", "support@example.com") { categories.requireView() }
        var bodies = 0
        // Counts every value mailBody posts; observeForever needs no lifecycle.
        categories.viewModel.mailBody.observeForever { bodies++ }
        repeat(2) { tap ->
            categories.requireView().tap("support@example.com")
            // Each tap must add exactly one mail body before the next tap, so the count goes to 1,
            // then 2.
            driver.waitFor("the mail body") { bodies == tap + 1 }
        }
        // generateSequence takes started activities until there are none left; two SENDTO intents
        // means one mail app launch per tap, none repeated.
        assertEquals(2, generateSequence { shadowOf(driver.app).nextStartedActivity }.count { it.action == Intent.ACTION_SENDTO })
    }

    @Test
    fun eachTapOnACategorysContactEmailOpensTheMailAppOnce() {
        val main = driver.openMain()
        // the contact that the home dashboard saves, which the category shows
        driver.waitFor("the contact saved") { driver.io { driver.component.appSettings().getContactDetails().first().email } != null }
        val catalogue = openCatalogue(main)
        val categories = driver.child<CategoriesFragment>(catalogue, R.id.fragment_container)
        driver.waitForTexts("the categories", "Seeds") { categories.requireView() }
        categories.requireView().tap("Seeds")
        // The same check as the one above, but from a category's content instead of the categories
        // list.
        val content = content(catalogue, "support@example.com")
        var bodies = 0
        content.viewModel.mailBody.observeForever { bodies++ }
        repeat(2) { tap ->
            content.requireView().tap("support@example.com")
            driver.waitFor("the mail body") { bodies == tap + 1 }
        }
        assertEquals(2, generateSequence { shadowOf(driver.app).nextStartedActivity }.count { it.action == Intent.ACTION_SENDTO })
    }

    /**
     * The view's y in window coordinates; getLocationInWindow fills x, then y.
     */
    private fun top(view: View): Int = IntArray(2).also { view.getLocationInWindow(it) }[1]

    @Test
    fun aProductThatCantLoadShowsItsErrorWithoutTheSpinner() {
        val main = driver.openMain()
        val catalogue = openCatalogue(main)
        val categories = driver.child<CategoriesFragment>(catalogue, R.id.fragment_container)
        driver.waitForTexts("the categories", "Seeds") { categories.requireView() }
        categories.requireView().tap("Seeds")
        val list = content(catalogue, "Hybrid Tomato Seeds")
        // the network goes before the product is opened
        driver.backend.stop()
        list.requireView().tap("Hybrid Tomato Seeds")

        // The details screen still opens; only its data fails to load.
        val details = driver.fragment<ProductDetailsFragment>(main)
        driver.waitForTexts("the error", main.getString(R.string.error_product_unavailable)) { details.requireView() }
        assertFalse(details.binding.progressBar.isShown)
    }

    @Test
    fun aPackageOutOfStockIsShownButCantBeOrdered() {
        val main = driver.openMain()
        // Mancozeb 75% WP: 500 g in stock, 1 kg (package 106) sold out
        val details = openProduct(main, "Crop Protection", "Mancozeb 75% WP")
        val options = details.binding.packagingOptionsContent.packagingOptions
        driver.waitFor("the packages") { options.childCount == 2 && options.getChildAt(0) is PackageOptionView }
        // Package views carry their package id as their view id, so 106 finds the sold-out
        // package.
        val soldOut = options.findViewById<PackageOptionView>(106)
        driver.waitFor("the sold-out package") { soldOut.binding.optionPrice.text == main.getString(R.string.out_of_stock) }
        // Its add control is off, while the add control of the in-stock package 105 is on.
        assertFalse((soldOut.counter as View).findViewById<View>(R.id.add).isEnabled)
        assertTrue((options.findViewById<PackageOptionView>(105).counter as View).findViewById<View>(R.id.add).isEnabled)
    }

    /** The stand-in's open cart: package id to the dealer's count. */
    private fun cart(): Map<Int, Int> {
        // With no cart_details under data, the cart reads as empty.
        val items = driver.get("businesses/107/carts").getJSONObject("data").optJSONObject("cart_details")?.getJSONArray("cart_items")
            ?: return emptyMap()
        // Maps each item's package_id to its initial_quantity, the count the dealer chose; if a
        // package id repeats, the last one is kept.
        return (0 until items.length()).map { items.getJSONObject(it) }.associate { it.getInt("package_id") to it.getInt("initial_quantity") }
    }

    @Test
    fun theFlashSaleListsItsProductsAndOneGoesToTheCart() {
        val main = driver.openMain()
        val home = driver.fragment<HomeFragment>(main).binding.homeList
        var banner: View? = null
        driver.waitFor("the flash-sale banner") {
            // the sale's banner, not a promotion's (a page of the banners' pager)
            banner = home.all().firstOrNull { v -> v.id == R.id.bannerImage && v.isShown && (v.parent as View).parent === home }
            // Until the banner shows, scroll down half a screen at a time; at the bottom, go back
            // to the top and look again.
            if (banner == null) if (home.canScrollVertically(1)) home.scrollBy(0, home.height / 2) else home.scrollToPosition(0)
            banner != null
        }
        banner!!.performClick()

        val sale = driver.fragment<FlashSaleFragment>(main)
        // ₹720/L less the sale's 5%
        driver.waitForTexts("the sale", "Chlorpyrifos 20% EC", "AgroChem Ltd", "₹684.00/L") { sale.binding.productList }
        // A query with no match leaves only the empty title in the list.
        sale.binding.flashSaleSearch.setText("zinc")
        driver.waitForTexts("no match", main.getString(R.string.flash_sale_search_empty_title)) { sale.binding.productList }
        // a keyboard's delete key empties the field, and the whole sale is back
        sale.binding.flashSaleSearch.run {
            // The cursor goes to the end, so each delete removes the last character; length() is
            // read once, giving one key press per character.
            setSelection(length())
            repeat(length()) { for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DEL)) }
        }
        // The field is empty only if every key event was handled.
        assertEquals("", sale.binding.flashSaleSearch.text.toString())
        driver.waitForTexts("the whole sale", "Chlorpyrifos 20% EC") { sale.binding.productList }
        sale.binding.flashSaleSearch.setText("chlor")
        // "chlor" narrows the whole sale to the one product.
        driver.waitForTexts("the match", "Chlorpyrifos 20% EC") { sale.binding.productList }

        sale.binding.productList.tap("Chlorpyrifos 20% EC")
        val details = driver.fragment<ProductDetailsFragment>(main)
        val options = details.binding.packagingOptionsContent.packagingOptions
        driver.waitFor("the packages") { options.childCount == 2 && options.getChildAt(0) is PackageOptionView }
        // the packages and the details come from two calls; a count changed before the details show is dropped
        driver.waitFor("the product's details") { details.binding.name.text == "Chlorpyrifos 20% EC" }
        // the cart loads beside the packages; a count changed before its bar shows is not compared with it
        driver.waitFor("the cart bar") { details.binding.addToCartButton.binding.itemsLabel.text.isNotEmpty() }
        (options.getChildAt(0) as PackageOptionView).counter.let { (it as View).findViewById<TextView>(R.id.counter).text = "2" }
        val addToCart = details.binding.addToCartButton.binding.addToCart
        driver.waitFor("the add button") { addToCart.isEnabled }
        addToCart.performClick()
        // Package 103, the first option, with the count 2 set above, and nothing else in the cart.
        driver.waitFor("the cart in the stand-in") { cart() == mapOf(103 to 2) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the confirmation's animation plays to its end, which shows "Got it"
    fun aProductIsRequested() {
        // Product 14 is set to be sold on request before the app opens, so its details load with
        // the request button.
        driver.backend.sellOnRequest(14)
        val main = driver.openMain()
        val details = openProduct(main, "Fertilizers", "NPK 19:19:19")
        val options = details.binding.packagingOptionsContent.packagingOptions
        driver.waitFor("the packages") { options.childCount == 2 && options.getChildAt(0) is PackageOptionView }
        // a product of class "C" is requested, not added to the cart
        driver.waitFor("the request button") { details.binding.sendRequest.isShown }
        assertFalse(details.binding.addToCartButton.isShown)
        (options.getChildAt(1) as PackageOptionView).counter.let { (it as View).findViewById<TextView>(R.id.counter).text = "2" }

        // The request goes out with the count 2 set on the second package.
        details.binding.sendRequest.performClick()
        val confirm = driver.fragment<RequestConfirmFragment>(main)
        driver.waitFor("the request in the stand-in") {
            // Polled until the backend reports the product as already requested.
            driver.get("businesses/107/products/14/order_request").getJSONObject("data").getBoolean("already_requested")
        }
        driver.waitFor("the thanks") { confirm.binding.gotItButton.isShown }

        // a confirmation screen recreated shows the request's result, and sends it no second time
        val recreated = driver.nextCreated<MainActivity>()
        main.recreate()
        driver.waitFor("the screen recreated") { recreated() != null }
        val again = driver.fragment<RequestConfirmFragment>(recreated()!!)
        driver.waitFor("the thanks again") { again.binding.gotItButton.isShown }
        // The recreated confirmation only shows the result, so the backend still holds one
        // request.
        assertEquals(1, driver.backend.productRequests().size)
    }
}
