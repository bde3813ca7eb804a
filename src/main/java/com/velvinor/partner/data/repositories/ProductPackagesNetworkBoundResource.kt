/*
 * Emits Loading, then the product's stored packages from the package DAO, with each list wrapped
 * according to how the network fetch ended. An OK response is mapped and inserted before the
 * stored flow is read, giving Success. A 401 or 403 gives FORBIDDEN, any other code or unexpected
 * exception gives FATAL, and an I/O error gives RETRY.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductPackageEntity
import com.velvinor.partner.data.repositories.mapper.ProductPackageResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
internal suspend fun FlowCollector<Resource<List<ProductPackageEntity>>>.emitProductPackages(
    repository: CatalogueRepositoryImpl,
    businessId: suspend () -> Int,
    productId: Int
) {
    emit(Loading(null))
    // Every outcome falls back to the locally stored packages; only the wrapping differs.
    val flow: Flow<Resource<List<ProductPackageEntity>>> = try {
        // businessId is a suspending lambda called here, so a failure while resolving it also
        // lands in the catch blocks below.
        val response = repository.partnerApiService.getProductPackages(businessId(), productId)
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                val packages = ProductPackageResponseMapper.map(response.body()!!)
                repository.packageDao.insertPackages(productId, packages)
                // Only the success path drops repeated identical lists; the failure flows emit one
                // Failure per database emission.
                repository.packageDao.getPackages(productId).distinctUntilChanged()
                    .map { Success(it) }
            }
            HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_UNAUTHORIZED -> {
                Timber.d("Access unauthorized or forbidden with status code ${response.code()}.")
                repository.packageDao.getPackages(productId)
                    .map { Failure(FailureType.FORBIDDEN) }
            }
            else -> {
                Timber.d(
                    "Error with status code ${response.code()}.",
                )
                repository.packageDao.getPackages(productId)
                    .map { Failure(FailureType.FATAL) }
            }
        }
    } catch (e: IOException) {
        repository.packageDao.getPackages(productId)
            .map { Failure(FailureType.RETRY) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        repository.packageDao.getPackages(productId)
            .map { Failure(FailureType.FATAL) }
    }
    // Collection happens outside the try, so errors raised while reading the stored packages
    // propagate to the caller instead of being caught.
    emitAll(flow)
}
