/*
 * Turns a Resource result into a WorkManager worker result and enqueues one-time work that waits
 * for a network connection. Failure maps by failure-type ordinal to failure or retry, Loading
 * throws, and Success runs the callback before reporting success. A reified overload passes the
 * worker class to the scheduler.
 */
package com.velvinor.partner.data.repositories

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.util.concurrent.TimeUnit

/**
 * Any ordinal above 2 throws, so adding a failure type needs a branch here.
 */
fun <T> Resource<T>.mapCoroutineWorkerResource(
    block: (T) -> Unit = {}
): ListenableWorker.Result = when (this) {
    is Failure -> {
        // Only the second failure type is worth retrying; the others fail the work.
        when (failureType.ordinal) {
            0 -> ListenableWorker.Result.failure()
            1 -> ListenableWorker.Result.retry()
            2 -> ListenableWorker.Result.failure()
            else -> throw NoWhenBranchMatchedException()
        }
    }
    is Loading -> throw IllegalStateException("Loading state not expected in suspended network call.")
    is Success -> {
        // An exception thrown by block escapes, so no result is returned.
        block(data)
        ListenableWorker.Result.success()
    }
}

fun Context.scheduleWorkerOneTime(worker: Class<out ListenableWorker>, inputData: Data? = null) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    // After a retry result, delays start at 30 seconds and double: 30, 60, 120.
    val syncWorkerRequest =
        OneTimeWorkRequest.Builder(worker)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .setInputData(inputData ?: Data.EMPTY)
            .build()
    // The request is enqueued without a unique name, so each call adds a separate request, even
    // for the same worker.
    WorkManager
        .getInstance(this)
        .enqueue(syncWorkerRequest)
}

/**
 * The reified form of [scheduleWorkerOneTime].
 */
inline fun <reified W : ListenableWorker> Context.scheduleWorkerOneTime(inputData: Data? = null) =
    scheduleWorkerOneTime(W::class.java, inputData)
