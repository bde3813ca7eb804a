/*
 * Implements the partner shop repository over a remote API service, the app settings and two local
 * stores for shops and inventory. The network-backed suspend methods switch to the IO dispatcher
 * and pass a request helper a list of accepted HTTP status codes, usually with an error logger,
 * and get back a Resource. All but the retailer data call first read the language setting. Several
 * Flow methods wrap their work in flow builders, so the request starts only when the flow is
 * collected. Inventory drafts are written locally with a syncedAt of 0, and cached reads of
 * inventory and companies are cut off by the age constants at the end.
 */
package com.velvinor.partner.data.repositories

import android.content.Context
import androidx.work.Data
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.DukaanProductCompanyResponse
import com.velvinor.partner.data.api.model.PartnerDukanShopStatus
import com.velvinor.partner.data.database.dao.DukaanInventoryDao
import com.velvinor.partner.data.database.dao.ShopDao
import com.velvinor.partner.data.database.entity.InventoryProductVariantEntity
import com.velvinor.partner.data.repositories.worker.SendProductAvailabilityConfirmationWorker
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.IsNewUser
import com.velvinor.partner.domain.IsReturningUser
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PageResult
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.UserType
import com.velvinor.partner.domain.businessId
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.DukaanProductCompany
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.domain.dukaan.InventoryProductVariantMinimal
import com.velvinor.partner.domain.dukaan.PartnerDukanImageRequest
import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import com.velvinor.partner.domain.dukaan.PartnerDukanRequest
import com.velvinor.partner.domain.dukaan.PartnerDukanRetailerData
import com.velvinor.partner.domain.dukaan.PartnerDukanStatusType
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Every field is a val and there is no mutable state of its own, so each call reads afresh from
 * the injected service, settings and DAOs.
 */
