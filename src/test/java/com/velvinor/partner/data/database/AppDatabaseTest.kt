/*
 * Opens the app's Room database through DatabaseModule.provideAppDatabase, with its preferences in
 * a temporary folder, and checks DAO behaviour: replacement by key, pruning, joined reads and
 * ordering. Each test runs inside io, which blocks the test thread on Dispatchers.IO until the
 * block returns. tearDown closes whichever instance the database field holds last. A test that
 * reopens the database must therefore reassign the field, as the version 32 test does.
 */
package com.velvinor.partner.data.database

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import com.velvinor.partner.data.api.model.ImageObject
import com.velvinor.partner.data.database.entity.CategoryEntity
import com.velvinor.partner.data.database.entity.CategoryPromotionEntity
import com.velvinor.partner.data.database.entity.DukaanProductCompanyEntity
import com.velvinor.partner.data.database.entity.DukaanProductVariantEntity
import com.velvinor.partner.data.database.entity.FarmerRequestEntity
import com.velvinor.partner.data.database.entity.FarmerRequestInsertData
import com.velvinor.partner.data.database.entity.FarmerRequestItemEntity
import com.velvinor.partner.data.database.entity.InventoryProductVariantEntity
import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.data.database.entity.PartnerDukanRetailerEntity
import com.velvinor.partner.data.database.entity.PaymentEntity
import com.velvinor.partner.data.database.entity.ProductPromotionEntity
import com.velvinor.partner.data.database.entity.ProductSearchQueryEntity
import com.velvinor.partner.data.database.entity.PromotedCategoryProductEntity
import com.velvinor.partner.data.database.entity.PromotionEntity
import com.velvinor.partner.data.database.entity.PromotionFeedbackEntity
import com.velvinor.partner.data.database.entity.PromotionInsertData
import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.data.database.entity.VirtualAccountEntity
import com.velvinor.partner.data.database.entity.VirtualAccountInsertData
import com.velvinor.partner.data.database.entity.VirtualAccountReceiverEntity
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.DukaanProductSubCategory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's Room database built by DatabaseModule.provideAppDatabase (opening it runs
 * createAllTables and the schema validation of AppRoomDatabase_Impl), used through its DAOs.
 * Work runs on Dispatchers.IO because Room refuses blocking DAO calls on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val settings = AppSettingsImpl(
            PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") }
        )
        database = DatabaseModule.provideAppDatabase(application, settings)
    }

    @After
    fun tearDown() {
        (database as RoomDatabase).close()
    }

    /**
     * runBlocking on Dispatchers.IO gives each test a suspend context and returns the block's
     * result. Suspend DAO calls and Flow.first can then be used directly in the test body.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun aVersion32FileGetsTheShopTablesBackOnOpen() = io {
        // A version 32 file is this schema without the shop tables (31→32 dropped them).
        val file = (database as RoomDatabase).openHelper.writableDatabase
        // Turns the open file into the version 32 layout: the three shop tables are dropped,
        // room_master_table gets the identity hash recorded for that schema, and the user version
        // is set to 32.
        listOf("shop_image", "shop", "shop_boarding_status").forEach { file.execSQL("DROP TABLE `$it`") }
        file.execSQL("UPDATE room_master_table SET identity_hash = ?", arrayOf("4b2478c0939ff7c8636376f8a690172b"))
        file.version = 32
        (database as RoomDatabase).close()

        val application = ApplicationProvider.getApplicationContext<Application>()
        // Reopening with a fresh settings file makes Room upgrade from version 32. The shop DAO
        // works only if the shop tables have been recreated.
        database = DatabaseModule.provideAppDatabase(application, AppSettingsImpl(PreferenceDataStoreFactory.create { File(folder.root, "s2.preferences_pb") }))
        database.shopDao().insertShopBoardingStatus(ShopBoardingStatusEntity(0, true, false, 1))
        // The boarding status read back must equal the inserted entity field for field.
        assertEquals(ShopBoardingStatusEntity(0, true, false, 1), database.shopDao().getShopBoardingStatus().first())
    }

    /**
     * Builds a category row in which only category id, parent id and name vary; every other field
     * is fixed.
     */
    private fun category(categoryId: Int, parentId: Int, name: String) =
        CategoryEntity(0, categoryId, parentId, null, name, "Root", 3, 0f, 1)

    @Test
    fun categoriesAreReplacedPerParentAndClearedWithTheTables() = io {
        val dao = database.categoryDao()
        // insertCategoryData replaces all rows under the given parent. After the third call parent
        // −1 holds only Implements, Seeds is gone, and parent 1's Paddy is untouched. Category 1
        // no longer exists, so getCategory(1) emits null.
        dao.insertCategoryData(-1, listOf(category(1, -1, "Seeds"), category(2, -1, "Tools")))
        dao.insertCategoryData(1, listOf(category(3, 1, "Paddy")))
        dao.insertCategoryData(-1, listOf(category(2, -1, "Implements")))

        assertEquals(listOf("Implements"), dao.getCategories(-1).first().map { it.name })
        assertEquals(listOf("Paddy"), dao.getCategories(1).first().map { it.name })
        assertEquals("Paddy", dao.getCategory(3).first().name)
        assertNull(dao.getCategory(1).first())

        // clearTables empties the category table too, so parent 1 returns an empty list.
        database.clearTables()
        assertTrue(dao.getCategories(1).first().isEmpty())
    }

    @Test
    fun inventoryVariantUpsertUpdatesTheStoredRowAndPruneDropsOldOnes() = io {
        val dao = database.dukaanInventoryDao()
        // The second upsert of v1 replaces every column of the stored row. A plain insert of the
        // same id then returns −1, the row id Room reports for an ignored conflicting insert.
        dao.upsertInventoryVariant(InventoryProductVariantEntity("v1", "p1", 10.0, true, null, 0))
        dao.upsertInventoryVariant(InventoryProductVariantEntity("v1", "p1", 12.5, false, "r1", 5))

        assertEquals(
            InventoryProductVariantEntity("v1", "p1", 12.5, false, "r1", 5),
            dao.getInventoryProductVariant("v1")
        )
        assertEquals(-1L, dao.insertInventoryVariant(InventoryProductVariantEntity("v1", "p9", 1.0, true, null, 9)))

        // After v2 is inserted with 100 and pruned with 50, reading with 50 returns only v2. v1,
        // stored with 5, is not among the results.
        dao.insertAndPruneInventoryVariants(listOf(InventoryProductVariantEntity("v2", "p2", 3.0, true, null, 100)), 50)
        assertEquals(listOf("v2"), dao.getInventoryProductVariants(50).map { it.variantId })
    }

    @Test
    fun dukaanVariantsAndCompaniesAreStoredByCategoryKeyAndPrunedPerLanguage() = io {
        val dao = database.dukaanInventoryDao()
        val variant = DukaanProductVariantEntity(
            "v1", "p1", "Urea", null, "en", DukaanProductCategory.Fertilizers, DukaanProductSubCategory.NPK,
            null, null, "Acme", "50 kg", 10
        )
        // Pruning is per language. A prune for hi at 20 leaves the en variant stored at 10, and
        // the prune for en at 20 removes it.
        dao.insertAndPruneProducts(listOf(variant), 0, "en")
        assertEquals(listOf(variant), dao.getProductVariants("p1"))

        dao.insertAndPruneProducts(emptyList(), 20, "hi")
        assertEquals(1, dao.getProductVariants("p1").size)
        dao.insertAndPruneProducts(emptyList(), 20, "en")
        assertTrue(dao.getProductVariants("p1").isEmpty())

        // getCompanies matches the category's stored text key, seeds. The equipment row with the
        // same company id is therefore not returned.
        val seeds = DukaanProductCompanyEntity("c1", "Acme", DukaanProductCategory.Seeds, null, 10)
        val tools = DukaanProductCompanyEntity("c1", "Acme", DukaanProductCategory.Equipment, null, 10)
        dao.insertAndPruneCompanies(listOf(seeds, tools), 0)
        assertEquals(listOf(seeds), dao.getCompanies("seeds", 0))
    }

    @Test
    fun farmerRequestsAreReadByStatusWithTheirItems() = io {
        val dao = database.farmerRequestDao()
        dao.insertRequests(
            FarmerRequestInsertData(
                listOf(FarmerRequestEntity("r1", 0, "z1", "2024-01-01"), FarmerRequestEntity("r2", 2, "z2", "2024-01-02")),
                listOf(
                    FarmerRequestItemEntity(0, "p1", "r1", false, "Urea", 2),
                    FarmerRequestItemEntity(0, "p2", "r1", false, "DAP", 1),
                    FarmerRequestItemEntity(0, "p3", "r2", true, "Seeds", 5)
                )
            )
        )

        // getRequests(0) returns only requests of status 0, each with its items joined by request
        // id in insert order. getRequestsCount counts that same status.
        val newRequests = dao.getRequests(0).first()
        assertEquals(listOf("r1"), newRequests.map { it.id })
        assertEquals(listOf("Urea", "DAP"), newRequests.single().items.map { it.productName })
        assertEquals(1, dao.getRequestsCount(0))

        // Once r1 is deleted, getRequests with no status argument returns r2, whose status is 2.
        dao.deleteRequest("r1")
        assertEquals(listOf("r2"), dao.getRequests().first().map { it.id })
    }

    @Test
    fun promotionViewsJoinTheirTablesAndFeedbackReactionIsStored() = io {
        val dao = database.promotionDao()
        fun promotion(id: Int) = PromotionEntity(id, "Title $id", "Sub", "img/$id", 0, "t0", "t1")
        dao.insertData(
            PromotionInsertData(
                listOf(promotion(1), promotion(2), promotion(3)),
                listOf(ProductPromotionEntity(1, "Buy now", 77, null)),
                listOf(CategoryPromotionEntity(2, "New seeds", 5, 4)),
                listOf(PromotionFeedbackEntity(3, "Useful?", null))
            )
        )

        // Each read joins a promotion with its own detail table. A promotion with no row there
        // emits null, as for category promotion 1.
        assertEquals(77, dao.getProductPromotion(1).first()!!.productId)
        assertEquals(5, dao.getCategoryPromotion(2).first()!!.categoryId)
        assertNull(dao.getCategoryPromotion(1).first())
        assertNull(dao.getPromotionFeedback(3).first()!!.isReactionPositive)

        // The feedback reaction starts null and is set to true by promotion id.
        dao.updateReactionToPromotionFeedback(3, true)
        assertEquals(true, dao.getPromotionFeedback(3).first()!!.isReactionPositive)

        // A later insertData replaces all promotion data. Only promotion 3 remains, and product
        // promotion 1 is gone along with it.
        dao.insertData(PromotionInsertData(listOf(promotion(3)), emptyList(), emptyList(), emptyList()))
        assertEquals(listOf(3), dao.getPromotions().first().map { it!!.id })
        assertNull(dao.getProductPromotion(1).first())
    }

    @Test
    fun productQueriesFilterTheirTables() = io {
        val dao = database.productDao()
        fun promoted(id: Int, categoryId: Int, count: Int) =
            PromotedCategoryProductEntity(id, categoryId, "Product $id", "Tech", "Acme", null, count)
        // Inserting product 1 again replaces its row, so the count 9 is kept. getPopularProducts
        // filters on category 5, so product 2 in category 6 is left out.
        dao.insertPromotedCategoryProducts(listOf(promoted(1, 5, 1), promoted(2, 6, 1)))
        dao.insertPromotedCategoryProducts(listOf(promoted(1, 5, 9)))
        assertEquals(listOf(promoted(1, 5, 9)), dao.getPopularProducts(5, 10).first())

        dao.insertProductSearchQuery(ProductSearchQueryEntity(query = "urea"))
        dao.insertProductSearchQuery(ProductSearchQueryEntity(query = "dap"))
        // The repeated query is stored once. The prefix ur matches only urea, and an empty filter
        // returns both queries.
        dao.insertProductSearchQuery(ProductSearchQueryEntity(query = "urea"))
        assertEquals(listOf("urea"), dao.getProductSearchQueries(10, "ur").first())
        assertEquals(listOf("dap", "urea"), dao.getProductSearchQueries(10, "").first())
    }

    @Test
    fun theRecentSearchesAreTheNewestStoredQueries() = io {
        val dao = database.productDao()
        listOf("urea", "dap", "zinc").forEach { dao.insertProductSearchQuery(ProductSearchQueryEntity(query = it)) }
        // With a limit of 2 the two newest queries, dap and zinc, come back, and the oldest, urea,
        // is dropped.
        assertEquals(listOf("dap", "zinc"), dao.getProductSearchQueries(2, "").first())
    }

    @Test
    fun paymentsAndTheVirtualAccountWithItsReceiversAreReadBack() = io {
        val dao = database.paymentDao()
        fun payment(id: Int, date: String) = PaymentEntity(id, null, date, 100.0, "UPI", "t$id", "a@upi", 2, "Bank")
        dao.insertPayments(listOf(payment(1, "2024-01-01"), payment(2, "2024-02-01")))
        // Payments come back newest date first, so 2 precedes 1.
        assertEquals(listOf(2, 1), dao.getPayments().first().map { it.paymentId })

        fun receiver(id: String, account: String) =
            VirtualAccountReceiverEntity(id, account, "Partner", null, "IFSC1", null, "123", null)
        val first = VirtualAccountEntity("a1", "Main", "va", "active", "", null, 0, "cust")
        // The virtual account is read together with its receivers, joined by account id.
        dao.insertVirtualAccountsData(VirtualAccountInsertData(first, listOf(receiver("r1", "a1"), receiver("r2", "a1"))))
        assertEquals(listOf("r1", "r2"), dao.getVirtualAccounts().first()!!.receiverEntities.map { it.receiverId })

        val second = first.copy(id = "a2")
        // Inserting a second account replaces the first along with its receivers, so only a2 with
        // r3 is read back.
        dao.insertVirtualAccountsData(VirtualAccountInsertData(second, listOf(receiver("r3", "a2"))))
        val stored = dao.getVirtualAccounts().first()!!
        assertEquals("a2", stored.virtualAccount.id)
        assertEquals(listOf("r3"), stored.receiverEntities.map { it.receiverId })
    }

    @Test
    fun legalDocumentsKeepOneVersionPerTypeAndRetailerImagesSurviveTheRoundTrip() = io {
        val legal = database.legalDao()
        // A newer version for the same type replaces the old one: the count stays 1 and version 2
        // is read back.
        legal.insertDocument(LegalInformationEntity("terms", 1, "2024-01-01", "<p>v1</p>"))
        legal.insertDocument(LegalInformationEntity("terms", 2, "2024-02-01", "<p>v2</p>"))
        assertEquals(2, legal.getDocument("terms").first()!!.version)
        assertEquals(1L, legal.getDocumentCount("terms"))

        val retailer = PartnerDukanRetailerEntity(
            "s1", "Owner", "Shop", "Street 1", null, "District", "Town", "State", "ST", "India", "560001", "en",
            listOf(ImageObject("i1", "shop_front", "https://img/1")), null, null, null, null, null, 12.9, 77.6
        )
        // The retailer's list of ImageObject values must survive storage and read back equal to
        // the inserted entity.
        database.shopDao().insertRetailerData(retailer)
        assertEquals(retailer, database.shopDao().getRetailerData().first())
    }
}
