package com.velvinor.partner.data.repositories

import android.content.Context
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.LegalDao
import com.velvinor.partner.data.repositories.mapper.LegalInformationResponseMapper.LegalDocument
import com.velvinor.partner.data.repositories.worker.SendAcceptPrivacyPolicyWorker
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.LegalInformation
import com.velvinor.partner.domain.LegalRepository
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Serves each legal document from the local cache, refreshing it from the partner API when needed.
 */
class LegalRepositoryImpl(
    private val appContext: Context,
    internal val partnerApiService: PartnerAPIService,
    internal val legalDao: LegalDao,
    private val appSettings: AppSettings
) : LegalRepository {

    // The helpers that build these flows are typed loosely (Any); what they emit is the
    // Resource of the stored document.
    @Suppress("UNCHECKED_CAST")
    override fun getBusinessPolicy(forceFetchFromRemote: Boolean): Flow<Resource<LegalInformation>> {
        val document = LegalDocument.BUSINESS_POLICY
        // Fetches when the caller forces it or nothing is cached; the fetched result is saved
        // under the same document key that is read back.
        return flow<Any> {
            networkBoundBusinessPolicy(this, forceFetchFromRemote, document, document, document)
        } as Flow<Resource<LegalInformation>>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getPrivacyPolicy(forceFetchFromRemote: Boolean): Flow<Resource<LegalInformation>> {
        val document = LegalDocument.PRIVACY_POLICY
        return PrivacyPolicyNetworkBoundResource(forceFetchFromRemote, this, document, document, document)()
            as Flow<Resource<LegalInformation>>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTermsAndConditions(forceFetchFromRemote: Boolean): Flow<Resource<LegalInformation>> {
        val document = LegalDocument.TERMS_AND_CONDITIONS
        return flow<Any?> {
            emitTermsAndConditions(forceFetchFromRemote, this@LegalRepositoryImpl, document, document, document)
        } as Flow<Resource<LegalInformation>>
    }

    override suspend fun setAcceptedPrivacyVersion(version: Int) {
        appSettings.setAcceptedPrivacyVersion(version)
        // Scheduled only after the accepted version is stored, so the one-time worker is queued
        // after the local setting is written.
        appContext.scheduleWorkerOneTime(SendAcceptPrivacyPolicyWorker::class.java)
    }

    /**
     * Only stored locally; unlike the privacy version, no worker is scheduled.
     */
    override suspend fun setAcceptedTermsAndConditionsVersion(version: Int) {
        appSettings.setAcceptedTermsVersion(version)
    }

}