class PartnerDukanRepositoryImpl(
    internal val appContext: Context,
    internal val partnerAPIService: PartnerAPIService,
    internal val appSettings: AppSettings,
    internal val shopDao: ShopDao,
    internal val inventoryDao: DukaanInventoryDao
) : PartnerDukanRepository {

    /**
     * Suspends until the businessId flow emits, returns that first value and stops collecting.
     */
    internal suspend fun getBusinessId() = appSettings.businessId.first()

    /**
     * valueOf throws IllegalArgumentException when webShopStatus matches no constant name of
     * PartnerDukanStatusType, so an unknown status fails here instead of becoming IsReturningUser.
     */
    internal fun getUserType(status: PartnerDukanShopStatus): UserType {
        // Only the status type with ordinal 3 marks a new user.
        return when (PartnerDukanStatusType.valueOf(status.webShopStatus).ordinal) {
            3 -> IsNewUser
            else -> IsReturningUser
        }
    }

    override suspend fun getDukaanProductVariants(
        categories: List<DukaanProductCategory>,
        page: Int,
        pageSize: Int
    ): Resource<PageResult<List<DukaanProductVariant>>> {
        // One language value is read up front so the whole page request uses it.
        val language = appSettings.getLanguage("en").first()
        // Only HTTP 200 is accepted, and a new empty reference holder is created on every call, so
        // no response from an earlier page is reused.
        return withContext(Dispatchers.IO) {
            // Categories are sent by key, one page at a time.
            fetchDukaanProductVariantsPage(
                listOf(HttpURLConnection.HTTP_OK),
                VariantsApiFailureLogger,
                language,
                categories,
                page,
                pageSize,
                Ref.ObjectRef()
            )
        }
    }

    /**
     * This overload takes one product id instead of categories, returns a plain list without
     * paging and reports failures through VariantsSecondApiFailureLogger.
     */
    override suspend fun getDukaanProductVariants(
        productId: String
    ): Resource<List<DukaanProductVariant>> {
        val language = appSettings.getLanguage("en").first()
        return withContext(Dispatchers.IO) {
            // The variants of one product, served from the cache while it is fresh.
            fetchDukaanProductVariants(
                listOf(HttpURLConnection.HTTP_OK),
                VariantsSecondApiFailureLogger,
                productId,
                language
            )
        }
    }

    override fun getPartnerDukanRetailerData(): Flow<Resource<PartnerDukanRetailerData>> {
        // Every collection of this flow hits the network, then follows the stored retailer.
        return getPartnerDukanRetailerDataFlow()
    }

    override suspend fun getPartnerDukanRetailerDataSuspend(
        forceFetch: Boolean
    ): Resource<PartnerDukanRetailerData> {
        return withContext(Dispatchers.IO) {
            // This resolves to the three-argument helper, not to this method, because the argument
            // lists differ; forceFetch is passed straight through.
            getPartnerDukanRetailerDataSuspend(
                listOf(HttpURLConnection.HTTP_OK),
                InventoryVariantErrorLogger,
                forceFetch
            )
        }
    }

    override fun getPartnerDukanStatus(): Flow<Resource<UserType>> {
        return partnerDukanStatusFlow()
    }

    override fun createPartnerDukan(
        partnerDukanRequest: PartnerDukanRequest
    ): Flow<Resource<Int>> {
        // The helper's flow is cast to Resource<Int>; because of generic erasure the cast checks
        // nothing while the flow runs.
        @Suppress("UNCHECKED_CAST")
        return createPartnerDukanFlow(partnerDukanRequest) as Flow<Resource<Int>>
    }

    override fun addShopImage(
        partnerDukanRequest: PartnerDukanImageRequest
    ): Flow<Resource<Int>> {
        // The request object is built inside the flow builder, so each collection makes a new one
        // that emits into that collector.
        return flow { AddShopImageNetworkBoundRequest(this@PartnerDukanRepositoryImpl, partnerDukanRequest).collectInto(this) }
    }

    override fun updatePartnerDukanRetailerData(
        partnerDukanRequest: PartnerDukanRequest
    ): Flow<Resource<Int>> {
        // The collector itself is handed to the helper, which emits its Resource values into it.
        return flow { updatePartnerDukanRetailerDataFlow(this, partnerDukanRequest) }
    }

    override fun updateShopImage(
        partnerDukanRequest: PartnerDukanImageRequest,
        imageId: String
    ): Flow<Resource<Int>> {
        // The image id travels with the request so the helper can address the existing image.
        return flow { updateShopImageFlow(this, imageId, partnerDukanRequest) }
    }

    override suspend fun deleteInventoryVariant(
        inventoryVariant: InventoryProductVariantMinimal
    ): Resource<Unit> {
        val language = appSettings.getLanguage("en").first()
        return withContext(Dispatchers.IO) {
            // Only HTTP 204 No Content is listed as accepted, since a successful delete returns no
            // body.
            deleteInventoryVariantRequest(
                listOf(HttpURLConnection.HTTP_NO_CONTENT),
                InventoryVariantErrorLogger,
                inventoryVariant,
                language
            )
        }
    }

    /**
     * Removes only the local row by variantId and makes no network call.
     */
    override suspend fun deleteInventoryVariantDraft(inventoryVariant: InventoryProductVariantMinimal) {
        inventoryDao.deleteInventoryVariant(inventoryVariant.variantId)
    }

    override suspend fun addInventoryVariant(
        vendorVariant: DukaanProductVariant,
        price: Double,
        inStock: Boolean,
        shouldUpdateRelatedItems: Boolean
    ): Resource<Unit> {
        val language = appSettings.getLanguage("en").first()
        val res = withContext(Dispatchers.IO) {
            // Only HTTP 201 Created is accepted for this POST.
            AddInventoryVariantPostRequest(
                listOf(HttpURLConnection.HTTP_CREATED),
                InventoryVariantErrorLogger,
                this@PartnerDukanRepositoryImpl,
                language,
                vendorVariant,
                price,
                inStock,
                vendorVariant,
                price,
                inStock
            ).execute()
        }
        // The helper's payload is dropped: a Failure keeps its failureType, Loading stays Loading,
        // and any Success becomes Success(Unit).
        return when (res) {
            is Failure -> Failure(res.failureType)
            is Loading -> Loading()
            is Success -> Success(Unit)
        }
    }

    override suspend fun addInventoryVariantDraft(
        vendorVariant: DukaanProductVariant,
        price: Double,
        inStock: Boolean,
        shouldUpdateRelatedItems: Boolean
    ) {
        // Stored as a draft, with retailerProductVariantId null and syncedAt 0, which is what
        // getInventoryVariantDraft checks for.
        upsertInventorVariant(vendorVariant.variantId, vendorVariant.productId, price, inStock, null, 0)
    }

    override suspend fun updateInventoryVariant(
        inventoryVariant: InventoryProductVariantMinimal,
        price: Double,
        inStock: Boolean
    ): Resource<Unit> {
        val language = appSettings.getLanguage("en").first()
        // requireNotNull throws IllegalArgumentException with this message before any request is
        // made when the variant has no server-side id.
        val retailerProductVariantId = requireNotNull(inventoryVariant.retailerProductVariantId) {
            "Can not update inventory variant, without retailerProductVariantId."
        }
        return withContext(Dispatchers.IO) {
            patchInventoryVariantResource(
                listOf(HttpURLConnection.HTTP_OK),
                InventoryVariantErrorLogger,
                language,
                retailerProductVariantId,
                price,
                inStock,
                inventoryVariant
            )
        }
    }

    override suspend fun updateInventoryVariantDraft(
        inventoryVariant: InventoryProductVariantMinimal,
        price: Double,
        inStock: Boolean
    ) {
        // This resets retailerProductVariantId to null even if the variant carried one, because
        // the draft stays unsynced.
        upsertInventorVariant(inventoryVariant.variantId, inventoryVariant.productId, price, inStock, null, 0)
    }

    /**
     * Returns null both when no row exists and when the stored row has a nonzero syncedAt.
     */
    override suspend fun getInventoryVariantDraft(
        variantId: String
    ): InventoryProductVariantMinimal? {
        // A draft is a stored variant that was never synced.
        return inventoryDao.getInventoryProductVariant(variantId)
            ?.takeIf { it.syncedAt == 0L }
    }

    /**
     * Writes one entity for the variantId through the DAO's upsert; the default syncedAt stamps
     * the row with the current time, while the draft methods pass 0.
     */
    suspend fun upsertInventorVariant(
        variantId: String,
        productId: String,
        price: Double,
        isAvailable: Boolean,
        retailerProductVariantId: String?,
        syncedAt: Long = System.currentTimeMillis()
    ) {
        inventoryDao.upsertInventoryVariant(
            InventoryProductVariantEntity(
                variantId,
                productId,
                price,
                isAvailable,
                retailerProductVariantId,
                syncedAt
            )
        )
    }

    override fun confirmProductRequestAvailability(requestId: String, isStocked: Boolean) {
        // The input Data and the worker class go to scheduleWorkerOneTime, so this method returns
        // at once and reports no result to its caller.
        val data = Data.Builder()
            .putString("worker.requestId", requestId)
            .putBoolean("worker.isStocked", isStocked)
            .build()
        appContext.scheduleWorkerOneTime(SendProductAvailabilityConfirmationWorker::class.java, data)
    }

    override suspend fun getInventory(
        page: Int,
        pageSize: Int
    ): Resource<PageResult<List<InventoryProductVariantMinimal>>> {
        val language = appSettings.getLanguage("en").first()
        return withContext(Dispatchers.IO) {
            // The page's own response carries the Link header that the pagination is read from.
            val response = Ref.ObjectRef<Response<*>>()
            // The same holder fills both response slots, so what the helper stores through one is
            // visible through the other; unlike the other network calls, no error logger is
            // passed.
            fetchInventoryPage(language, page, pageSize, listOf(HttpURLConnection.HTTP_OK), response, response)
        }
    }

    override suspend fun getCachedRetailerInventory(): List<InventoryProductVariantMinimal> {
        // The DAO receives a cutoff of now minus five minutes; at now = 1,000,000 ms it receives
        // 700,000 ms.
        return inventoryDao.getInventoryProductVariants(
            System.currentTimeMillis() - INVENTORY_SYNC_AGE
        )
    }

    override suspend fun getCompanies(
        category: DukaanProductCategory,
        page: Int,
        pageSize: Int
    ): Resource<PageResult<List<DukaanProductCompany>>> {
        val language = appSettings.getLanguage("en").first()
        return withContext(Dispatchers.IO) {
            // The page's own response carries the Link header that the pagination is read from.
            val response = Ref.ObjectRef<Response<List<DukaanProductCompanyResponse>>?>()
            // As in getInventory, one holder fills both response slots so the helper can read the
            // stored response for pagination.
            requestCompanies(
                listOf(HttpURLConnection.HTTP_OK),
                CompaniesApiFailureLogger,
                language,
                category,
                page,
                pageSize,
                response,
                response,
                category
            )
        }
    }

    override suspend fun getCachedCompanies(
        category: DukaanProductCategory
    ): List<DukaanProductCompany> {
        // The category is matched by its key, and the cutoff is now minus seven days, that is
        // 604,800,000 ms earlier.
        return inventoryDao.getCompanies(category.key, System.currentTimeMillis() - COMPANY_SYNC_AGE)
    }

    companion object {
        /**
         * Two days in milliseconds, 172,800,000.
         */
        internal val PRODUCT_SYNC_AGE = TimeUnit.DAYS.toMillis(2)
        /**
         * Seven days in milliseconds, 604,800,000, used as the cutoff for cached companies.
         */
        internal val COMPANY_SYNC_AGE = TimeUnit.DAYS.toMillis(7)
        /**
         * Five minutes in milliseconds, 300,000, the shortest age here, so cached inventory is cut
         * off soonest.
         */
        internal val INVENTORY_SYNC_AGE = TimeUnit.MINUTES.toMillis(5)
    }
}
