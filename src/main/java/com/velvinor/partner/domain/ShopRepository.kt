package com.velvinor.partner.domain

import android.net.Uri
import kotlinx.coroutines.flow.Flow

/** The dealer's shop: its details, images, owner and claim status. */
interface ShopRepository {

    fun addOrReplaceShopImage(
        shopId: Int,
        type: Shop.Image.Type,
        imageUri: Uri
    ): Flow<Resource<Shop.Image>>

    fun getShop(): Flow<Resource<Shop>>

    /** Claims the shop, then delivers its boarding statuses. */
    fun claimShop(): Flow<Resource<ShopStatuses>>

    /** A null [ownerName] or [imageUri] leaves that part unchanged. */
    fun updateShopOwner(shopId: Int, ownerName: String?, imageUri: Uri?): Flow<Resource<Unit>>

    /** Sends in the background that the dealer has been boarded to the shop. */
    fun updateShopStatuses(isBoarded: Boolean)
}
