package com.velvinor.partner.data.repositories

import android.content.Context
import android.net.Uri

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.ShopDao
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Shop
import com.velvinor.partner.domain.ShopRepository

import kotlinx.coroutines.flow.Flow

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
     * The cached image is saved under the caller's type argument, not under a type read from the
     * API response.
     */
    override fun addOrReplaceShopImage(
        shopId: Int,
        type: Shop.Image.Type,
        imageUri: Uri
    ): Flow<Resource<Shop.Image>> {
        // Uploads the image and then stores the returned image locally under the same type
        return networkBoundRequest(
            fetch = { partnerApiService.addOrReplaceShopImage(shopId, type, imageUri) },
            saveFetchResult = { image -> shopDao.replaceImage(type, image) }
        )
    }

    /**
     * Neither call takes an id, so this repository reads and saves one shop.
     */
    override fun getShop(): Flow<Resource<Shop>> {
        // Emits the cached shop while refreshing it from the API
        return networkBoundResource(
            query = { shopDao.getShop() },
            fetch = { partnerApiService.getShop() },
            saveFetchResult = { shop -> shopDao.insertShop(shop) }
        )
    }
}
