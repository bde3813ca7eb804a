/*
 * Builds OrdersHistoryViewModel on ProfileRepositoryImpl and OrderRepositoryImpl over a
 * SignedInDealer kept in a temporary folder. It reads the view model's LiveData through await,
 * which runs the main looper in short steps. The tests cover order rows grouped under a date with
 * their total, the empty row under a status filter, the export built from the rows shown, and the
 * failure when no package is chosen. exported stores the dealer's profile before it asks for the
 * export, because the export is headed with that stored profile.
 */
package com.velvinor.partner.feature_order

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.data.repositories.OrderRepositoryImpl
import com.velvinor.partner.data.repositories.ProfileRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.OrderStatus
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.feature_order.model.OrderListExportData
import com.velvinor.partner.feature_order.model.OrdersAmountItem
import com.velvinor.partner.feature_order.model.OrdersDateItem
import com.velvinor.partner.feature_order.model.OrdersFilteredEmptyItem
import com.velvinor.partner.feature_order.model.OrdersLoadingItem
import com.velvinor.partner.feature_order.model.OrdersPackageItem
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The orders history as the app builds it, on the real repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrdersHistoryViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var viewModel: OrdersHistoryViewModel

    @Before
    fun setUp() {
        // The dealer's files live in the rule's folder, so each test starts from new data.
        dealer = SignedInDealer(folder.root)
        viewModel = with(dealer) {
            OrdersHistoryViewModel(
                ProfileRepositoryImpl(context, api, sessionManager, appSettings, database, database.profileDao(), database.financeDao()),
                OrderRepositoryImpl(context, api, database.orderDao(), database.cartDao(), appSettings),
                appSettings
            )
        }
    }

    /**
     * Closes the dealer; TemporaryFolder then deletes the root after the test.
     */
    @After
    fun tearDown() = dealer.close()

    @Test
    fun `orders are listed under their date with their total, and a filter without matches says so`() {
        // The list starts as the loading row, so any other first row means it has loaded.
        val rows = await(viewModel.orders) { it.firstOrNull() !is OrdersLoadingItem }
        assertTrue(rows.first() is OrdersDateItem)
        val packages = rows.filterIsInstance<OrdersPackageItem>().map { it.orderPackage }
        assertEquals(2, packages.size)
        // The single amount row equals subTotal plus tax summed over both packages, within 0.001
        // for double rounding.
        assertEquals(
            packages.sumOf { it.subTotal + it.tax },
            rows.filterIsInstance<OrdersAmountItem>().single().orderAmount,
            0.001
        )

        viewModel.changeOrderStatusFilter(OrderStatus.CANCELLED)
        // The empty row carries the chosen status, so its message can name it.
        val filtered = await(viewModel.orders) { it.firstOrNull() is OrdersFilteredEmptyItem }
        assertEquals(listOf(OrdersFilteredEmptyItem(OrderStatus.CANCELLED)), filtered)
        assertEquals(OrderStatus.CANCELLED, viewModel.currentOrderStatusFilter)
    }

    @Test
    fun `the export under a filter without matches holds no orders`() {
        await(viewModel.orders) { it.firstOrNull() is OrdersDateItem }
        viewModel.changeOrderStatusFilter(OrderStatus.CANCELLED)
        await(viewModel.orders) { it.firstOrNull() is OrdersFilteredEmptyItem }

        val data = exported().value
        // The export follows the active filter, so an empty filtered list exports no orders.
        assertEquals(emptyList<Any>(), (data as Success<OrderListExportData>).data.orderList)
    }

    @Test
    fun `an export is delivered once, and a later change of the orders delivers it no more`() {
        await(viewModel.orders) { it.firstOrNull() is OrdersDateItem }
        // exported has already waited for a Success on this LiveData.
        val export = exported()
        val data = export.value

        viewModel.changeOrderStatusFilter(OrderStatus.CANCELLED)
        await(viewModel.orders) { it.firstOrNull() is OrdersFilteredEmptyItem }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The same object after the filter change and another 100 ms of looper time shows the
        // export was not delivered again.
        assertSame(data, export.value)
    }

    @Test
    fun `cancelling without a chosen package fails for good`() {
        // With no package chosen, discardPackage reports a Failure at once, so the first value of
        // any kind is accepted.
        viewModel.discardPackage()
        val refused = await(viewModel.orderDetails) { true }
        assertEquals(FailureType.FATAL, (refused as Failure).failureType)
    }

    /** The orders export, headed with the dealer's stored profile, once it succeeds. */
    private fun exported(): MutableLiveData<Resource<OrderListExportData>> {
        dealer.io {
            // The user id is set before getProfile(true) runs, and the first Success is awaited,
            // so a stored profile exists before the export reads it.
            dealer.appSettings.setUserId(7)
            viewModel.profileRepository.getProfile(true).first { it is Success }
        }
        val export = MutableLiveData<Resource<OrderListExportData>>()
        viewModel.loadOrdersDataToExport(export)
        await(export) { it is Success }
        return export
    }

    private fun <T> await(data: LiveData<T>, accept: (T) -> Boolean): T {
        // Up to 300 rounds, each advancing the main looper's clock by 20 ms and sleeping 20 ms of
        // real time for background threads.
        repeat(300) {
            // Advances the main looper's clock too, for the view models' delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            data.value?.takeIf(accept)?.let { return it }
            Thread.sleep(20)
        }
        // Reports the last value, so a timeout shows what the LiveData held.
        throw AssertionError("no accepted value, last: ${data.value}")
    }
}
