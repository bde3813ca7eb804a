/*
 * Drives RatingFeedbackViewModel through the order-rating flow on a real OrderRepositoryImpl over
 * a SignedInDealer. The test waits for the pending-feedback offer, then sets orderId. It loads the
 * order details through RatingFeedbackViewModelOrderDetailsLoader into a names LiveData and
 * compares them with the shipped packages. Finally it sets the rating and text, sends them, and
 * asks the repository directly whether any order is still offered. The await helper advances the
 * main looper's clock in 20 ms steps so the view model's delays can elapse.
 */
package com.velvinor.partner.orderRating

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.data.repositories.OrderRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.OrderFeedbackVisibility
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.launch
import java.time.Duration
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

/** Rating a shipped order, as OrderRatingFragment and SendRatingFragment drive the view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RatingFeedbackViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var orders: OrderRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        orders = with(dealer) { OrderRepositoryImpl(context, api, database.orderDao(), database.cartDao(), appSettings) }
    }

    @After
    fun tearDown() = dealer.close()

    @Test
    fun `a shipped order is offered, its shipped products listed, and once rated it is offered no more`() {
        val viewModel = RatingFeedbackViewModel(orders, dealer.appSettings)
        // The pending feedback arrives as a Success whose orderId is text; it is converted to an
        // Int for the view model.
        val offered = await(viewModel._pendingOrderFeedback) { it is Success } as Success<OrderFeedbackVisibility>
        val orderId = offered.data.orderId!!.toInt()
        assertFalse(offered.data.isNextFeedbackVisible)

        viewModel.orderId = orderId
        val names = MutableLiveData<List<String>>()
        // The loader runs in the view model's own scope and posts the names it shows into names.
        viewModel.viewModelScope.launch { RatingFeedbackViewModelOrderDetailsLoader(viewModel, names).load() }
        val shown = await(names) { true }
        val details = (await(viewModel._orderDetails) { it is Success } as Success<OrderDetails?>).data!!
        // Only packages with shippedCount above 0 are expected. Each shown name is compared by its
        // part before " - ", in order.
        assertEquals(details.packages.filter { it.shippedCount > 0 }.map { it.productName }, shown.map { it.substringBefore(" - ") })
        assertTrue(shown.isNotEmpty())

        viewModel.rating = 5
        viewModel.ratingFeedback = "On time"
        val sent = MutableLiveData<Resource<Boolean?>>()
        viewModel.sendFeedback(sent)
        // Sending first posts Loading, so the wait skips it and the result must then be a Success.
        assertTrue(await(sent) { it !is Loading } is Success)

        // Once an order has been rated, the repository's visibility query offers no order id at
        // all.
        val next = dealer.io { orders.getOrderFeedbackVisibility().result() } as Success
        assertNull(next.data.orderId)
    }

    /**
     * Up to 300 rounds of a 20 ms clock advance plus a 20 ms sleep. On timeout, the error reports
     * the last value seen.
     */
    private fun <T> await(data: LiveData<T>, accept: (T) -> Boolean): T {
        repeat(300) {
            // Advances the main looper's clock too, for the view models' delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            data.value?.takeIf(accept)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no accepted value, last: ${data.value}")
    }
}
