/*
 * Uploads a shop image as a flow step: it emits Loading, builds an upload request from the URI,
 * then replaces the stored image of the existing type through the API, or creates one when none is
 * stored. A 200 response is mapped to an entity, saved through the DAO and emitted as Success.
 * Other status codes and exceptions become Failure values. The DAO, API service, settings and
 * context all come from the passed repository.
 */
package com.velvinor.partner.data.repositories

import android.net.Uri

import com.velvinor.partner.data.database.entity.ShopImageEntity
import com.velvinor.partner.data.repositories.creator.ShopImageUpdateRequestCreator
import com.velvinor.partner.data.repositories.mapper.ShopImageUpdateResponseMapper
import com.velvinor.partner.data.repositories.mapper.state_mapping.ShopImageTypeMapping
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Shop
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import timber.log.Timber

internal suspend fun FlowCollector<Resource<ShopImageEntity>>.addOrReplaceShopImageNetworkBoundRequest(
    repository: ShopRepositoryImpl,
    existingImageType: Shop.Image.Type,
    newDomainImageType: Shop.Image.Type,
    newImageUri: Uri,
    shopId: Int
) {
    emit(Loading())

    try {
        val newImageType = ShopImageUpdateRequestCreator.create(
            newDomainImageType,
            repository.appContext,
            newImageUri
        )
        val databaseImageType =
            ShopImageTypeMapping.getDatabaseFromDomain(existingImageType)
        // The stored entity's id picks the replace call; with no stored image of that type, the
        // create call runs instead.
        val response = repository.shopDao.getShopImage(databaseImageType)?.let { imageEntity ->
            repository.partnerApiService.replaceShopImage(
                repository.appSettings.businessId.first(),
                imageEntity.id,
                newImageType
            )
        } ?: repository.partnerApiService.createShopImage(
            repository.appSettings.businessId.first(),
            newImageType
        )

        // 401 and 403 map to FORBIDDEN, and any other non-200 code maps to FATAL.
        when (response.code()) {
            200 -> {
                // A null body throws here and lands in the generic catch, which emits FATAL.
                val responseBody = response.body()!!
                val shopImageEntity = ShopImageUpdateResponseMapper.map(responseBody, shopId)

                // The entity is saved before Success is emitted, so the stored row already exists
                // when collectors get the result.
                repository.shopDao.insertShopImages(listOf(shopImageEntity))
                emit(Success(shopImageEntity))
            }
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                emit(Failure(FailureType.FORBIDDEN))
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                emit(Failure(FailureType.FATAL))
            }
        }

    } catch (exception: IOException) {
        // Network I/O errors map to RETRY rather than FATAL.
        emit(Failure(FailureType.RETRY))
    } catch (exception: CancellationException) {
        // Cancellation ends the flow without emitting a result.
    } catch (exception: Exception) {
        // This catch comes after the cancellation catch, so cancellation is never reported as
        // FATAL.
        Timber.e(MappingException(exception.message))
        emit(Failure(FailureType.FATAL))
    }
}
