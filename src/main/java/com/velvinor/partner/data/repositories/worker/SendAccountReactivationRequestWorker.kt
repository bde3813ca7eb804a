/*
 * Asks the backend to reactivate the account as a WorkManager job. doWork reads an id once from
 * the settings flow, builds a reactivation request from it on the Default dispatcher, sends it,
 * and maps the response code onto a work Result: 200 succeeds, IOExceptions retry, anything else
 * fails.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.userId
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.ReactivationRequest
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.data.repositories.creator.ReactivateRequestCreator
import com.velvinor.partner.domain.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

class SendAccountReactivationRequestWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  private val partnerApiService: PartnerAPIService,
  private val appSettings: AppSettings
) : CoroutineWorker(appContext, workerParams) {

  override suspend fun doWork(): Result {
    // The value named businessId comes from the userId setting and is passed on as a string.
    val businessId = appSettings.userId.first()
    // Without a known user there is nothing to send.
    if (businessId <= 0) return Result.success()

    return try {
      // Building the request runs on Dispatchers.Default, and the API call below runs after it has
      // finished.
      val request: ReactivationRequest = withContext(Dispatchers.Default) {
        ReactivateRequestCreator.createReactivationRequest(
          businessId.toString(),
          logType = "reactivation_request"
        )
      }
      partnerApiService.requestForAccountReactivation(request).run {
        when (code()) {
          200 -> {
            body()!!
            return Result.success()
          }

          401, 403 -> {
            Timber.w("Access unauthorized or forbidden with status code ${code()}.")
            return Result.failure()
          }

          else -> {
            Timber.w("Error with status code ${code()}.")
            return Result.failure()
          }
        }
      }
    } catch (ignore: IOException) {
      Result.retry()
    } catch (ignore: CancellationException) {
      // Coroutine cancellation throws this same exception type, so a cancelled job ends here as
      // failure.
      Result.failure()
    } catch (e: Exception) {
      Timber.e(MappingException(e.message))
      Result.failure()
    }
  }

}
