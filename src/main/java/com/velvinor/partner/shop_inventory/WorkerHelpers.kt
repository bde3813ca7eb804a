package com.velvinor.partner.shop_inventory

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
 * Maps a finished network call to a worker result; a Loading resource is treated as a programming
 * error and throws.
 */
fun <T> mapCoroutineWorkerResource(
    networkResource: Resource<T>,
    block: (T) -> Unit = {}
): ListenableWorker.Result = when (networkResource) {
    is Failure -> {
        // Only the second failure type is worth retrying; the others fail the work.
        when (networkResource.failureType.ordinal) {
            0 -> ListenableWorker.Result.failure()
            1 -> ListenableWorker.Result.retry()
            2 -> ListenableWorker.Result.failure()
            else -> throw NoWhenBranchMatchedException()
        }
    }
    is Loading -> throw IllegalStateException("Loading state not expected in suspended network call.")
    is Success -> {
        // The callback runs before success is reported, so an exception from it escapes instead of
        // marking the work successful.
        block(networkResource.data)
        ListenableWorker.Result.success()
    }
}

fun scheduleWorkerOneTime(appContext: Context, workerClass: Class<out ListenableWorker>, input: Data?) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    // Retries back off exponentially from 30 seconds (30, 60, 120 and so on), and a null input is
    // sent as empty data.
    val syncWorkerRequest =
        OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .setInputData(input ?: Data.EMPTY)
            .build()
    WorkManager
        .getInstance(appContext)
        .enqueue(syncWorkerRequest)
}
