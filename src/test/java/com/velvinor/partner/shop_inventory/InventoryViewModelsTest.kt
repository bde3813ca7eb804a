/*
 * Drives the inventory editing, product list and availability check ViewModels end to end through
 * a PartnerDukanRepositoryImpl built from a SignedInDealer in a temporary folder. Each test first
 * stocks variants with stock(), which adds them through the add use case and reads the inventory
 * back with the local tables cleared. It then hands that map to a ViewModel and waits on the
 * ViewModel's LiveData or StateFlow while idling the Robolectric main looper. Last, it checks what
 * the server holds by reading the inventory again. The use cases are rebuilt on every property
 * read, so they always wrap the dukaan created in setUp.
 */
package com.velvinor.partner.shop_inventory

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.velvinor.partner.analytics.AdjustAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.data.repositories.PartnerDukanRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.domain.dukaan.StockUpdate
import com.velvinor.partner.domain.dukaan.usecase.AddInventoryProductVariantUseCase
import com.velvinor.partner.domain.dukaan.usecase.AddInventoryProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.ChangeInventoryProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.DeleteInventoryProductVariantUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetAllDukaanProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetDukaanProductCompaniesUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetInventoryProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetSingleDukaanProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.SendProductAvailabilityConfirmationUseCase
import com.velvinor.partner.domain.dukaan.usecase.UpdateInventoryProductVariantPriceUseCase
import com.velvinor.partner.domain.dukaan.usecase.UpdateInventoryProductVariantStockUseCase
import com.velvinor.partner.shop_inventory.model.EditInventoryCategoryHeadItem
import com.velvinor.partner.shop_inventory.model.EditInventoryProductItem
import com.velvinor.partner.shop_inventory.model.ProductListProductItem
import com.velvinor.partner.shop_inventory.model.VariantInInventory
import com.velvinor.partner.shop_inventory.model.VariantNotInInventory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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

