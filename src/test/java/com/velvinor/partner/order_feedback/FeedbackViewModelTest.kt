/*
 * Drives FeedbackViewModel's cancellation survey on a real OrderRepositoryImpl over a
 * SignedInDealer, waiting on its items LiveData after each step. startBuildItemsListJob builds the
 * first list: one options item, ending in a disabled button. Choosing an option adds its
 * sub-options and enables the button, and choosing a sub-option adds a comment input. After
 * onOptionChanged, choosing the last option goes straight to the input with its own heading.
 * Before sendFeedback, orderId and itemId come from the repository's first order, and
 * feedbackResult must become a Success.
 */
package com.velvinor.partner.order_feedback

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.ocd.salesbee.R
import com.velvinor.partner.data.repositories.OrderRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderStatus
import com.velvinor.partner.domain.OrderStatusFilter
import com.velvinor.partner.domain.Success
import com.velvinor.partner.order_feedback.model.FeedbackButtonItem
import com.velvinor.partner.order_feedback.model.FeedbackInputViewItem
import com.velvinor.partner.order_feedback.model.FeedbackItem
import com.velvinor.partner.order_feedback.model.FeedbackOptionItem
import com.velvinor.partner.order_feedback.model.FeedbackSubOptionItem
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cancellation survey as CancelFeedbackFragment and SendFeedbackFragment drive it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {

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
    fun `a reason opens its sub-reasons, a sub-reason the comment, and the English reasons are sent`() {
        // Built with an empty SavedStateHandle, so nothing is restored into the survey.
        val viewModel = FeedbackViewModel(dealer.context, orders, SavedStateHandle())
        viewModel.startBuildItemsListJob()
        val first = await(viewModel.items) { it.isNotEmpty() }
        // single throws unless the list holds exactly one FeedbackOptionItem; it must carry 7
        // options.
        val options = (first.single { it is FeedbackOptionItem } as FeedbackOptionItem).options
        assertEquals(7, options.size)
        // Before any choice, the list ends with a disabled button.
        assertEquals(FeedbackButtonItem(false), first.last())

        val price = options[1]
        viewModel.onOptionSelected(price)
        val withSubs = await(viewModel.items) { items -> items.any { it is FeedbackSubOptionItem } }
        assertEquals(price.subOptions, (withSubs.single { it is FeedbackSubOptionItem } as FeedbackSubOptionItem).subOptions)
        assertEquals(FeedbackButtonItem(true), withSubs.last())
        // The chosen option is options[1], and its main reason is stored as the English text
        // checked here.
        assertEquals("Price is too high", viewModel.mainReason)

        viewModel.onSubOptionSelected(price.subOptions[0])
        await(viewModel.items) { items -> items.any { it is FeedbackInputViewItem } }
        viewModel.onFeedbackChanged("Cheaper in town")

        // The other reason goes straight to the comment, with its own heading.
        viewModel.onOptionChanged()
        viewModel.onOptionSelected(options.last())
        // The wait needs both the absence of sub-options and the presence of the input, so a stale
        // list from the first choice is not accepted.
        val other = await(viewModel.items) { items -> items.none { it is FeedbackSubOptionItem } && items.any { it is FeedbackInputViewItem } }
        assertEquals(R.string.ordered_feedback_other_reason_sub_reason_heading, (other.single { it is FeedbackInputViewItem } as FeedbackInputViewItem).title)

        // Uses the first order listed under the EVERYTHING filter, and the first of its packages
        // as the item.
        val order = (dealer.io { orders.getOrders(OrderStatusFilter(OrderStatus.EVERYTHING)).result() } as Success).data.first()
        viewModel.orderId = order.orderId
        viewModel.itemId = order.packages.first().id
        viewModel.sendFeedback()
        assertTrue(await(viewModel.feedbackResult) { it !is Loading } is Success)
    }

    /**
     * Up to 300 rounds, each advancing the main looper's clock by 20 ms and then sleeping 20 ms.
     * On timeout, the error reports the last value seen.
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
