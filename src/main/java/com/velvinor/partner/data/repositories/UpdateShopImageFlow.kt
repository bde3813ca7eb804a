/*
 * Uploads an image for a shop under the given image id and reports progress on the collector as
 * Resource values. It emits Loading, builds the upload data from the request with the app context,
 * reads the business id once and calls partnerAPIService.updatePartnerDukanImage. A 200 status
 * gives Success with the body's code, 401 or 403 give FORBIDDEN, and any other status gives FATAL.
 * I/O errors become RETRY and any other exception becomes FATAL.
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
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun PartnerDukanRepositoryImpl.updateShopImageFlow(
    collector: FlowCollector<Resource<Int>>,
    imageId: String,
    partnerDukanRequest: PartnerDukanImageRequest
) {
    val failureType = FailureType.FATAL

    collector.emit(Loading())

    try {
        // Request building happens inside the try, so a failure here is reported as FATAL.
        val data = PartnerDukanRequestCreator.createPartnerDukanImageRequest(appContext, partnerDukanRequest)
        val businessId = appSettings.businessId.first()

        val response = partnerAPIService.updatePartnerDukanImage(
            businessId,
            imageId,
            data
        )
        collector.emit(
            when (response.code()) {
                // A null body throws here and ends as FATAL through the generic catch.
                HTTP_OK -> Success(response.body()!!.code)
                HTTP_UNAUTHORIZED, HTTP_FORBIDDEN -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    Failure(failureType)
                }
            }
        )
    } catch (e: IOException) {
        // This catch comes before the generic one, so network failures give RETRY instead of
        // FATAL.
        collector.emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        // no emission
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        collector.emit(Failure(failureType))
    }
}
