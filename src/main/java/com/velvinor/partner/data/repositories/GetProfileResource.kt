/*
 * Builds the dealer profile stream for the repository. getProfileResource emits Loading and then
 * hands off to loadProfileSource. That function optionally refreshes the profile from the partner
 * API and then returns the DAO-backed flow from localProfileSource. On a 200 response, the mapped
 * profile is inserted into the DAO and its state, firm name and email are copied into app
 * settings. Every other status and every caught exception also returns the local flow, so
 * collectors end up observing the cached profile on all paths.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DealerProfileEntity
import com.velvinor.partner.data.repositories.mapper.ProfileResponseMapper
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Emits [Loading], then the cached dealer profile, refreshing it from the API first when [fetch] is set.
 */
internal fun ProfileRepositoryImpl.getProfileResource(fetch: Boolean): Flow<Resource<DealerProfileEntity>> {
    // The flow is cold, so each new collector gets a fresh Loading emission and, when fetch is
    // set, a fresh network refresh.
    return flow {
        emit(Loading(null))
        emitAll(
            loadProfileSource(fetch)
        )
    }
}

private suspend fun ProfileRepositoryImpl.loadProfileSource(fetch: Boolean): Flow<Resource<DealerProfileEntity>> {
    if (!fetch) {
        return localProfileSource(distinct = true)
    }

    // Any failure while fetching or storing falls back to the cached profile.
    return try {
        val userId = getUserId()
        val response = partnerApiService.getProfile(userId)
        when (response.code()) {
            200 -> {
                val mappedProfile = ProfileResponseMapper.map(response.body()!!, resBaseUrl)
                profileDao.insertDealerProfile(mappedProfile)
                // State is only written when the mapped profile has one, so a missing state leaves
                // the previous setting untouched, while a missing email is stored as an empty
                // string.
                mappedProfile.state?.let {
                    appSettings.setUserState(it)
                }
                appSettings.setUserFirmName(mappedProfile.companyName)
                appSettings.setUserMailId(mappedProfile.email.orEmpty())
                localProfileSource(distinct = true)
            }
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                localProfileSource()
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                localProfileSource()
            }
        }
    } catch (netEx: IOException) {
        localProfileSource()
    } catch (cEx: CancellationException) {
        localProfileSource()
    } catch (ex: Exception) {
        Timber.e(MappingException(ex.message))
        localProfileSource()
    }
}

private fun ProfileRepositoryImpl.localProfileSource(distinct: Boolean = false): Flow<Resource<DealerProfileEntity>> {
    // Null rows, such as before any profile has been stored, are dropped, so nothing follows
    // Loading until a profile exists.
    val profiles = profileDao.getDealerProfile().filterNotNull()
    // Deduplication is applied on the no-fetch and 200 paths only; the error paths pass every DAO
    // emission through, including repeats of an unchanged profile.
    val source = if (distinct) profiles.distinctUntilChanged() else profiles
    return source
        .map<DealerProfileEntity, Resource<DealerProfileEntity>> { profileEntity ->
            Success(profileEntity)
        }
}
