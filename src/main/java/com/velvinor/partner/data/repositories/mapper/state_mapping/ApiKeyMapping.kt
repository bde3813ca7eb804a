package com.velvinor.partner.data.repositories.mapper.state_mapping

/**
 * Ties one API key, one stored id and one domain value together.
 */
internal data class ApiKeyMapping<ApiKey, DatabaseId, Domain>(
    val apiKey: ApiKey,
    val databaseId: DatabaseId,
    val domainState: Domain
)

/**
 * A state mapping object: each entry of values ties one API key, stored id and domain value
 * together. The lookups take the first matching entry and throw NoSuchElementException for a
 * value that no entry holds.
 */
internal interface StateMapping<ApiKey, DatabaseId, Domain> {
    val values: Set<ApiKeyMapping<ApiKey, DatabaseId, Domain>>

    fun getDomainFromDatabase(databaseId: DatabaseId): Domain = values.getDomainFromDatabase(databaseId)

    fun getDomainFromApi(apiKey: ApiKey): Domain = values.getDomainFromApi(apiKey)

    fun getDatabaseFromApi(apiKey: ApiKey): DatabaseId = values.getDatabaseFromApi(apiKey)

    fun getDatabaseFromDomain(domain: Domain): DatabaseId = values.getDatabaseFromDomain(domain)

    fun getApiFromDomain(domain: Domain): ApiKey = values.getApiFromDomain(domain)
}

internal fun <A, D, E> Set<ApiKeyMapping<A, D, E>>.getDomainFromDatabase(databaseId: D): E =
    first { it.databaseId == databaseId }.domainState

internal fun <A, D, E> Set<ApiKeyMapping<A, D, E>>.getDomainFromApi(apiKey: A): E =
    first { it.apiKey == apiKey }.domainState

internal fun <A, D, E> Set<ApiKeyMapping<A, D, E>>.getDatabaseFromApi(apiKey: A): D =
    first { it.apiKey == apiKey }.databaseId

internal fun <A, D, E> Set<ApiKeyMapping<A, D, E>>.getDatabaseFromDomain(domain: E): D =
    first { it.domainState == domain }.databaseId

internal fun <A, D, E> Set<ApiKeyMapping<A, D, E>>.getApiFromDomain(domain: E): A =
    first { it.domainState == domain }.apiKey

// The two-argument forms take the set as a parameter. They would have the same JVM signature as
// the extensions above, hence their own JVM names.
@JvmName("getDomainFromDatabaseIn")
internal fun <A, D, E> getDomainFromDatabase(values: Set<ApiKeyMapping<A, D, E>>, databaseId: D): E =
    values.getDomainFromDatabase(databaseId)

@JvmName("getDatabaseFromApiIn")
internal fun <A, D, E> getDatabaseFromApi(values: Set<ApiKeyMapping<A, D, E>>, apiKey: A): D =
    values.getDatabaseFromApi(apiKey)

@JvmName("getDatabaseFromDomainIn")
internal fun <A, D, E> getDatabaseFromDomain(values: Set<ApiKeyMapping<A, D, E>>, domain: E): D =
    values.getDatabaseFromDomain(domain)
