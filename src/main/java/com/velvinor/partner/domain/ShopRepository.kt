package com.velvinor.partner.domain

import android.net.Uri
import kotlinx.coroutines.flow.Flow

/** The dealer's shop: its details, images, owner and claim status. */
interface ShopRepository {

    fun addOrReplaceShopImage(
        shopId: Int,
        imageType: Shop.Image.Type,
        imageUri: Uri
    ): Flow<Resource<Shop.Image>>

    fun getShop(): Flow<Resource<Shop>>

    /** Claims the shop, then delivers its boarding statuses. */
    fun claimShop(): Flow<Resource<ShopStatuses>>

    /** A null [ownerName] or [imageUri] leaves that part unchanged; then delivers the shop read anew. */
    fun updateShopOwner(shopId: Int, ownerName: String?, imageUri: Uri?): Flow<Resource<Shop>>

    /** Sends in the background that the dealer has been boarded to the shop. */
    fun updateShopStatuses(isBoarded: Boolean)
}
