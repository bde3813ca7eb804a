/*
 * Uploads a shop image as a multipart request for the business id taken from app settings, and
 * reports progress to a flow collector. The collector gets Loading first, then a Success carrying
 * the body's code field or a Failure; after cancellation nothing more is emitted. Only status 200
 * counts as success.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.PartnerDukanRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import com.velvinor.partner.domain.dukaan.PartnerDukanImageRequest
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

class AddShopImageNetworkBoundRequest(
    private val repository: PartnerDukanRepositoryImpl,
    private val partnerDukanRequest: PartnerDukanImageRequest
) {
    suspend fun collectInto(collector: FlowCollector<Resource<Int>>) {
        // Emitted before the try, so collectors see Loading even when building the request fails.
        collector.emit(Loading())
        try {
            val multipartRequest =
                PartnerDukanRequestCreator.createPartnerDukanImageRequest(repository.appContext, partnerDukanRequest)
            val partnerApiService = repository.partnerAPIService
            // first() suspends until the settings flow yields a value and uses only that one.
            val businessId = repository.appSettings.businessId.first()
            val response = partnerApiService.addPartnerDukanImage(businessId, multipartRequest)
            when (response.code()) {
                200 -> {
                    // A null body throws and ends in the generic branch as FATAL.
                    val body = response.body()!!
                    collector.emit(Success(body.code))
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    collector.emit(Failure(FailureType.FORBIDDEN))
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    collector.emit(Failure(FailureType.FATAL))
                }
            }
        } catch (networkEx: IOException) {
            // I/O errors map to RETRY.
            collector.emit(Failure(FailureType.RETRY))
        } catch (cancellationCe: CancellationException) {
            // Cancelled: nothing more is emitted.
            return
        } catch (exception: Exception) {
            // Any other error, such as one from building the multipart request, is logged and
            // reported as FATAL.
            Timber.e(MappingException(exception.message))
            collector.emit(Failure(FailureType.FATAL))
        }
    }
}
