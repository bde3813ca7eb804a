package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

/** The legal texts and the versions of them that the user accepted. */
interface LegalRepository {

    fun getBusinessPolicy(forceFetchFromRemote: Boolean): Flow<Resource<LegalInformation>>

    fun getPrivacyPolicy(forceFetchFromRemote: Boolean): Flow<Resource<LegalInformation>>

    fun getTermsAndConditions(forceFetchFromRemote: Boolean): Flow<Resource<LegalInformation>>

    suspend fun setAcceptedPrivacyVersion(version: Int)

    suspend fun setAcceptedTermsAndConditionsVersion(version: Int)
}
