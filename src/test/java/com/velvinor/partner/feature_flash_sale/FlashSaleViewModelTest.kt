package com.velvinor.partner.feature_flash_sale

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.velvinor.partner.data.repositories.DashboardRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.ProductDispatchLabel
import com.velvinor.partner.domain.Success
import com.velvinor.partner.feature_flash_sale.model.FlashSaleEmptyItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleLoadingItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleProductItemModel
import com.velvinor.partner.feature_flash_sale.model.FlashSaleSearchEmptyItem
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** FlashSaleViewModel on the real DashboardRepositoryImpl, whose sale products come from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FlashSaleViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var dashboard: DashboardRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        dashboard = with(dealer) {
            DashboardRepositoryImpl(context, api, appSettings, database.dashboardDao(), database.productDao())
        }
    }

    @After
    fun tearDown() = dealer.close()

    /** Lets the main looper run (the search waits 100 ms) until the rows are no longer the loading row. */
    private fun FlashSaleViewModel.rows(): List<FlashSaleItem> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            products.value?.takeIf { it != listOf(FlashSaleLoadingItem) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no flash sale rows")
    }

    @Test
    fun withoutSaleProductsTheEmptyRowShows() {
        val viewModel = FlashSaleViewModel(dashboard, SavedStateHandle())
        assertEquals(listOf(FlashSaleEmptyItem), viewModel.rows())
    }

    @Test
    fun saleProductsAreListedWithUnitPriceAndFilteredBySearch() {
        val fetched = dealer.io { dashboard.getFlashSaleBannerItem().result() }
        assertTrue("sale fetch gave ${(fetched as? Failure)?.failureType}", fetched is Success)
        val viewModel = FlashSaleViewModel(dashboard, SavedStateHandle())

        // Only the discounted product in stock is on sale: Chlorpyrifos 20% EC, priced per L (its packages are 500 ml and 1 L).
        val product = viewModel.rows().single() as FlashSaleProductItemModel
        assertEquals("Chlorpyrifos 20% EC", product.name)
        assertEquals("AgroChem Ltd", product.company)
        assertTrue(product.pricePerUnit!!.endsWith("/L"))

        // The company name matches too; a query that matches nothing shows the search-empty row.
        viewModel.onTextSearchInput("agrochem")
        assertEquals(listOf(product), viewModel.rows())
        viewModel.onTextSearchInput("mancozeb")
        assertEquals(listOf(FlashSaleSearchEmptyItem), viewModel.rows())
        // A blank query brings the whole sale back.
        viewModel.onTextSearchInput(" ")
        assertEquals(listOf(product), viewModel.rows())
    }

    @Test
    fun aRowWhosePriceChangedIsRedrawn() {
        val row = FlashSaleProductItemModel(1, "FLASH", "Urea", "AgroChem Ltd", null, "kg", "₹10.00/kg", ProductDispatchLabel.IMMEDIATELY, 0 to 0)
        assertFalse(row.isSameContent(row.copy(pricePerUnit = "₹12.00/kg")))
    }
}
