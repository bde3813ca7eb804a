/*
 * Combines flow-returning shop calls with suspending catalogue and inventory calls that return a
 * single Resource. Inventory edits come in pairs: the plain method returns a Resource, while its
 * Draft twin returns nothing and so cannot report a failure.
 */
package com.velvinor.partner.domain.dukaan

import com.velvinor.partner.domain.PageResult
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.UserType
import kotlinx.coroutines.flow.Flow

/**
 * The retailer's partner dukaan: the shop's registration and images, the product variants and
 * companies on offer, and the retailer's inventory with its local drafts.
 */
interface PartnerDukanRepository {

    /**
     * Delivers one page and its PageInfo for the given categories.
     */
    suspend fun getDukaanProductVariants(
        categories: List<DukaanProductCategory>,
        page: Int,
        pageSize: Int
    ): Resource<PageResult<List<DukaanProductVariant>>>

    /**
     * The overload by productId returns a plain list with no paging.
     */
    suspend fun getDukaanProductVariants(productId: String): Resource<List<DukaanProductVariant>>

    fun getPartnerDukanRetailerData(): Flow<Resource<PartnerDukanRetailerData>>

    /**
     * A suspending twin of getPartnerDukanRetailerData that takes forceFetch and returns one
     * Resource.
     */
    suspend fun getPartnerDukanRetailerDataSuspend(forceFetch: Boolean): Resource<PartnerDukanRetailerData>

    fun getPartnerDukanStatus(): Flow<Resource<UserType>>

    fun createPartnerDukan(partnerDukanRequest: PartnerDukanRequest): Flow<Resource<Int>>

    fun addShopImage(partnerDukanRequest: PartnerDukanImageRequest): Flow<Resource<Int>>

    /**
     * Takes the same PartnerDukanRequest as createPartnerDukan, and both deliver an Int.
     */
    fun updatePartnerDukanRetailerData(partnerDukanRequest: PartnerDukanRequest): Flow<Resource<Int>>

    /**
     * Unlike addShopImage, this needs the id of the image it replaces.
     */
    fun updateShopImage(
        partnerDukanRequest: PartnerDukanImageRequest,
        imageId: String
    ): Flow<Resource<Int>>

    suspend fun deleteInventoryVariant(inventoryVariant: InventoryProductVariantMinimal): Resource<Unit>

    suspend fun deleteInventoryVariantDraft(inventoryVariant: InventoryProductVariantMinimal)

    /**
     * inStock defaults to true and shouldUpdateRelatedItems to false, the same defaults as
     * addInventoryVariantDraft.
     */
    suspend fun addInventoryVariant(
        vendorVariant: DukaanProductVariant,
        price: Double,
        inStock: Boolean = true,
        shouldUpdateRelatedItems: Boolean = false
    ): Resource<Unit>

    /** A draft is kept on the device only, until it is added with a price. */
    suspend fun addInventoryVariantDraft(
        vendorVariant: DukaanProductVariant,
        price: Double,
        inStock: Boolean = true,
        shouldUpdateRelatedItems: Boolean = false
    )

    suspend fun updateInventoryVariant(
        inventoryVariant: InventoryProductVariantMinimal,
        price: Double,
        inStock: Boolean
    ): Resource<Unit>

    suspend fun updateInventoryVariantDraft(
        inventoryVariant: InventoryProductVariantMinimal,
        price: Double,
        inStock: Boolean
    )

    /**
     * Returns a nullable entry rather than a Resource.
     */
    suspend fun getInventoryVariantDraft(variantId: String): InventoryProductVariantMinimal?

    fun confirmProductRequestAvailability(requestId: String, isStocked: Boolean)

    /**
     * Fetches one page of the inventory inside a Resource.
     */
    suspend fun getInventory(
        page: Int,
        pageSize: Int
    ): Resource<PageResult<List<InventoryProductVariantMinimal>>>

    /**
     * Returns a plain list with no Resource, so a caller sees no loading or failure state.
     */
    suspend fun getCachedRetailerInventory(): List<InventoryProductVariantMinimal>

    suspend fun getCompanies(
        category: DukaanProductCategory,
        page: Int,
        pageSize: Int
    ): Resource<PageResult<List<DukaanProductCompany>>>

    /**
     * Like getCachedRetailerInventory, this returns a plain list for one category with no failure
     * state.
     */
    suspend fun getCachedCompanies(category: DukaanProductCategory): List<DukaanProductCompany>
}
