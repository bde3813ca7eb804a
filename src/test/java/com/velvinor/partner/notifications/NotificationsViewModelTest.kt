/*
 * Builds NotificationsViewModel on the real order, promotion and farmer-request repositories of a
 * SignedInDealer and checks the LiveData lists it publishes. The dealer is rooted in a
 * TemporaryFolder and closed after each test. Loading finishes off the test thread, so each helper
 * idles the main looper and sleeps 20 ms, up to 300 rounds, until an acceptable value appears, and
 * otherwise fails. The backend is seeded with price changes before loading when a test needs order
 * changes.
 */
package com.velvinor.partner.notifications

import android.os.Looper
import androidx.lifecycle.LiveData
import com.velvinor.partner.data.repositories.FarmerRequestRepositoryImpl
import com.velvinor.partner.data.repositories.OrderRepositoryImpl
import com.velvinor.partner.data.repositories.PromotionRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.notifications.model.NotificationEmptyItem
import com.velvinor.partner.notifications.model.NotificationItem
import com.velvinor.partner.notifications.model.NotificationLoadingItem
import com.velvinor.partner.notifications.model.NotificationOrderItem
import com.velvinor.partner.notifications.model.NotificationPromotionItem
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.ocd.salesbee.R

/** NotificationsViewModel on the real order, promotion and farmer-request repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {

    /**
     * Gives SignedInDealer a new root folder for every test; JUnit deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var orders: OrderRepositoryImpl
    private lateinit var viewModel: NotificationsViewModel

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) {
            orders = OrderRepositoryImpl(context, api, database.orderDao(), database.cartDao(), appSettings)
            viewModel = NotificationsViewModel(
                orders,
                PromotionRepositoryImpl(context, api, database.promotionDao(), appSettings),
                FarmerRequestRepositoryImpl(api, appSettings, database.farmerRequestDao()),
                appSettings
            )
        }
    }

    @After
    fun tearDown() = dealer.close()

    /** The list once every source has answered. */
    private fun <T : List<NotificationItem>?> loaded(live: LiveData<T>): List<NotificationItem> {
        // Any non-null list other than the single loading row counts as loaded, so an empty list
        // would also be returned.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return inside let leaves loaded itself, because repeat and let are inline.
            live.value?.takeIf { it != listOf(NotificationLoadingItem) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing loaded")
    }

    @Test
    fun `the orders tab shows its empty row when no order was changed`() {
        viewModel.loadOrderNotifications()

        // With no changed order, the list must be exactly one NotificationEmptyItem carrying the
        // orders tab's title and message.
        val empty = loaded(viewModel.orderNotifications).single() as NotificationEmptyItem
        assertEquals(R.string.notifications_empty_orders_title, empty.titleRes)
        assertEquals(R.string.notifications_empty_orders_message, empty.messageRes)
    }

    @Test
    fun `an answer cut short by a second one leaves its order change answerable`() {
        val orderId = dealer.backend.orders().single()["id"] as Int
        dealer.backend.changePrice(orderId, 12, 400.0)
        dealer.backend.changePrice(orderId, 14, 160.0)
        viewModel.loadOrderNotifications()
        // The wait lasts until both price changes are listed as order items.
        val changes = orderItems { it.size == 2 }

        // The first answer is not awaited; the second starts straight away, while the first is
        // still running.
        viewModel.respondToOrderModification(changes[0], true)
        val second = viewModel.respondToOrderModification(changes[1], true)
        var tries = 0
        // Polls for up to 300 rounds until the second answer's result is neither null nor Loading.
        while (second.value.let { it == null || it is Loading } && tries++ < 300) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The test expects that, after both answers, neither change holds a recorded response.
        assertEquals(listOf(null, null), orderItems { true }.map { it.currentUserRespond })
    }

    /**
     * Like loaded, but it keeps only the order items and returns the first list that accept
     * approves.
     */
    private fun orderItems(accept: (List<NotificationOrderItem>) -> Boolean): List<NotificationOrderItem> {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.orderNotifications.value?.filterIsInstance<NotificationOrderItem>()?.takeIf(accept)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no order changes listed")
    }

    @Test
    fun `the promotions tab lists the dealer promotions, and an opened one reads back`() {
        // loadAllNotifications also fills promotionNotifications, which is the list read here.
        viewModel.loadAllNotifications()

        // The cast throws if any item is not a promotion item, so a leftover loading or empty row
        // fails the test.
        val items = loaded(viewModel.promotionNotifications).map { (it as NotificationPromotionItem).notification }
        assertEquals(listOf(31, 32), items.map { it.id }.sorted())
        // Promotion 31 is read back from the repository on dealer.io, taking the first value its
        // flow emits.
        val opened = dealer.io { viewModel.promotionRepository.getProductPromotion(31).first()!! }
        assertEquals(12, opened.productId)
    }
}
