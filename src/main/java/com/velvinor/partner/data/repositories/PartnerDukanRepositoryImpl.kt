package com.velvinor.partner.data.repositories

import android.content.Context
import androidx.work.Data
import com.velvinor.partner.data.api.PartnerAPIService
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
import kotlinx.coroutines.withContext

class PartnerDukanRepositoryImpl(
    private val appContext: Context,
    private val partnerAPIService: PartnerAPIService,
    private val appSettings: AppSettings,
    private val shopDao: ShopDao,
    private val inventoryDao: DukaanInventoryDao
) : PartnerDukanRepository {

    private suspend fun getBusinessId() = appSettings.getBusinessId().first()

    /**
     * Ordinal 3 is matched by position, so reordering or inserting constants in
     * PartnerDukanStatusType changes which status counts as new. valueOf throws
     * IllegalArgumentException when webShopStatus names no constant.
     */
    private fun getUserType(status: PartnerDukanShopStatus): UserType {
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
        // The language is read once, before switching to the IO dispatcher, and is sent with the
        // request.
        val language = appSettings.getLanguage("en").first()
        return withContext(Dispatchers.IO) {
            // Categories are sent by key, and only the default field set is requested for each
            // page.
            partnerAPIService.getDukaanProductVariants(
                expectedCodes = listOf(HttpURLConnection.HTTP_OK),
                append = null,
                page = page,
                pageSize = pageSize,
                cropIds = null,
                shopId = null,
                categories = categories.map { it.key },
                language = language,
                requestAllFields = false
            )
        }
    }

    override suspend fun getDukaanProductVariants(
        categoryId: String
    ): Resource<List<DukaanProductVariant>> {
        val language = appSettings.getLanguage("en").first()
        return withContext(Dispatchers.IO) {
            // The category id goes through append, with no paging and every field requested,
            // unlike the paged overload that filters by category keys.
            partnerAPIService.getDukaanProductVariants(
                expectedCodes = listOf(HttpURLConnection.HTTP_OK),
                append = categoryId,
                page = null,
                pageSize = null,
                cropIds = null,
                shopId = null,
                categories = null,
                language = language,
                requestAllFields = true
            )
        }
    }

    override fun getPartnerDukanRetailerData(): Flow<Resource<PartnerDukanRetailerData>> {
        // shouldFetch is always true, so every collection of this flow hits the network.
        return networkBoundResource(
            shouldFetch = { true },
            setupCall = { partnerAPIService.getRetailerProfile() }
        )
    }

    override suspend fun getPartnerDukanRetailerDataSuspend(
        requestAllFields: Boolean
    ): Resource<PartnerDukanRetailerData> {
        return withContext(Dispatchers.IO) {
            partnerAPIService.getRetailerProfileSuspend(
                expectedCodes = listOf(HttpURLConnection.HTTP_OK),
                requestAllFields = requestAllFields
            )
        }
    }

    override fun getPartnerDukanStatus(): Flow<Resource<UserType>> {
        return networkBoundRequest(
            setupCall = { partnerAPIService.getPartnerDukanShopStatus(getBusinessId()) },
            processResponse = { status -> getUserType(status) }
        )
    }

    override fun createPartnerDukan(
        partnerDukanRequest: PartnerDukanRequest
    ): Flow<Resource<Int>> {
        return networkBoundRequest(
            setupCall = { partnerAPIService.registration(partnerDukanRequest) }
        )
    }

    override fun addShopImage(
        partnerDukanRequest: PartnerDukanImageRequest
    ): Flow<Resource<Int>> {
        return networkBoundRequest(
            setupCall = { partnerAPIService.addShopImage(partnerDukanRequest) }
        )
    }

    override fun updatePartnerDukanRetailerData(
        partnerDukanRequest: PartnerDukanRequest
    ): Flow<Resource<Int>> {
        return networkBoundRequest(
            setupCall = { partnerAPIService.updateRetailerProfile(partnerDukanRequest) }
        )
    }

    override fun updateShopImage(
        partnerDukanRequest: PartnerDukanImageRequest,
        imageId: String
    ): Flow<Resource<Int>> {
        return networkBoundRequest(
            setupCall = { partnerAPIService.updateShopImage(imageId, partnerDukanRequest) }
        )
    }

    override suspend fun deleteInventoryVariant(
        minimal: InventoryProductVariantMinimal
    ): Resource<Unit> {
        val language = appSettings.getLanguage("en").first()
        return withContext(Dispatchers.IO) {
            // Only 204 No Content is accepted as success for the delete.
            partnerAPIService.deleteInventoryProductVariant(
                expectedCodes = listOf(HttpURLConnection.HTTP_NO_CONTENT),
                variantId = minimal.variantId,
                language = language
            )
        }
    }

    /**
     * Removes only the local row; the server inventory is untouched.
     */
    override suspend fun deleteInventoryVariantDraft(minimal: InventoryProductVariantMinimal) {
        inventoryDao.deleteInventoryVariant(minimal.variantId)
    }

    override suspend fun addInventoryVariant(
        variant: DukaanProductVariant,
        price: Double,
        isAvailable: Boolean
    ): Resource<Unit> {
        val language = appSettings.getLanguage("en").first()
        val res = withContext(Dispatchers.IO) {
            // Only 201 Created is accepted as success for this call.
            partnerAPIService.addInventoryProductVariant(
                expectedCodes = listOf(HttpURLConnection.HTTP_CREATED),
                variantId = variant.variantId,
                price = price,
                isAvailable = isAvailable,
                language = language
            )
        }
        // The created response body is dropped; callers only learn whether the add succeeded or
        // failed.
        return when (res) {
            is Failure -> Failure(res.failureType)
            is Loading -> Loading()
            is Success -> Success(Unit)
        }
    }

    override suspend fun addInventoryVariantDraft(
        variant: DukaanProductVariant,
        price: Double,
        isAvailable: Boolean
    ) {
        // A draft has no retailerProductVariantId yet, and syncedAt 0 marks it as unsynced.
        upsertInventorVariant(variant.variantId, variant.productId, price, isAvailable, null, 0)
    }

    override suspend fun updateInventoryVariant(
        minimal: InventoryProductVariantMinimal,
        price: Double,
        isAvailable: Boolean
    ): Resource<Unit> {
        val language = appSettings.getLanguage("en").first()
        // A variant without a server-side id throws IllegalArgumentException here, before any
        // network call is made.
        val retailerProductVariantId = requireNotNull(minimal.retailerProductVariantId) {
            "Can not update inventory variant, without retailerProductVariantId."
        }
        return withContext(Dispatchers.IO) {
            partnerAPIService.updateInventoryProductVariant(
                expectedCodes = listOf(HttpURLConnection.HTTP_OK),
                id = retailerProductVariantId,
                price = price,
                isAvailable = isAvailable,
                language = language
            )
        }
    }

    override suspend fun updateInventoryVariantDraft(
        minimal: InventoryProductVariantMinimal,
        price: Double,
        isAvailable: Boolean
    ) {
        // This resets retailerProductVariantId to null even if the minimal carried one, because
        // the draft stays unsynced.
        upsertInventorVariant(minimal.variantId, minimal.productId, price, isAvailable, null, 0)
    }

    /**
     * Draft writes always store syncedAt = 0, while upsertInventorVariant otherwise defaults to
     * the current time, so zero is what separates a draft from a synced row.
     */
    override suspend fun getInventoryVariantDraft(
        variantId: String
    ): InventoryProductVariantMinimal? {
        // A draft is a stored variant that was never synced.
        return inventoryDao.getInventoryProductVariant(variantId)
            ?.takeIf { it.syncedAt == 0L }
    }

    /**
     * syncedAt defaults to now for synced rows; pass 0 explicitly to store a draft, which
     * getInventoryVariantDraft relies on.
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
        // These keys are the only input handed to the worker; renaming one here requires the same
        // change where the worker reads it.
        val data = Data.Builder()
            .putString("worker.requestId", requestId)
            .putBoolean("worker.isStocked", isStocked)
            .build()
        // The work is scheduled and this returns at once, so the result is never reported back to
        // the caller.
        appContext.scheduleWorkerOneTime(SendProductAvailabilityConfirmationWorker::class.java, data)
    }

    override suspend fun getInventory(
        page: Int,
        pageSize: Int
    ): Resource<PageResult<List<InventoryProductVariantMinimal>>> {
        val language = appSettings.getLanguage("en").first()
        return withContext(Dispatchers.IO) {
            partnerAPIService.getInventoryProductVariants(
                expectedCodes = listOf(HttpURLConnection.HTTP_OK),
                page = page,
                pageSize = pageSize,
                language = language
            )
        }
    }

    override suspend fun getCachedRetailerInventory(): List<InventoryProductVariantMinimal> {
        // The cutoff is now minus 300,000 ms, the five-minute INVENTORY_SYNC_AGE; for example, at
        // 1,000,000 ms the cutoff is 700,000 ms.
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
            partnerAPIService.getCompanies(
                expectedCodes = listOf(HttpURLConnection.HTTP_OK),
                category = category,
                page = page,
                pageSize = pageSize,
                language = language
            )
        }
    }

    override suspend fun getCachedCompanies(
        category: DukaanProductCategory
    ): List<DukaanProductCompany> {
        // The cutoff is now minus 604,800,000 ms, the seven-day COMPANY_SYNC_AGE.
        return inventoryDao.getCompanies(category.key, System.currentTimeMillis() - COMPANY_SYNC_AGE)
    }

    companion object {
        private val PRODUCT_SYNC_AGE = TimeUnit.DAYS.toMillis(2)
        private val COMPANY_SYNC_AGE = TimeUnit.DAYS.toMillis(7)
        private val INVENTORY_SYNC_AGE = TimeUnit.MINUTES.toMillis(5)
    }
}
