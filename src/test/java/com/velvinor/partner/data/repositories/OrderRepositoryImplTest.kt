/*
 * Tests OrderRepositoryImpl with a CartRepositoryImpl over the same cartDao, both built from a
 * SignedInDealer fixture. An order is placed from a filled cart, found at the top of the order
 * list, opened in detail, and then has its only package discarded. The second test checks that an
 * unknown session and a stopped server are reported as FORBIDDEN and RETRY. Each test uses its own
 * temporary folder, closes the fixture in tearDown and runs its body through dealer.io.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.SignedInDealer.Companion.ADDRESS_ID
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.tomatoSeeds
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.OrderStatus
import com.velvinor.partner.domain.OrderStatusFilter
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

/** OrderRepositoryImpl as the app builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var carts: CartRepositoryImpl
    private lateinit var orders: OrderRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) {
            carts = CartRepositoryImpl(database.cartDao(), api, appSettings, context)
            orders = OrderRepositoryImpl(context, api, database.orderDao(), database.cartDao(), appSettings)
        }
    }

    @After
    fun tearDown() = dealer.close()

    @Test
    fun anOrderPlacedFromTheCartShowsInTheOrderList() = dealer.io {
        // Create, fetch, then load the summary: placeNewOrder is called only after these three
        // steps, in this order.
        carts.createCart(listOf(tomatoSeeds(2))).result()
        dealer.fetchCart()
        carts.getCartForOrderSummary().result()

        // The order is placed for the fixture's address, with 0f as the second argument.
        val placed = orders.placeNewOrder(ADDRESS_ID, 0f).result() as Success
        val listed = orders.getOrders(OrderStatusFilter(OrderStatus.EVERYTHING)).result() as Success

        // The newest first, before the seeded order.
        val order = listed.data.first()
        // The newly placed order must be first in the list, ahead of the order that was already
        // there.
        assertEquals(placed.data.orderId, order.orderId)
        assertEquals(2, order.quantity)
        // Placing the order empties the cart, so its count reads 0.
        assertEquals(0, (carts.getCartCount().result() as Success).data)
        // getOrderDetails returns nullable data, hence the !! on each use.
        val details = orders.getOrderDetails(order.orderId, true).result() as Success
        assertEquals("Hybrid Tomato Seeds", details.data!!.packages.single().productName)
        // A new order is under review, so its item can be cancelled; the order comes back with it discarded.
        val cancelled = orders.discardPackageOfOrder(order.orderId, details.data!!.packages.single()).result() as Success
        assertTrue(cancelled.data.packages.single().isDiscarded())
    }

    @Test
    fun theStoredOrdersAreReplacedByTheFailureOfTheirFetch() = dealer.io {
        // An unknown token gives FORBIDDEN; after the backend stops, a fetch with a different
        // filter gives RETRY.
        dealer.sessionManager.setAuthToken("jwt-unknown")
        assertEquals(FailureType.FORBIDDEN, (orders.getOrders(OrderStatusFilter(OrderStatus.EVERYTHING)).result() as Failure).failureType)

        dealer.backend.stop()
        assertEquals(FailureType.RETRY, (orders.getOrders(OrderStatusFilter(OrderStatus.PENDING)).result() as Failure).failureType)
    }
}
