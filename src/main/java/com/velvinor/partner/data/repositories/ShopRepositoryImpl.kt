package com.velvinor.partner.data.repositories

import android.content.Context
import android.net.Uri
import androidx.work.Data

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.ShopDao
import com.velvinor.partner.data.repositories.worker.UpdateShopStatusesWorker
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Shop
import com.velvinor.partner.domain.ShopRepository
import com.velvinor.partner.domain.ShopStatuses

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Pairs each PartnerAPIService call with a ShopDao write and exposes the results as Resource
 * flows.
 */
class ShopRepositoryImpl(
    val appContext: Context,
    val partnerApiService: PartnerAPIService,
    val shopDao: ShopDao,
    val appSettings: AppSettings
) : ShopRepository {

    /**
     * The image stored under the given type is replaced (by its id); with none stored, a new one is
     * created. The cached image is saved as the API returns it.
     */
    override fun addOrReplaceShopImage(
        shopId: Int,
        imageType: Shop.Image.Type,
        imageUri: Uri
    ): Flow<Resource<Shop.Image>> = flow {
        addOrReplaceShopImageNetworkBoundRequest(this@ShopRepositoryImpl, imageType, imageType, imageUri, shopId)
    }

    /**
     * Neither call takes an id, so this repository reads and saves one shop.
     */
    // networkBoundShop is typed loosely (Any); what it emits is the Resource of the stored shop.
    @Suppress("UNCHECKED_CAST")
    override fun getShop(): Flow<Resource<Shop>> = networkBoundShop() as Flow<Resource<Shop>>

    override fun claimShop(): Flow<Resource<ShopStatuses>> =
        flow<Resource<Unit>> { with(ClaimShopNetworkBoundRequest(this@ShopRepositoryImpl)) { collect() } }
            .flatMapLatest { resource ->
                flow { with(ClaimShopResourceTransform(this@ShopRepositoryImpl)) { transform(resource) } }
            }

    override fun updateShopOwner(shopId: Int, ownerName: String?, imageUri: Uri?): Flow<Resource<Shop>> =
        updateShopOwnerNetworkBoundRequest(shopId, ownerName, imageUri).flatMapLatest { resource ->
            flow { ShopOwnerUpdateFlatMapLatest(this@ShopRepositoryImpl).collect(this, resource) }
        }

    override fun updateShopStatuses(isBoarded: Boolean) {
        val data = Data.Builder().putBoolean(UpdateShopStatusesWorker.IS_BOARDED, isBoarded).build()
        appContext.scheduleWorkerOneTime(UpdateShopStatusesWorker::class.java, data)
    }

    internal fun getShopBoardingStatuses(): Flow<Resource<ShopStatuses>> =
        flow { ShopBoardingStatusesNetworkBoundResource(this@ShopRepositoryImpl).collect(this) }
}
