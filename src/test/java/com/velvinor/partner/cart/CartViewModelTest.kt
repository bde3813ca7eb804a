/*
 * Runs CartViewModel on a CartRepositoryImpl built from a SignedInDealer's database, api, settings
 * and context, with a fresh TemporaryFolder root for each test so no cart carries over. Each test
 * that needs a cart creates it through the repository and calls dealer.fetchCart. It then reads
 * the first row list the view model posts after loadCartFromDB and checks the rows' order, the
 * price breakdown, the summary in cartData and whether checkout is allowed.
 */
package com.velvinor.partner.cart

import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvinor.partner.analytics.AdjustAnalytics
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.cart.model.CartContactItem
import com.velvinor.partner.cart.model.CartEmptyItem
import com.velvinor.partner.cart.model.CartItem
import com.velvinor.partner.cart.model.CartPriceDetailsItem
import com.velvinor.partner.cart.model.CartProductItem
import com.velvinor.partner.cart.model.CartProgressItem
import com.velvinor.partner.cart_ui.AddToCartView
import com.velvinor.partner.data.repositories.CartRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.tomatoSeeds
import com.velvinor.partner.data.database.entity.ProductPackageEntity
import com.velvinor.partner.domain.CartProductPackage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** CartViewModel as the app builds it, on the real CartRepositoryImpl against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {

    /**
     * A new folder for each test; the rule creates it before setUp and deletes it after tearDown.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var carts: CartRepositoryImpl
    private lateinit var viewModel: CartViewModel

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        // The repository is built on the dealer's own database, api and settings, so dealer must
        // be set first and is closed only in tearDown.
        carts = with(dealer) { CartRepositoryImpl(database.cartDao(), api, appSettings, context) }
        val analytics = AnalyticsService(
            FirebaseAnalytics.getInstance(dealer.context), AdjustAnalytics(), MoEngageAnalytics(dealer.context)
        )
        viewModel = CartViewModel(carts, dealer.appSettings, analytics)
    }

    @After
    fun tearDown() = dealer.close()

    // Chlorpyrifos 20% EC, 500 ml: 380 with 18% GST, 5% product discount
    private fun chlorpyrifos(count: Int) = cartPackage(ProductPackageEntity(103, 12, 1, 500, 100f, "ml", "L", 380f, 150, "500 ml", 5f, 760f, 0.5f), count)

    // Mancozeb 75% WP, 1 kg: none in stock
    private fun mancozeb(count: Int) = cartPackage(ProductPackageEntity(106, 13, 1, 1, 100f, "kg", "kg", 490f, 0, "1 kg", 0f, 490f, 1f), count)

    /**
     * These are packages not yet in a server cart: no cartItemId, selected, unchanged and marked
     * available. In the second test the loaded mancozeb row reports unavailable, so this flag is
     * not what the loaded rows carry.
     */
    private fun cartPackage(pack: ProductPackageEntity, count: Int): CartProductPackage = object : CartProductPackage {
        override val productPackage = pack
        override val isQuantityChanged = false
        override val cartItemId: Int? = null
        override val isAvailable = true
        override var isSelected = true
        override var count = count
    }

    /**
     * Polls up to 200 times. Each round runs the main looper's queued tasks, so values posted from
     * background work reach cartItems, then sleeps 20 ms, about 4 s of sleep in all. The first
     * non-null list ends the wait; if none comes, the test fails.
     */
    private fun loadedItems(): List<CartItem> {
        viewModel.loadCartFromDB()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.cartItems.value?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no cart rows")
    }

    @Test
    fun `the cart lists progress, products, price details and contact with the cart's totals`() {
        // The cart is created and fetched before loadCartFromDB is called, so the load starts from
        // a cart that already holds both products.
        dealer.io { carts.createCart(listOf(tomatoSeeds(3), chlorpyrifos(2))).result() }
        dealer.fetchCart()

        val items = loadedItems()

        assertEquals(CartProgressItem, items[0])
        assertEquals(listOf(11, 12), items.filterIsInstance<CartProductItem>().map { it.cartProduct.id })
        assertTrue(items[3] is CartPriceDetailsItem)
        assertTrue(items[4] is CartContactItem)
        // Seeds: 3 × 120 + 5% GST = 360 + 18. Chlorpyrifos: 2 × 380 = 760 before GST, less 5% (38),
        // GST 129.96 on the 722 left, and its category's 2% reward on those 722 (14.44).
        val details = items[3] as CartPriceDetailsItem
        // Two products but five packages: 3 seeds plus 2 chlorpyrifos.
        assertEquals(2, details.numberOfProducts)
        assertEquals(5, details.numberOfPackages)
        assertEquals(1120.0, details.subtotalPrice, 0.01)
        assertEquals(38.0, details.discount, 0.01)
        assertEquals(147.96, details.taxesPrice, 0.01)
        assertEquals(14.44, details.successReward, 0.01)
        // 1120 − 38 + 147.96 − 14.44 = 1215.52: the discount and the reward come off and GST goes
        // on.
        assertEquals(1215.52, details.totalPrice, 0.01)
        val summary = viewModel.cartData.value!!
        assertEquals(5, summary.itemsCount)
        assertEquals(1215.52, summary.cartPrice, 0.01)
        // Both reductions together: 38 + 14.44 = 52.44.
        assertEquals(52.44, summary.totalDiscount, 0.01)
        assertEquals(AddToCartView.CartButtonState.ITEM_CHECKOUT, summary.cartState)
        assertTrue(viewModel.canProcessCart)
    }

    @Test
    fun `an item short of stock blocks checkout`() {
        dealer.io { carts.createCart(listOf(tomatoSeeds(1), mancozeb(1))).result() }
        dealer.fetchCart()

        val products = loadedItems().filterIsInstance<CartProductItem>()

        // The mancozeb package went in marked available; the false here comes from the cart read
        // back, as that package has no stock.
        assertEquals(listOf(true, false), products.map { it.cartProduct.productPackages.single().isAvailable })
        assertFalse(viewModel.canProcessCart)
    }

    @Test
    fun `an empty cart shows only the empty row and no totals`() {
        // No cart was created, so the only row is the empty one, cartData stays null and nothing
        // blocks checkout.
        assertEquals(listOf(CartEmptyItem), loadedItems())
        assertNull(viewModel.cartData.value)
        assertTrue(viewModel.canProcessCart)
    }
}
