/*
 * Runs CatalogueContentViewModel and CatalogueViewModel on a CatalogueRepositoryImpl built from a
 * SignedInDealer's product, category and package DAOs, its api and its settings. Content view
 * models get their CatalogueArgument through a SavedStateHandle, and rows polls their product flow
 * until loading is over. The last test wraps the repository so that one search answers late, then
 * checks which suggestions are left on screen.
 */
package com.velvinor.partner.catalogue

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvinor.partner.analytics.AdjustAnalytics
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.catalogue.model.CatalogueBannerItem
import com.velvinor.partner.catalogue.model.CatalogueItem
import com.velvinor.partner.catalogue.model.CatalogueLoadingItem
import com.velvinor.partner.catalogue.model.CatalogueProductCategoryItemModel
import com.velvinor.partner.catalogue.model.CatalogueProductItemModel
import com.velvinor.partner.catalogue.model.CatalogueSearchEmptyItem
import com.velvinor.partner.catalogue.model.CatalogueTextSearchQueryHeaderItem
import com.velvinor.partner.data.repositories.CatalogueRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.domain.CatalogueRepository
import com.velvinor.partner.loyalty_discount_ui.CategoryDiscountItem
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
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

/** CatalogueContentViewModel on the real CatalogueRepositoryImpl against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CatalogueContentViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var catalogue: CatalogueRepositoryImpl
    private lateinit var analytics: AnalyticsService

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        // The repository reads from the dealer's database and api, so the dealer must exist first
        // and is closed only in tearDown.
        catalogue = with(dealer) {
            CatalogueRepositoryImpl(database.productDao(), database.categoryDao(), database.packageDao(), api, appSettings)
        }
        analytics = AnalyticsService(
            FirebaseAnalytics.getInstance(dealer.context), AdjustAnalytics(), MoEngageAnalytics(dealer.context)
        )
    }

    @After
    fun tearDown() = dealer.close()

    /**
     * Each call makes a new view model whose SavedStateHandle holds only the argument, under the
     * "catalogue_argument" key.
     */
    private fun open(argument: CatalogueArgument) = CatalogueContentViewModel(
        catalogue, SavedStateHandle(mapOf("catalogue_argument" to argument)), dealer.appSettings, analytics
    )

    /**
     * Runs up to 250 rounds, each running the main looper and then sleeping 20 ms. It returns the
     * first value with no CatalogueLoadingItem in it, an empty list included, and fails after the
     * last round.
     */
    private fun CatalogueContentViewModel.rows(): List<CatalogueItem> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            productsStateFlow.value.takeIf { rows -> rows.none { it == CatalogueLoadingItem } }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no catalogue rows")
    }

    @Test
    fun aCategoryListsItsSubcategoriesAndProductsUnderItsDiscountBanner() {
        val viewModel = open(Category(2, listOf("Crop Protection"), null, "Crop Protection", fromHome = false, fromLoyaltyWidget = false))
        val rows = viewModel.rows()

        val subcategories = rows.filterIsInstance<CatalogueProductCategoryItemModel>()
        assertEquals(listOf("Insecticides", "Fungicides"), subcategories.map { it.name })
        assertTrue(subcategories.all { it.parentPathNames == listOf("Crop Protection") })
        val products = rows.filterIsInstance<CatalogueProductItemModel>()
        // Compared as a set, so the order of the products is not checked.
        assertEquals(setOf("Chlorpyrifos 20% EC", "Mancozeb 75% WP"), products.map { it.name }.toSet())
        assertTrue(products.single { it.productId == 12 }.pricePerUnit.endsWith("/L"))

        // The first subcategory with a discount names the banner.
        val banner = viewModel.discountBannerStateFlow.value.single() as CatalogueBannerItem
        // A single banner with one discount item; 2% is the same rate the cart test applies as
        // this category's reward.
        assertEquals(2f, (banner.discountItems.single() as CategoryDiscountItem).discountPercent)
    }

    @Test
    fun aTextSearchHeadsItsResultsOrShowsTheEmptyRow() {
        val rows = open(TextSearchQuery("agrochem", fromHome = false, widgetName = "")).rows()
        val header = rows.first() as CatalogueTextSearchQueryHeaderItem
        assertEquals("agrochem", header.searchQuery)
        // The count in the header matches the one product row that follows it.
        assertEquals(1, header.searchResultCount)
        assertEquals(listOf(12), rows.drop(1).map { (it as CatalogueProductItemModel).productId })

        // With no match the header is left out too, and the empty row stands alone.
        assertEquals(listOf(CatalogueSearchEmptyItem), open(TextSearchQuery("urea", fromHome = false, widgetName = "")).rows())
    }

    @Test
    fun theSuggestionsOfALongerQueryStayWhenTheShorterOnesAnswerComesLater() {
        // the answer for "co" comes after the one for "chlor"
        val slowFirst = object : CatalogueRepository by catalogue {
            // Delegation leaves every other repository call to catalogue; only the search for "co"
            // waits 2000 ms before its flow starts.
            override fun searchProductsFromAPI(query: String) =
                catalogue.searchProductsFromAPI(query).onStart { if (query == "co") delay(2000) }
        }
        val viewModel = CatalogueViewModel(slowFirst, SavedStateHandle())
        var shown = emptyList<String>()
        // observeForever needs no lifecycle, and shown always holds the last list posted.
        viewModel.searchHistory.observeForever { suggestions -> shown = suggestions.map { it.text } }
        viewModel.onTextSearchInput("co")
        // 600 ms of main-looper time pass between the inputs, so the "co" input has been handled
        // before "chlor" arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        viewModel.onTextSearchInput("chlor")
        // 150 rounds advance the looper 7.5 s in all, well past the 2000 ms delay, so the late
        // answer for "co" has had its chance to replace the list.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(listOf("Chlorpyrifos 20% EC (Chlorpyrifos)"), shown)
    }
}
