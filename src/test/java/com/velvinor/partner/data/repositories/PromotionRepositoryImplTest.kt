/*
 * Checks PromotionRepositoryImpl built from the same context, API client, promotion DAO and
 * settings the app passes it, against the backend the signed-in dealer uses. Each test gets a
 * fresh SignedInDealer, so its database and settings file live in the rule's temporary folder and
 * are closed in tearDown.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.PromotionNotification
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PromotionRepositoryImpl as the app builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var promotions: PromotionRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) { promotions = PromotionRepositoryImpl(context, api, database.promotionDao(), appSettings) }
    }

    @After
    fun tearDown() = dealer.close()

    @Test
    fun theDealersPromotionsAreListedAndTheirDetailsReadBack() = dealer.io {
        // result() skips Loading, and the cast fails the test if the first later emission is a
        // Failure. Comparing id-to-type as a map ignores the order of the list.
        val list = (promotions.getPromotions().result() as Success).data
        assertEquals(
            mapOf(31 to PromotionNotification.Type.PRODUCT, 32 to PromotionNotification.Type.CATEGORY),
            list.associate { it.id to it.type }
        )

        // The detail lookups read a single promotion by id; a null first emission fails the test
        // at the !!.
        val product = promotions.getProductPromotion(31).first()!!
        assertEquals("Kharif offer", product.title)
        assertEquals(12, product.productId)
        assertEquals(1, promotions.getCategoryPromotion(32).first()!!.categoryId)
    }
}
