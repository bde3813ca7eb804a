package com.velvinor.partner.notifications

import android.os.Looper
import androidx.lifecycle.LiveData
import com.velvinor.partner.data.repositories.FarmerRequestRepositoryImpl
import com.velvinor.partner.data.repositories.OrderRepositoryImpl
import com.velvinor.partner.data.repositories.PromotionRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.notifications.model.NotificationEmptyItem
import com.velvinor.partner.notifications.model.NotificationItem
import com.velvinor.partner.notifications.model.NotificationLoadingItem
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
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.takeIf { it != listOf(NotificationLoadingItem) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing loaded")
    }

    @Test
    fun `the orders tab shows its empty row when no order was changed`() {
        viewModel.loadOrderNotifications()

        val empty = loaded(viewModel.orderNotifications).single() as NotificationEmptyItem
        assertEquals(R.string.notifications_empty_orders_title, empty.titleRes)
        assertEquals(R.string.notifications_empty_orders_message, empty.messageRes)
    }

    @Test
    fun `the promotions tab lists the dealer promotions, and an opened one reads back`() {
        viewModel.loadAllNotifications()

        val items = loaded(viewModel.promotionNotifications).map { (it as NotificationPromotionItem).notification }
        assertEquals(listOf(31, 32), items.map { it.id }.sorted())
        val opened = dealer.io { viewModel.promotionRepository.getProductPromotion(31).first()!! }
        assertEquals(12, opened.productId)
    }
}
