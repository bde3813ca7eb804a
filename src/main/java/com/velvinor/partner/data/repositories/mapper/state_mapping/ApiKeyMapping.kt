package com.velvinor.partner.data.repositories.mapper.state_mapping

/**
 * Ties one API key, one stored id and one domain value together.
 */
internal data class ApiKeyMapping<ApiKey, DatabaseId, Domain>(
    val apiKey: ApiKey,
    val databaseId: DatabaseId,
    val domainState: Domain
)
