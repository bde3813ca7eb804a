/*
 * Produces the privacy policy as a flow that first emits a loading state and then follows the
 * stored legal document. resolveSource either reuses the stored copy or calls the partner API,
 * saving a successful response before reading it back. Every branch wraps the same DAO query for
 * queryDocumentType, so only the wrapper type signals the outcome.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.LegalInformationResponseMapper
import com.velvinor.partner.data.repositories.mapper.LegalInformationResponseMapper.LegalDocument
import com.velvinor.partner.domain.Loading

import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import timber.log.Timber

internal class PrivacyPolicyNetworkBoundResource(
    private val forceFetch: Boolean,
    private val legalRepository: LegalRepositoryImpl,
    private val documentType: LegalDocument,
    private val mappingDocumentType: LegalDocument,
    private val queryDocumentType: LegalDocument
) {

    /**
     * Loading(null) is emitted before any database or network work, then emitAll forwards
     * whichever flow resolveSource returns.
     */
    operator fun invoke(): Flow<Any> = flow {
        emit(Loading(null))
        emitAll(resolveSource())
    }

    // Serves the stored document unless a fetch is forced or nothing is stored yet.
    private suspend fun resolveSource(): Flow<Any> {
        // Counting uses documentType while reads use queryDocumentType; with forceFetch false and
        // a count of 1 the network is skipped, while forceFetch true always calls the API.
        if (!forceFetch && legalRepository.legalDao.getDocumentCount(documentType.key) > 0) {
            return PrivacyPolicySuccessFlow(
                legalRepository.legalDao.getDocument(queryDocumentType.key).distinctUntilChanged()
            )
        }

        try {
            val response = legalRepository.partnerApiService.getPrivacyPolicy()
            when (response.raw().code) {
                HttpURLConnection.HTTP_OK -> {
                    // A null body makes the !! throw, which lands in the generic Exception handler
                    // below.
                    val newEntity = LegalInformationResponseMapper.map(response.body()!!, mappingDocumentType)
                    // Inserting before building the query means its reads see the fetched
                    // document.
                    legalRepository.legalDao.insertDocument(newEntity)
                    return PrivacyPolicySuccessFlow(
                        legalRepository.legalDao.getDocument(queryDocumentType.key)
                            .distinctUntilChanged()
                    )
                }
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                    return PrivacyPolicyForbiddenFlow(
                        legalRepository.legalDao.getDocument(queryDocumentType.key)
                    )
                }
                else -> {
                    Timber.w("Error with status code ${response.raw().code}.")
                    return PrivacyPolicyFatalFlow(
                        legalRepository.legalDao.getDocument(queryDocumentType.key)
                    )
                }
            }
        } catch (ex: IOException) {
            return PrivacyPolicyRetryFlow(
                legalRepository.legalDao.getDocument(queryDocumentType.key)
            )
        } catch (ex: CancellationException) {
            // If the coroutine itself is no longer active the cancellation is rethrown; otherwise
            // it is treated as a cancelled call and the stored document is still served.
            if (!currentCoroutineContext().isActive) throw ex
            return PrivacyPolicyLoadingFlow(
                legalRepository.legalDao.getDocument(queryDocumentType.key)
            )
        } catch (ex: Exception) {
            Timber.e(MappingException(ex.message))
            return PrivacyPolicyFailureFlow(
                legalRepository.legalDao.getDocument(queryDocumentType.key)
            )
        }
    }
}
