package com.velvinor.partner.data.repositories

import android.content.Context
import com.velvinor.partner.checkout_ui.scheduleWorkerOneTime
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.LegalDao
import com.velvinor.partner.data.repositories.mapper.LegalInformationResponseMapper.LegalDocument
import com.velvinor.partner.data.repositories.worker.SendAcceptPrivacyPolicyWorker
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.LegalInformation
import com.velvinor.partner.domain.LegalRepository
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Serves each legal document from the local cache through networkBoundResource, refreshing it from
 * the partner API when needed.
 */
class LegalRepositoryImpl(
    private val appContext: Context,
    private val partnerApiService: PartnerAPIService,
    private val legalDao: LegalDao,
    private val appSettings: AppSettings
) : LegalRepository {

    override fun getBusinessPolicy(forceFetchFromRemote: Boolean): Flow<Resource<LegalInformation>> {
        val document = LegalDocument.BUSINESS_POLICY
        // Fetches when the caller forces it or nothing is cached (query gave null); the fetched
        // result is saved under the same document key that query reads.
        return networkBoundResource(
            query = { legalDao.getLegalInformation(document) },
            fetch = { partnerApiService.getLegalInformation(document) },
            saveFetchResult = { legalDao.insertLegalInformation(it, document) },
            shouldFetch = { forceFetchFromRemote || it == null }
        )
    }

    override fun getPrivacyPolicy(forceFetchFromRemote: Boolean): Flow<Resource<LegalInformation>> {
        val document = LegalDocument.PRIVACY_POLICY
        return networkBoundResource(
            query = { legalDao.getLegalInformation(document) },
            fetch = { partnerApiService.getLegalInformation(document) },
            saveFetchResult = { legalDao.insertLegalInformation(it, document) },
            shouldFetch = { forceFetchFromRemote || it == null }
        )
    }

    override fun getTermsAndConditions(forceFetchFromRemote: Boolean): Flow<Resource<LegalInformation>> {
        val document = LegalDocument.TERMS_AND_CONDITIONS
        return networkBoundResource(
            query = { legalDao.getLegalInformation(document) },
            fetch = { partnerApiService.getLegalInformation(document) },
            saveFetchResult = { legalDao.insertLegalInformation(it, document) },
            shouldFetch = { forceFetchFromRemote || it == null }
        )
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
