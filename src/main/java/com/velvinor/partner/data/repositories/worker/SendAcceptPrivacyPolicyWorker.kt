/*
 * Sends the user's acceptance of the privacy policy to the backend as a WorkManager job. doWork
 * reads the user id once from the settings flow, builds a request from it, and maps the response
 * code onto a work Result, retrying only on network IOExceptions.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.userId
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.SendAcceptPrivacyPolicyRequest
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.domain.AppSettings
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

class SendAcceptPrivacyPolicyWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  private val partnerApiService: PartnerAPIService,
  private val appSettings: AppSettings
) : CoroutineWorker(appContext, workerParams) {

  override suspend fun doWork(): Result {
    val userId = appSettings.userId.first()
    // Without a known user there is nothing to send.
    if (userId <= 0) return Result.success()

    return try {
      val request = SendAcceptPrivacyPolicyRequest(userId)
      partnerApiService.sendAcceptPrivacyPolicy(userId, request).run {
        when (code()) {
          200 -> {
            // A null body makes this assertion throw, which the generic catch logs and turns into
            // failure.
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
      // IOException covers connection and timeout failures, so WorkManager is asked to run the job
      // again later.
      Result.retry()
    } catch (ignore: CancellationException) {
      Result.failure()
    } catch (e: Exception) {
      Timber.e(MappingException(e.message))
      Result.failure()
    }
  }

}
