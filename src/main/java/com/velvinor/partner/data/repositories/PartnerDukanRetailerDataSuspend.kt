/*
 * Returns retailer data once instead of as a stream, serving the cached row unless forceFetch is
 * set or nothing is cached. Otherwise it calls the partner API and treats any status in
 * validResponseCodes as success, mapping, storing and re-reading the data. Other statuses become
 * FORBIDDEN or FATAL, and every status except 502 and 504 is reported through onApiFailure.
 * Network errors give RETRY, and other exceptions are logged and give FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.PartnerDukanMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.dukaan.PartnerDukanRetailerData
import com.velvinor.partner.domain.Success
import com.velvinor.partner.data.repositories.MappingException
import java.io.IOException
import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun PartnerDukanRepositoryImpl.getPartnerDukanRetailerDataSuspend(
    validResponseCodes: List<Int>,
    onApiFailure: (statusCode: Int) -> Unit,
    forceFetch: Boolean
): Resource<PartnerDukanRetailerData> {
    return try {
        val localRetailerData = shopDao.getRetailerDataSuspend()
        if (localRetailerData != null && !forceFetch) {
            Success(localRetailerData)
        } else {
            val apiResponse = partnerAPIService.getPartnerDukanRetailerData(
                getBusinessId()
            )
            val statusCode = apiResponse.code()
            // The caller sets which codes count as success: listOf(200, 201) accepts 201, while an
            // empty list turns every response into a failure.
            if (statusCode in validResponseCodes) {
                val retailerData = PartnerDukanMapper
                    .mapRetailerData(apiResponse.body()!!.data.retailer)
                shopDao.insertPartnerDukanRetailerData(retailerData)
                // The data is read back from the database after the insert, and a null read throws
                // here and ends up as FATAL below.
                Success(shopDao.getRetailerDataSuspend()!!)
            } else when (statusCode) {
                401, 403 -> {
                    onApiFailure(statusCode)
                    Failure(FailureType.FORBIDDEN)
                }
                502, 504 -> Failure(FailureType.FATAL)
                else -> {
                    onApiFailure(statusCode)
                    Failure(FailureType.FATAL)
                }
            }
        }
    } catch (e: IOException) {
        Failure(FailureType.RETRY)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        Failure(FailureType.FATAL)
    }
}
