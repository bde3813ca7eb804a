/*
 * Builds PromotionDetailsViewModel on real promotion and catalogue repositories over
 * SignedInDealer and reads the rows it publishes for a PromotionDetails passed in through
 * SavedStateHandle. Promotion 31 is among those stored by setUp and renders in full. Id 99 is not
 * stored, and it ends in one row whose kind depends on the promotion type.
 */
package com.velvinor.partner.promotion

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.velvinor.partner.data.repositories.CatalogueRepositoryImpl
import com.velvinor.partner.data.repositories.PromotionRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.PromotionNotification
import com.velvinor.partner.promotion.model.PromotionDetailsContentLoadingItem
import com.velvinor.partner.promotion.model.PromotionDetailsHeadItem
import com.velvinor.partner.promotion.model.PromotionDetailsItem
import com.velvinor.partner.promotion.model.PromotionDetailsProductItemModel
import com.velvinor.partner.promotion.model.PromotionErrorItem
import com.velvinor.partner.promotion.model.PromotionStartShoppingButtonItem
import com.velvinor.partner.promotion.model.PromotionUnavailableItem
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

/** PromotionDetailsViewModel as the app builds it, on the real repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionDetailsViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var promotions: PromotionRepositoryImpl
    private lateinit var catalogue: CatalogueRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) {
            // Both repositories share the dealer's API, app settings and database DAOs.
            promotions = PromotionRepositoryImpl(context, api, database.promotionDao(), appSettings)
            catalogue = CatalogueRepositoryImpl(database.productDao(), database.categoryDao(), database.packageDao(), api, appSettings)
        }
        // The promotions list stores the dealer's promotions, as the notifications screen does first.
        dealer.io { promotions.getPromotions().result() }
    }

    @After
    fun tearDown() = dealer.close()

    private fun itemsOf(details: PromotionDetails): List<PromotionDetailsItem> {
        // The ViewModel reads its argument from the saved state under the key promotion_details.
        val viewModel = PromotionDetailsViewModel(catalogue, promotions, SavedStateHandle(mapOf("promotion_details" to details)))
        // Up to 200 rounds of 20 ms, draining the main looper each time. The first row list that
        // is not just the loading row is returned; null, or the lone loading row, keeps the wait
        // going.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel._promotionItems.value?.takeIf { it != listOf(PromotionDetailsContentLoadingItem) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no promotion rows")
    }

    @Test
    fun `a product promotion shows its head, the promoted product and the start-shopping button`() {
        // Promotion 31 gives three rows: a head titled Kharif offer, product 12 tagged with promo
        // 31, then the start-shopping button.
        val items = itemsOf(PromotionDetails(31, PromotionNotification.Type.PRODUCT))

        assertEquals(3, items.size)
        assertEquals("Kharif offer", (items[0] as PromotionDetailsHeadItem).title)
        val product = items[1] as PromotionDetailsProductItemModel
        assertEquals(12, product.productId)
        assertEquals(31, product.promoId)
        assertEquals(PromotionStartShoppingButtonItem, items[2])
    }

    @Test
    fun `a promotion that is not stored shows the unavailable row for a product and the error row for a category`() {
        // Product type gives the unavailable row and category type the error row, each as the
        // single row.
        assertTrue(itemsOf(PromotionDetails(99, PromotionNotification.Type.PRODUCT)).single() is PromotionUnavailableItem)
        assertTrue(itemsOf(PromotionDetails(99, PromotionNotification.Type.CATEGORY)).single() is PromotionErrorItem)
    }
}
