/*
 * Adds to the shop repository a flow that sends a new owner name, image or both for one shop, and
 * reports progress as Resource values. It emits Loading, builds the body through
 * ShopOwnerUpdateRequestCreator, reads the business id once from app settings, calls the partner
 * API and maps the outcome to Success or a Failure type.
 */
package com.velvinor.partner.data.repositories

import android.net.Uri
import com.velvinor.partner.data.repositories.creator.ShopOwnerUpdateRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

fun ShopRepositoryImpl.updateShopOwnerNetworkBoundRequest(
    shopId: Int,
    name: String?,
    imageUri: Uri?
): Flow<Resource<Unit>> = flow {
    emit(Loading())
    try {
        // Invalid input, such as both values null or a blank name, makes the creator throw. The
        // generic catch then ends the flow with FATAL.
        val request = ShopOwnerUpdateRequestCreator.create(name, imageUri, appContext)
        val businessId = appSettings.businessId.first()
        val response =
            partnerApiService.updateShopOwner(businessId, shopId, request)

        // For example, 401 or 403 gives FORBIDDEN, while 404 or 500 gives FATAL. A 200 with a null
        // body fails checkNotNull and also ends as FATAL.
        when (response.code()) {
            200 -> {
                checkNotNull(response.body())
                emit(Success(response.body() as Unit))
            }
            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}." )
                emit(Failure(FailureType.FORBIDDEN))
            }
            else -> {
                Timber.w("Error with status code ${response.code()}." )
                emit(Failure(FailureType.FATAL))
            }
        }
    } catch (e: IOException) {
        // I/O errors - retry
        emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        // cancelled - so just silently quit
    } catch (e: Exception) {
        // something unexpected happened - fatal error
        Timber.e(MappingException(e.message))
        emit(Failure(FailureType.FATAL))
    }
}
