/*
 * Tests DashboardRepositoryImpl built from a SignedInDealer fixture's context, API service,
 * settings, dashboard DAO and product DAO. The configuration call returns a list of typed widget
 * configs, and a widget's own settings drive the call that loads its products; here the
 * popular-products count is passed on as the request size. The second test checks that a stopped
 * server is reported as a retryable failure. Each test uses its own temporary folder, closes the
 * fixture in tearDown and runs through dealer.io.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.ContactUsConfig
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.FlashSaleBannerConfig
import com.velvinor.partner.domain.PelravexConfig
import com.velvinor.partner.domain.PopularProductsConfig
import com.velvinor.partner.domain.PromotedCategoryConfig
import com.velvinor.partner.domain.RecentlyBoughtConfig
import com.velvinor.partner.domain.RecommendedProductsConfig
import com.velvinor.partner.domain.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DashboardRepositoryImpl as the app builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var dashboard: DashboardRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) {
            dashboard = DashboardRepositoryImpl(context, api, appSettings, database.dashboardDao(), database.productDao())
        }
    }

    @After
    fun tearDown() = dealer.close()

    @Test
    fun theConfigurationListsTheWidgetsAndAWidgetLoadsItsProducts() = dealer.io {
        // The seven widget configs arrive in this order, and the indices 1 and 5 used below rely
        // on it.
        val widgets = (dashboard.getDashboardConfiguration().result() as Success).data
        assertEquals(
            listOf(FlashSaleBannerConfig::class, PopularProductsConfig::class, RecentlyBoughtConfig::class,
                RecommendedProductsConfig::class, PelravexConfig::class, PromotedCategoryConfig::class, ContactUsConfig::class),
            widgets.map { it::class }
        )
        assertEquals("Crop protection", (widgets[5] as PromotedCategoryConfig).categoryName)

        // The count comes from the popular-products widget itself, and with this configuration the
        // call returns 4 products.
        val popular = (dashboard.getPopularProducts((widgets[1] as PopularProductsConfig).count).result() as Success).data
        assertEquals(4, popular.size)
    }

    @Test
    fun anUnreachableServerLeavesTheRecentlyBoughtProductsRetryable() = dealer.io {
        // With the backend stopped, the recently bought products come back as a RETRY failure
        // rather than a Success.
        dealer.backend.stop()
        assertEquals(FailureType.RETRY, (dashboard.getRecentlyBoughtProducts(3).result() as Failure).failureType)
    }
}