/** The inventory screens' ViewModels on the real PartnerDukanRepositoryImpl, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InventoryViewModelsTest {

    /**
     * Gives each test a fresh directory for SignedInDealer to root its state in; JUnit deletes it
     * after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Assigned in setUp and closed in tearDown; it supplies the context, api, settings, database,
     * session manager and the io runner used by every test.
     */
    private lateinit var dealer: SignedInDealer
    private lateinit var dukaan: PartnerDukanRepositoryImpl
    private lateinit var analytics: AnalyticsService
    /**
     * These are getters rather than stored values. Each access builds a new use case over the
     * current dukaan, so they can be declared before setUp assigns the lateinit field without
     * reading it too early.
     */
    private val single get() = GetSingleDukaanProductVariantsUseCase(dukaan)
    private val inventory get() = GetInventoryProductVariantsUseCase(dukaan, single)
    private val add get() = AddInventoryProductVariantsUseCase(AddInventoryProductVariantUseCase(dukaan))
    /**
     * Bundles the price update, stock update and delete use cases into one, which both the edit
     * and availability-check ViewModels take to save their changes.
     */
    private val change
        get() = ChangeInventoryProductVariantsUseCase(
            UpdateInventoryProductVariantPriceUseCase(dukaan),
            UpdateInventoryProductVariantStockUseCase(dukaan),
            DeleteInventoryProductVariantUseCase(dukaan)
        )

    @Before
    fun setUp() {
        // A new dealer per test, rooted in this test's own temporary folder.
        dealer = SignedInDealer(folder.root)
        dukaan = with(dealer) {
            // The real repository is built from the dealer's api, settings and two DAOs, so the
            // ViewModels go through its calls rather than canned data.
            PartnerDukanRepositoryImpl(context, api, appSettings, database.shopDao(), database.dukaanInventoryDao())
        }
        // The analytics service is passed to each ViewModel under test.
        analytics = AnalyticsService(
            FirebaseAnalytics.getInstance(dealer.context), AdjustAnalytics(), MoEngageAnalytics(dealer.context)
        )
    }

    /**
     * Closes the dealer opened in setUp, even when the test failed.
     */
    @After
    fun tearDown() = dealer.close()

    /** Stocks the given variants of one product at the given prices, and reads the inventory back from the server. */
    private fun stock(productId: String, prices: Map<String, Double>): Map<DukaanProductCategory, List<InventoryProductVariant>> =
        dealer.io {
            // Keeps only the variants whose id is a key of prices. A price id with no matching
            // variant is skipped without notice, and a non-Success lookup fails on the cast.
            val variants = (single(productId) as Success).data.filter { it.variantId in prices }
            // Pairs each variant with its price; every per-variant result must be Success or the
            // test stops here.
            assertTrue(add(variants.associateWith { prices.getValue(it.variantId) }).values.all { it is Success })
            // The io block's result is the inventory as read after the adds.
            serverInventory()
        }

    /**
     * Empties the database tables before the inventory read, so rows stored locally by earlier
     * calls are not there to be returned; the tests use it to see what the server holds.
     */
    private suspend fun serverInventory(): Map<DukaanProductCategory, List<InventoryProductVariant>> {
        dealer.database.clearTables()
        return (inventory() as Success).data
    }

    /**
     * Polls up to 300 times, 20 ms apart (about 6 seconds plus the work). Before each read it
     * idles the main looper so that posted ViewModel work runs. It returns the first non-null
     * value that done accepts, and otherwise throws with the last value read.
     */
    private fun <T> waitFor(read: () -> T?, done: (T) -> Boolean = { true }): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return is non-local: it leaves waitFor from inside the lambda passed to repeat.
            read()?.takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    /**
     * An empty forever observer makes the LiveData active, which LiveData sources such as
     * transformations need before they produce a value. The finally removes it even when waitFor
     * throws.
     */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
        val observer = Observer<T> {}
        observeForever(observer)
        try {
            return waitFor({ value }, done)
        } finally {
            removeObserver(observer)
        }
    }

    /**
     * Returns the first value that is not Loading. Tests seed their flows with Loading, so this
     * means the ViewModel has written its outcome.
     */
    private fun <T> StateFlow<Resource<T>>.result(): Resource<T> = waitFor({ value }) { it !is Loading }

    @Test
    fun editingTracksPriceAndStockChangesAndSavesThemToTheServer() {
        // Map plus lets a later key overwrite an earlier one. That is harmless here because the
        // two products fall in different categories, as the single Seeds head left after the
        // removal below shows.
        val stocked = stock("dp-1", mapOf("dv-1" to 100.0)) + stock("dp-2", mapOf("dv-3" to 50.0))
        // The focus_variant_id saved-state entry makes dv-3 the only focused row, as checked
        // below.
        val viewModel = EditInventoryViewModel(change, analytics, SavedStateHandle(mapOf("focus_variant_id" to "dv-3")))
        viewModel.bindInventory(stocked)
        // More than one row means the list holds category heads as well as product rows, so the
        // bound inventory has been mapped.
        val rows = viewModel.editInventory.await { it.size > 1 }
        val products = rows.filterIsInstance<EditInventoryProductItem>().associateBy { it.product.variant.variantId }
        assertEquals(listOf("dv-3"), products.values.filter { it.isFocused }.map { it.product.variant.variantId })
        val chlorpyrifos = products.getValue("dv-1").product
        val tomato = products.getValue("dv-3").product

        // A price set back to the stored one is no change; another price is.
        viewModel.setPrice(chlorpyrifos, 100.0)
        // With a non-null read and the default done, this returns after one looper idle, letting
        // the setPrice work run before the check.
        waitFor({ Unit })
        assertFalse(viewModel.hasOpenChanges())
        // Setting 120 opens a change, and going back to 100 closes it again. Changes are compared
        // against the stored price, not counted.
        viewModel.setPrice(chlorpyrifos, 120.0)
        assertTrue(waitFor({ viewModel.hasOpenChanges() }) { it })
        viewModel.setPrice(chlorpyrifos, 100.0)
        assertFalse(waitFor({ viewModel.hasOpenChanges() }) { !it })

        // Out of stock, and the removed product takes its category head along.
        viewModel.setInStock(tomato, false)
        // This price change is on a product that is then removed, so only the removal should reach
        // the server.
        viewModel.setPrice(chlorpyrifos, 120.0)
        viewModel.remove(chlorpyrifos)
        // Waits until no product row for the removed variant remains.
        val edited = viewModel.editInventory.await { rows -> rows.none { it is EditInventoryProductItem && it.product == chlorpyrifos } }
        assertEquals(listOf(DukaanProductCategory.Seeds), edited.filterIsInstance<EditInventoryCategoryHeadItem>().map { it.category })

        // Seeded with Loading so that result() waits for the ViewModel's outcome.
        val saved = MutableStateFlow<Resource<Unit>>(Loading())
        viewModel.saveChanges(saved)
        assertTrue(saved.result() is Success)
        val onServer = dealer.io { serverInventory() }.values.flatten()
        // dv-1 was deleted, and dv-3 kept its 50.0 price but is now out of stock.
        assertEquals(listOf(Triple("dv-3", 50.0, false)), onServer.map { Triple(it.variantId, it.price, it.inStock) })
    }

    @Test
    fun aSaveRejectedForTheSessionKeepsTheChangesForAfterSignIn() {
        // Only one product is stocked, so the single() below finds exactly one product row.
        val stocked = stock("dp-2", mapOf("dv-3" to 50.0))
        val viewModel = EditInventoryViewModel(change, analytics, SavedStateHandle())
        viewModel.bindInventory(stocked)
        val tomato = viewModel.editInventory.await { it.size > 1 }.filterIsInstance<EditInventoryProductItem>().single().product
        viewModel.setPrice(tomato, 75.0)
        waitFor({ viewModel.hasOpenChanges() }) { it }

        // Replaces the session token inside the dealer's io context, so the next save is answered
        // as forbidden.
        dealer.io { dealer.sessionManager.setAuthToken("expired") }
        val saved = MutableStateFlow<Resource<Unit>>(Loading())
        viewModel.saveChanges(saved)
        // The save fails with FORBIDDEN, and the pending price change must still be open
        // afterwards.
        assertEquals(FailureType.FORBIDDEN, (saved.result() as Failure).failureType)
        assertTrue(viewModel.hasOpenChanges())
    }

    @Test
    fun theProductListHidesStockedVariantsAndAddsTheSelectedOnes() {
        val stocked = stock("dp-1", mapOf("dv-1" to 100.0))
        val viewModel = ProductListViewModel(
            GetAllDukaanProductVariantsUseCase(dukaan), single, add, GetDukaanProductCompaniesUseCase(dukaan),
            dealer.appSettings, analytics
        )
        // Set before loading so the list can leave out the already stocked dv-1.
        viewModel.currentUserInventory = stocked
        viewModel.loadProducts(DukaanProductCategory.Pesticides)
        val listed = (viewModel.productListStateFlow.result() as Success).data.filterIsInstance<ProductListProductItem>()
        // Only dv-2 of dp-1 is listed, because dv-1 is already stocked.
        assertEquals(listOf("dp-1" to listOf("dv-2")), listed.map { item -> item.productId to item.variants.map { it.variantId } })
        // Exactly one brand is offered, mapped to false.
        assertEquals(mapOf("AgroChem Ltd" to false), viewModel.brands.await().second)
        assertTrue(viewModel.hasSelectableBrands())

        // Picking a variant with its price marks it on the product; unpicking clears it again.
        val variant = listed.single().variants.single()
        // Selecting a variant with a price of 80.0 counts its product once in selectedProducts.
        viewModel.addSelectedVariants(listOf(variant to 80.0), "dp-1")
        assertEquals(1, viewModel.selectedProducts.await { it == 1 })
        // The list item is updated separately from the count, so this waits until its
        // selectedVariants map is filled.
        val picked = waitFor({ viewModel.productListStateFlow.value as? Success }) {
            (it.data.single() as ProductListProductItem).selectedVariants.isNotEmpty()
        }
        assertEquals(mapOf("dv-2" to 80.0), (picked.data.single() as ProductListProductItem).selectedVariants)
        // Unselecting clears both the count and the item's selection.
        dealer.io { viewModel.removeSelectedVariants(listOf(variant), "dp-1") }
        assertEquals(0, viewModel.selectedProducts.await { it == 0 })

        // Reselects before saving, since the removal above emptied the selection.
        viewModel.addSelectedVariants(listOf(variant to 80.0), "dp-1")
        viewModel.selectedProducts.await { it == 1 }
        // addSelectedProductsToInventory returns a LiveData, which is awaited until it is past
        // Loading.
        assertTrue(viewModel.addSelectedProductsToInventory().await { it !is Loading } is Success)
        val onServer = dealer.io { serverInventory() }.values.flatten()
        // Both the earlier dv-1 at 100.0 and the added dv-2 at 80.0 are on the server, so adding
        // extends the inventory rather than replacing it.
        assertEquals(setOf("dv-1" to 100.0, "dv-2" to 80.0), onServer.map { it.variantId to it.price }.toSet())
    }

    @Test
    fun theAvailabilityCheckSplitsTheRequestedProductByInventoryAndSavesBoth() {
        stock("dp-1", mapOf("dv-1" to 100.0))
        // The product and request to check come from the product_id and request_id saved-state
        // entries.
        val viewModel = ProductAvailabilityCheckViewModel(
            single, add, change, inventory, SendProductAvailabilityConfirmationUseCase(dukaan), analytics,
            SavedStateHandle(mapOf("product_id" to "dp-1", "request_id" to "fr-1"))
        )
        val product = viewModel.productOrder.await { it !is Loading } as Success
        assertEquals("Chlorpyrifos 20% EC", product.data.name)

        viewModel.loadVariantSelection()
        // The selection lists the stocked dv-1 first as VariantInInventory, then dv-2 as
        // VariantNotInInventory.
        val variants = (viewModel.selectVariants.await { it !is Loading } as Success).data
        val inInventory = variants[0] as VariantInInventory
        val notInInventory = variants[1] as VariantNotInInventory
        assertEquals(listOf("dv-1", "dv-2"), listOf(inInventory.inventoryVariant.variantId, notInInventory.variant.variantId))

        // Queues dv-1 as out of stock and dv-2 as a new addition at 90.0; startInventoryUpdate
        // sends both.
        viewModel.inventoryUpdates += StockUpdate(inInventory.inventoryVariant, false)
        viewModel.addedProducts[notInInventory.variant] = 90.0
        viewModel.startInventoryUpdate()
        assertTrue(viewModel.inventoryState.await { it !is Loading } is Success)
        val onServer = dealer.io { serverInventory() }.values.flatten()
        // dv-1 keeps its 100.0 price but is out of stock, and dv-2 is added at 90.0 and in stock.
        assertEquals(
            setOf(Triple("dv-1", 100.0, false), Triple("dv-2", 90.0, true)),
            onServer.map { Triple(it.variantId, it.price, it.inStock) }.toSet()
        )
    }
}
