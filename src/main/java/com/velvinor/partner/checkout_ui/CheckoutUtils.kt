/*
 * Looks up values across sets of ApiKeyMapping entries, turns a FailureType into an error toast on
 * a fragment, and enqueues one-time WorkManager jobs that need a network connection. The four
 * lookups share one pattern: they find the first mapping whose key matches, then return another of
 * its fields.
 */
package com.velvinor.partner.checkout_ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.data.repositories.mapper.state_mapping.ApiKeyMapping
import com.velvinor.partner.domain.FailureType
import java.util.concurrent.TimeUnit

internal fun <ApiKey : Any, DatabaseId : Any, Domain : Any> Set<ApiKeyMapping<ApiKey, DatabaseId, Domain>>.getDomainFromApi(
    apiKey: ApiKey
): Domain {
    // first throws NoSuchElementException when no mapping matches; if several match, the first in
    // the set's iteration order wins.
    return first { it.apiKey == apiKey }.domainState
}

internal fun <ApiKey : Any, DatabaseId : Any, Domain : Any> Set<ApiKeyMapping<ApiKey, DatabaseId, Domain>>.getDatabaseFromDomain(
    domain: Domain
): DatabaseId {
    return first { it.domainState == domain }.databaseId
}

internal fun <ApiKey : Any, DatabaseId : Any, Domain : Any> Set<ApiKeyMapping<ApiKey, DatabaseId, Domain>>.getDatabaseFromApi(
    apiKey: ApiKey
): DatabaseId {
    return first { it.apiKey == apiKey }.databaseId
}

internal fun <ApiKey : Any, DatabaseId : Any, Domain : Any> Set<ApiKeyMapping<ApiKey, DatabaseId, Domain>>.getDomainFromDatabase(
    dbId: DatabaseId
): Domain {
    return first { it.databaseId == dbId }.domainState
}

fun Fragment.showErrorToast(failureType: FailureType) {
    // The when is used as a value, so it must cover every FailureType; adding an enum value needs
    // a string chosen here.
    showToast(
        when (failureType) {
            FailureType.FORBIDDEN -> R.string.error_on_action_sign_in
            FailureType.FATAL -> R.string.error_on_action_fatal
            FailureType.RETRY -> R.string.error_on_action_retry
        }
    )
}

fun scheduleWorkerOneTime(
    appContext: Context,
    workerClass: Class<out ListenableWorker>,
    input: Data? = null
) {
    val constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    // Exponential backoff starts at 30 seconds and doubles on each retry, e.g. 30, 60, then 120
    // seconds.
    val workerBuilder = OneTimeWorkRequest.Builder(workerClass)
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
    // With no input, the worker gets WorkManager's empty Data.
    if (input != null) workerBuilder.setInputData(input)
    // Each call enqueues a new, separate request, so repeated calls queue duplicate jobs.
    WorkManagerImpl.getInstance(appContext).enqueue(workerBuilder.build())
}
