/*
 * Background job that posts a generate-lead request for one scheme, taking schemeId and
 * schemeIndex from the work input and the business id from settings, then maps the HTTP status to
 * a WorkManager result. The input checks run before the try block, so bad input throws out of
 * doWork instead of reaching the handlers below. Only an IOException yields a retry, and
 * everything else ends in failure.
 */
package com.velvinor.partner.data.repositories.worker

import com.velvinor.partner.domain.businessId
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.data.repositories.creator.SchemeRequestCreator
import com.velvinor.partner.domain.AppSettings
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber

class DashboardBannerGenerateLeadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val partnerApiService: PartnerAPIService,
    private val appSettings: AppSettings
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The -1 default makes a missing key fail the check below, as does any zero or negative
        // id.
        val schemeId = inputData.getInt("schemeId", -1)
        if (schemeId <= 0) throw IllegalArgumentException("No schemeId found.")
        val schemeIndexString =
            requireNotNull<String>(inputData.getString("schemeIndex")) { "No schemeIndex found." }

        // Whitespace-only text is rejected here, but non-numeric text such as "abc" passes and
        // only fails at toInt.
        if (schemeIndexString.isBlank()) {
            throw IllegalArgumentException("SchemeIndex invalid.")
        }

        return try {
            // A NumberFormatException, e.g. for "1a", lands in the generic catch, is logged as a
            // MappingException, and the job fails.
            val schemeIndex = schemeIndexString.toInt()
            val schemeRequest = SchemeRequestCreator.create(schemeIndex)
            val businessId = appSettings.businessId.first().toInt()
            val response = partnerApiService.postGenerateLead(
                businessId,
                schemeId,
                schemeRequest
            )
            when (response.raw().code) {
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                    Result.failure()
                }

                200 -> {
                    // A null body throws here and ends in failure through the generic catch.
                    response.body()!!
                    Result.success()
                }

                else -> {
                    Timber.w("Error with status code ${response.raw().code}.")
                    Result.failure()
                }
            }
        } catch (e: IOException) {
            // Network-level errors are the only case that asks WorkManager to rerun the job.
            Result.retry()
        } catch (e: CancellationException) {
            Result.failure()
        } catch (e: Exception) {
            val mappingException = MappingException(e.message)
            Timber.e(mappingException)
            Result.failure()
        }
    }
}
