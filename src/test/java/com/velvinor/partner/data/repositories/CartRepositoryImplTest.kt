/*
 * Tests CartRepositoryImpl together with OrderRepositoryImpl.abandonCart, both built from one
 * SignedInDealer fixture that supplies the Room database, API service, settings and context. The
 * two repositories are given the same cartDao, so a cart that orders abandons is gone from what
 * carts reads. Each test creates a fixture over its own temporary folder and closes it in
 * tearDown. Every test body runs through dealer.io, and each repository call is turned by result()
 * into the Success or Failure it is checked against.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.tomatoSeeds
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CartRepositoryImpl (and OrderRepositoryImpl.abandonCart) as the app builds them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var carts: CartRepositoryImpl
    private lateinit var orders: OrderRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) {
            // Both repositories get cartDao from the same database, which is what lets the
            // abandonCart step be seen through carts.
            carts = CartRepositoryImpl(database.cartDao(), api, appSettings, context)
            orders = OrderRepositoryImpl(context, api, database.orderDao(), database.cartDao(), appSettings)
        }
    }

    @After
    fun tearDown() = dealer.close()

    @Test
    fun anAddedItemShowsInTheCartAndItsCountUntilTheCartIsAbandoned() = dealer.io {
        assertTrue(carts.createCart(listOf(tomatoSeeds(3))).result() is Success)
        // The cart is read from the database only after dealer.fetchCart, so that call has to stay
        // between creating the cart and reading it.
        dealer.fetchCart()

        val item = carts.getCartFromDB().first()!!.cartItems.single()
        assertEquals(101, item.packageId)
        assertEquals(3, item.initialQuantity)
        // The count is of cart lines, not units: one line of three packets of package 101 gives 1.
        assertEquals(1, (carts.getCartCount().result() as Success).data)
        val summary = carts.getCartForOrderSummary().result() as Success
        assertEquals(listOf(101), summary.data.availableItems.map { it.packageId })

        // After the cart is abandoned, the count reads 0 and getCartFromDB emits null rather than
        // an empty cart.
        assertTrue(orders.abandonCart().result() is Success)
        assertEquals(0, (carts.getCartCount().result() as Success).data)
        assertNull(carts.getCartFromDB().first())
    }

    @Test
    fun anUnknownSessionIsForbiddenAndAnUnreachableServerRetryable() = dealer.io {
        // A token the server does not know gives FORBIDDEN; once the backend is stopped, the
        // failed connection gives RETRY instead.
        dealer.sessionManager.setAuthToken("jwt-unknown")
        assertEquals(FailureType.FORBIDDEN, (carts.getCartCount().result() as Failure).failureType)

        dealer.backend.stop()
        assertEquals(FailureType.RETRY, (carts.createCart(listOf(tomatoSeeds(1))).result() as Failure).failureType)
    }
}
