/*
 * Emits a loading marker, then streams a stored legal document to the collector, first fetching it
 * from the partner API when a fetch is forced or nothing is stored. The HTTP status or exception
 * picks which wrapper flow is built around the DAO query, and emitAll passes every later value on.
 * The three document parameters have separate roles: documentType for the stored count,
 * mapDocument for mapping and queryDocument for reading back.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.data.repositories.mapper.LegalInformationResponseMapper
import com.velvinor.partner.data.repositories.mapper.LegalInformationResponseMapper.LegalDocument
import com.velvinor.partner.domain.Loading
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal suspend fun FlowCollector<Any?>.emitTermsAndConditions(
    forceFetch: Boolean,
    repository: LegalRepositoryImpl,
    documentType: LegalDocument,
    mapDocument: LegalDocument,
    queryDocument: LegalDocument
) {
    // A loading state with no payload always goes out first, before any database or network call.
    emit(Loading<LegalInformationEntity>(null))
    // The cached copy is served unless a fetch is forced or nothing is stored yet.
    val hasCachedDocument =
        !forceFetch && repository.legalDao.getDocumentCount(documentType.key) > 0
    val primaryFlow: Flow<Any?> = if (hasCachedDocument) {
        TermsAndConditionsSuccessFlow(repository.legalDao
            .getDocument(queryDocument.key)
            .distinctUntilChanged()
        )
    } else {
        try {
            val response = repository.partnerApiService.getTermsAndConditions()
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    val documentEntity = LegalInformationResponseMapper.map(
                        response.body()!!,
                        mapDocument
                    )
                    // The document is stored before the DAO query is built, so the read-back flow
                    // carries the fetched copy.
                    repository.legalDao.insertDocument(documentEntity)
                    TermsAndConditionsFetchedSuccessFlow(repository.legalDao
                        .getDocument(queryDocument.key)
                        .distinctUntilChanged()
                    )
                }

                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    val stored = repository.legalDao.getDocument(queryDocument.key)
                    // Collection is wrapped in a new flow so the forbidden collector can emit into
                    // it, while still offering whatever copy is stored.
                    flow { stored.collect(TermsAndConditionsForbiddenCollector(this)) }
                }

                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    TermsAndConditionsFatalFlow(repository.legalDao.getDocument(queryDocument.key))
                }
            }
        } catch (io: IOException) {
            // This catch comes before Exception, so network failures fall back to the stored copy
            // and are not logged as mapping errors.
            TermsAndConditionsRetryFlow(repository.legalDao.getDocument(queryDocument.key))
        } catch (cancellation: CancellationException) {
            TermsAndConditionsLoadingFlow(repository.legalDao.getDocument(queryDocument.key))
        } catch (throwable: Exception) {
            // Any other exception lands here, for example a null body hitting !! on a 200
            // response.
            Timber.e(MappingException(throwable.message))
            TermsAndConditionsMappingErrorFlow(repository.legalDao.getDocument(queryDocument.key))
        }
    }
    emitAll(primaryFlow)
}
