/*
 * Turns a legal-document API response into a database entity keyed by the chosen LegalDocument.
 * Blank content or date makes it throw.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.LegalInformationResponse
import com.velvinor.partner.data.database.entity.LegalInformationEntity
import kotlinx.coroutines.coroutineScope

object LegalInformationResponseMapper {

    suspend fun map(
        response: LegalInformationResponse,
        document: LegalDocument
    ): LegalInformationEntity = coroutineScope {
        // Null and blank values are both rejected, and the message names the document key.
        if (response.content.isNullOrBlank()) {
            throw IllegalArgumentException("Unable to map blank content for ${document.key}")
        }
        if (response.updatedDate.isNullOrBlank()) {
            throw IllegalArgumentException("Unable to map blank date for ${document.key}")
        }
        // A missing version is stored as 0.
        LegalInformationEntity(
            document.key,
            response.version ?: 0,
            response.updatedDate,
            response.content
        )
    }

    /**
     * Each constant's key is both the entity's first field and the name shown in mapping errors.
     */
    enum class LegalDocument(val key: String) {
        TERMS_AND_CONDITIONS("terms"),
        PRIVACY_POLICY("privacy"),
        BUSINESS_POLICY("business_policy")
    }
}
