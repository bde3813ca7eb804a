/*
 * Tests PartnerDukanRepositoryImpl built from a SignedInDealer fixture's context, API service,
 * settings, shop DAO and dukaan inventory DAO, driven through the dukaan use cases. Variants of
 * two products are added to the inventory with rising prices. The local tables are then cleared,
 * so the grouped inventory has to come from the server, which returns it in pages. A direct
 * getInventory call checks what one page holds and its page info.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.usecase.AddInventoryProductVariantUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetInventoryProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetSingleDukaanProductVariantsUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PartnerDukanRepositoryImpl as the app builds it, through the dukaan use cases, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PartnerDukanRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var dukaan: PartnerDukanRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) {
            dukaan = PartnerDukanRepositoryImpl(context, api, appSettings, database.shopDao(), database.dukaanInventoryDao())
        }
    }

    @After
    fun tearDown() = dealer.close()

    @Test
    fun theInventoryIsReadPageByPageAndJoinedWithItsVariants() = dealer.io {
        val variants = GetSingleDukaanProductVariantsUseCase(dukaan)
        // Variants of dp-1 come before those of dp-2, and each is added at 100.0 plus its index,
        // so dv-1 gets 100.0, dv-2 gets 101.0 and dv-3 gets 102.0.
        val chosen = listOf("dp-1", "dp-2").flatMap { (variants(it) as Success).data }
        chosen.forEachIndexed { i, variant -> assertTrue(AddInventoryProductVariantUseCase(dukaan)(variant, 100.0 + i) is Success) }
        // on a device without the cached inventory it is paged in from the server
        dealer.database.clearTables()

        // The inventory is grouped by category: dv-1 and dv-2 under Pesticides, dv-3 under Seeds,
        // each with the price it was added at.
        val inventory = (GetInventoryProductVariantsUseCase(dukaan, variants)() as Success).data
        assertEquals(
            mapOf(DukaanProductCategory.Pesticides to listOf("dv-1" to 100.0, "dv-2" to 101.0), DukaanProductCategory.Seeds to listOf("dv-3" to 102.0)),
            inventory.mapValues { (_, items) -> items.map { it.variantId to it.price } }
        )
        // This page holds only dv-3, the last of the three variants, so next is null while
        // previous is 1 and current and last are both 2.
        val secondPage = (dukaan.getInventory(2, 2) as Success).data
        assertEquals(listOf("dv-3"), secondPage.data.map { it.variantId })
        assertEquals(listOf(1, 2, null, 2), with(secondPage.pageInfo) { listOf(previous, current, next, last) })
    }
}
