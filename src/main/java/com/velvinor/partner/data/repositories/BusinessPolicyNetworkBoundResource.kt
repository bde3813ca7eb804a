/*
 * Emits a Loading marker, then streams the stored business policy wrapped in a state flow. Either
 * the cache is used, or one network call decides which wrapper is returned. The server type gates
 * the cache check, the mapping type drives conversion, and the local type picks the row that is
 * read back.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.LegalInformationResponseMapper
import com.velvinor.partner.data.repositories.mapper.LegalInformationResponseMapper.LegalDocument
import com.velvinor.partner.domain.Loading
import java.io.IOException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

internal suspend fun LegalRepositoryImpl.networkBoundBusinessPolicy(
    collector: FlowCollector<Any>,
    fetch: Boolean,
    serverDocumentType: LegalDocument,
    mappingDocumentType: LegalDocument,
    localDocumentType: LegalDocument,
) {
    // Sent before any database or network work, so collectors see a loading state at once.
    collector.emit(Loading(null))
    val flow = this.businessPolicyFlow(
        fetch = fetch,
        serverDocumentType = serverDocumentType,
        mappingDocumentType = mappingDocumentType,
        localDocumentType = localDocumentType,
    )
    collector.emitAll(flow = flow)
}

private suspend fun LegalRepositoryImpl.businessPolicyFlow(
    fetch: Boolean,
    serverDocumentType: LegalDocument,
    mappingDocumentType: LegalDocument,
    localDocumentType: LegalDocument,
): Flow<Any> {
    // Stored documents are used only when a fetch is not forced and the cache is not empty
    val useStoredData = if (fetch) {
        false
    } else {
        // The cache counts only when at least one row exists under the server key; zero rows
        // forces the network path.
        legalDao.getDocumentCount(serverDocumentType.key) > 0
    }

    if (useStoredData) {
        return SuccessFlow(
            legalDao.getDocument(localDocumentType.key)
                .distinctUntilChanged()
        )
    } else {
        return try {
            val response = partnerApiService.getBusinessPolicy()

            // 401 and 403 share one branch. Any other code besides 200, such as 404 or 500, falls
            // to the fatal branch.
            when (response.code()) {
                HTTP_FORBIDDEN, HTTP_UNAUTHORIZED -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")

                    BusinessPolicyForbiddenFlow(
                        legalDao.getDocument(localDocumentType.key)
                    )
                }

                HTTP_OK -> {
                    // A null body throws here and lands in the generic catch, which yields the
                    // fatal failure flow.
                    val serverDocument = response.body()!!
                    val document = LegalInformationResponseMapper.map(serverDocument, mappingDocumentType)

                    // The document is stored before the read flow is built, so it is in the table
                    // when that flow is collected.
                    legalDao.insertDocument(document)

                    BusinessPolicySuccessFlow(
                        legalDao.getDocument(localDocumentType.key)
                            .distinctUntilChanged()
                    )
                }

                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    BusinessPolicyFatalFlow(
                        legalDao.getDocument(localDocumentType.key)
                    )
                }
            }
        } catch (e: IOException) {
            // This catch sits ahead of the generic one, so connection errors get the retry wrapper
            // instead of the fatal one.
            BusinessPolicyRetryFlow(
                legalDao.getDocument(localDocumentType.key)
            )
        } catch (e: CancellationException) {
            // Cancellation is caught before the generic handler, so it is neither logged nor
            // reported as a fatal failure.
            LoadingFlow(
                legalDao.getDocument(localDocumentType.key)
            )
        } catch (e: Exception) {
            // Reached by mapping errors, the null-body case and any other unexpected exception.
            Timber.e(MappingException(e.message))
            FatalFailureFlow(
                legalDao.getDocument(localDocumentType.key)
            )
        }
    }
}
