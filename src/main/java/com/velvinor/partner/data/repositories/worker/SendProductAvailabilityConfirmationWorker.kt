/*
 * Sends a partner's stocked or not-stocked answer for one product request to the backend as a
 * WorkManager job. doWork reads a request id and a boolean from the worker's input data under the
 * two companion keys, and turns the boolean into a request action. It then passes both to
 * sendConfirmation. sendConfirmation posts the action with the stored language code and sorts the
 * HTTP status or thrown exception into Success or a Failure type, which doWork maps to the worker
 * result. Errors thrown inside doWork are logged and then rethrown.
 */
package com.velvinor.partner.data.repositories.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.DukaanProductRequestAction
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.network.ApiException
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.data.repositories.mapCoroutineWorkerResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

class SendProductAvailabilityConfirmationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val partnerAPIService: PartnerAPIService,
    private val appSettings: AppSettings,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        runCatching {
            val requestId = inputData.getString(inParamRequestId)
            // The key check keeps a missing flag apart from a stored false, since getBoolean would
            // return the default false for both.
            val isStocked = when (inputData.keyValueMap.containsKey(inParamIsStocked)) {
                true -> inputData.getBoolean(inParamIsStocked, false)

                false -> null
            }
            // A null, empty or whitespace-only id throws IllegalArgumentException here, which the
            // onFailure below logs and getOrThrow rethrows out of doWork.
            require(!requestId.isNullOrBlank()) {
                "Can't send product availability confirmation action, without request id!"
            }
            require(isStocked != null) {
                "Can't send product availability confirmation action, without action!"
            }
            val action = when (isStocked) {
                true -> DukaanProductRequestAction.MARK_STOCKED

                false -> DukaanProductRequestAction.MARK_NOT_STOCKED
            }
            sendConfirmation(
                requestId,
                action,
            ).mapCoroutineWorkerResource()
        }.onFailure {
            Timber.e(it)
        }.getOrThrow()
    }

    private suspend fun sendConfirmation(
        requestId: String,
        action: DukaanProductRequestAction
    ): Resource<Unit> {
        // Reads the current language setting once, falling back to "en", and sends it with the
        // request.
        val languageCode = appSettings.getLanguage("en").first()
        val validResponseCodes = listOf(200)
        val onApiFailure: (Int) -> Unit = { code ->
            Timber.e(ApiException(code))
        }
        return withContext(Dispatchers.IO) {
            try {
                val response = partnerAPIService.postDukaanProductRequestAction(languageCode, requestId, action.key)
                val code = response.raw().code
                // Auth errors map to FORBIDDEN; gateway errors fail without being reported
                when {
                    validResponseCodes.contains(code) -> Success(Unit)
                    // For example, a 401 is logged as ApiException(401) and yields FORBIDDEN,
                    // while a 500 reaches the else branch, is logged and yields FATAL.
                    code == 401 || code == 403 -> {
                        onApiFailure(code)
                        Failure(FailureType.FORBIDDEN)
                    }
                    code == 502 || code == 504 -> Failure(FailureType.FATAL)
                    else -> {
                        onApiFailure(code)
                        Failure(FailureType.FATAL)
                    }
                }
            } catch (e: IOException) {
                // Network I/O errors give RETRY without logging.
                Failure(FailureType.RETRY)
            } catch (e: CancellationException) {
                e.message
                Failure(FailureType.RETRY)
            } catch (e: Exception) {
                // Any exception not caught above is logged wrapped in MappingException and gives
                // FATAL.
                Timber.e(MappingException(e.message))
                Failure(FailureType.FATAL)
            }
        }
    }

    companion object {
        /**
         * Callers must put both keys into the input data, because doWork fails when either is
         * missing.
         */
        const val inParamIsStocked = "worker.isStocked"
        const val inParamRequestId = "worker.requestId"
    }

}
