/*
 * Tells the backend that a promotion was opened, as a WorkManager background job. doWork takes the
 * promotion id from the work's input data and the business id from the first value of the settings
 * flow, sends one API call, and turns the HTTP outcome into a work Result.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.businessId
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.domain.AppSettings
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

class PromotionOpenedByUserWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  private val partnerApiService: PartnerAPIService,
  private val appSettings: AppSettings
) : CoroutineWorker(appContext, workerParams) {

  override suspend fun doWork(): Result {
    // A missing key yields -1, which the check below rejects. The check runs before the try, so
    // its exception is not caught by the handlers below.
    val promotionId = inputData.getInt("promotionId", -1)
    require(promotionId > 0) { "No promotionId found." }

    return try {
      val businessId = appSettings.businessId.first()
      partnerApiService.sendPromotionOpened(businessId, promotionId).run {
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
      Result.failure()
    } catch (e: Exception) {
      Timber.e(MappingException(e.message))
      Result.failure()
    }
  }

}
