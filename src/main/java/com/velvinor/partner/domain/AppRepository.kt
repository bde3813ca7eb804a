package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

interface AppRepository {

    /** Whether [currentVersion] must be updated. */
    fun getLatestAppVersion(currentVersion: Int): Flow<Resource<Boolean>>
}
