/*
 * Builds HomeViewModel from real repositories that share one SignedInDealer's API, settings and
 * database, then checks the list of home sections it publishes. setUp creates the dealer in a
 * per-test temporary folder, starts an idle WorkManager on its context and stores user id 7, all
 * before any view model exists. The test polls homeItems while idling the main looper until a
 * caller-given condition holds, and then asserts on that list. tearDown closes the dealer.
 */
package com.velvinor.partner.home

import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvinor.partner.analytics.AdjustAnalytics
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.data.repositories.CartRepositoryImpl
import com.velvinor.partner.data.repositories.CatalogueRepositoryImpl
import com.velvinor.partner.data.repositories.DashboardRepositoryImpl
import com.velvinor.partner.data.repositories.FarmerRequestRepositoryImpl
import com.velvinor.partner.data.repositories.OrderRepositoryImpl
import com.velvinor.partner.data.repositories.PartnerDukanRepositoryImpl
import com.velvinor.partner.data.repositories.ProfileRepositoryImpl
import com.velvinor.partner.data.repositories.ProfileRepositoryImplTest
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.home.model.HomeContactItem
import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeLoadingItem
import com.velvinor.partner.home.model.HomePopularProductsItem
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

/** HomeViewModel as the app builds it, on the real repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    /**
     * The rule hands each test a new empty root folder, so files written by one test's dealer
     * never reach the next test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        // This runs in setUp so a WorkManager exists for dealer.context before homeViewModel()
        // builds repositories on that same context.
        ProfileRepositoryImplTest.startIdleWorkManager(dealer.context)
        // The id is stored before any repository is built, so they all read user 7 from their
        // first access to appSettings.
        dealer.io { dealer.appSettings.setUserId(7) }
    }

    @After
    fun tearDown() = dealer.close()

    /**
     * Each call builds a new view model and new repositories, but all of them share the dealer's
     * single api, appSettings and database, so they see each other's writes.
     */
    private fun homeViewModel() = with(dealer) {
        HomeViewModel(
            FarmerRequestRepositoryImpl(api, appSettings, database.farmerRequestDao()),
            DashboardRepositoryImpl(context, api, appSettings, database.dashboardDao(), database.productDao()),
            ProfileRepositoryImpl(context, api, sessionManager, appSettings, database, database.profileDao(), database.financeDao()),
            appSettings,
            CatalogueRepositoryImpl(database.productDao(), database.categoryDao(), database.packageDao(), api, appSettings),
            CartRepositoryImpl(database.cartDao(), api, appSettings, context),
            AnalyticsService(FirebaseAnalytics.getInstance(context), AdjustAnalytics(), MoEngageAnalytics(context)),
            PartnerDukanRepositoryImpl(context, api, appSettings, database.shopDao(), database.dukaanInventoryDao()),
            OrderRepositoryImpl(context, api, database.orderDao(), database.cartDao(), appSettings)
        )
    }

    /**
     * Runs up to 3000 rounds with a 20 ms sleep each, so it waits about a minute in all before
     * failing.
     */
    private fun HomeViewModel.itemsWhen(done: (List<HomeItem>) -> Boolean): List<HomeItem> {
        // The empty observer keeps homeItems active, because a LiveData built from other sources
        // only updates while something observes it.
        homeItems.observeForever { }
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            // A null value or a list that fails done keeps the loop going. The first list that
            // passes is returned at once.
            homeItems.value?.takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        // The failure message also carries the shop status and the profile, to show which input to
        // the list never arrived.
        throw AssertionError("home list never settled: ${homeItems.value} ${partnerDukanStatusLiveData.value} ${profile.value}")
    }

    @Test
    fun `the dashboard configuration becomes the home sections with their loaded contents`() {
        // Both conditions are required, so a list that shows only placeholder or still-loading
        // sections does not count as settled.
        val items = homeViewModel().itemsWhen { list ->
            list.any { it is HomeContactItem } && list.filterIsInstance<HomePopularProductsItem>().any { !it.isLoading }
        }

        // single() also fails when there is no popular-products section or more than one.
        assertEquals(4, items.filterIsInstance<HomePopularProductsItem>().single().products.size)
        // The contact section closes the list, and nothing is left loading.
        assertTrue(items.last() is HomeContactItem)
        assertTrue(items.none { it is HomeLoadingItem })
    }
}
