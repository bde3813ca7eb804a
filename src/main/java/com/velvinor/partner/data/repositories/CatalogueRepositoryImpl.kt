package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.repositories.mapper.CategoryPathResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class CatalogueRepositoryImpl(
    private val partnerApiService: PartnerAPIService,
) {
    /**
     * Emits Loading first, then exactly one Success or Failure each time the flow is collected,
     * and each collection repeats the request.
     */
    fun getParentCategoryIds(categoryId: Int): Flow<Resource<List<Int>>> = flow {
        emit(Loading())
        try {
            val response = partnerApiService.getCategoryPath(categoryId)
            emit(
                when (response.code()) {
                    200 -> {
                        // The mapper switches to Dispatchers.Default itself.
                        val result = CategoryPathResponseMapper.map(response.body()!!)
                        Success(result)
                    }
                    // Both 401 and 403 map to FORBIDDEN; every other code except 200, including
                    // other 2xx codes, is FATAL.
                    401, 403 -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        Failure(FailureType.FORBIDDEN)
                    }
                    else -> {
                        Timber.w("Error with status code ${response.code()}.")
                        Failure(FailureType.FATAL)
                    }
                }
            )
        } catch (e: IOException) {
            // I/O errors become RETRY; this catch must stay above the generic one or they would be
            // reported as FATAL.
            emit(Failure(FailureType.RETRY))
        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting anything further.
        } catch (e: Exception) {
            Timber.e(MappingException(e.message))
            emit(Failure(FailureType.FATAL))
        }
    }
}
