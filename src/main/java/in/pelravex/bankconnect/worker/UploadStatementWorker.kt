/*
 * Runs a background upload of a bank statement: it reads the bank name, password and content URI
 * from the work input and passes them, with the app's downloads folder, to UploadRepository. It
 * then turns the repository's ResourceState into output Data under the companion keys. Callers
 * enqueue the work with the input keys and read back either the error key or the success keys.
 */
package `in`.pelravex.bankconnect.worker

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.api.BankApiClient
import `in`.pelravex.bankconnect.data.ResourceState
import `in`.pelravex.bankconnect.prefs.BankPreferences
import `in`.pelravex.bankconnect.screens.uploadstatment.repository.UploadRepository
import `in`.pelravex.logger.Logger

/**
 * This worker is responsible for uploading the received statement to server and sending the
 * response back to Work Manager result
 */
internal class UploadStatementWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    private val logger = Logger.getLogger("UploadStatementWorker")

    /**
     * Returns success for every repository outcome, so callers tell failure apart by which output
     * key is set. Only a missing bank name or URI ends the work by throwing.
     */
    override suspend fun doWork(): Result {
        logger.info("Work Manager Started")

        val bankName = inputData.getString(KEY_DATA_BANK_NAME)
        val password = inputData.getString(KEY_DATA_PASSWORD)
        val fileUri = inputData.getString(KEY_DATA_CONTENT_URI)

        // A null or blank password is allowed and is later sent as an empty string.
        when{
            bankName.isNullOrBlank() -> throw RuntimeException("Bank Name is Null or Bank")
            fileUri.isNullOrBlank() -> throw RuntimeException("Content Uri is Null or Bank")
        }

        // If no downloads folder is available, an empty path is passed instead.
        val resource = UploadRepository(
            BankApiClient(),
            BankPreferences(appContext)
        ).uploadStatement(
            appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: "",
            bankName,
            password ?: "",
            appContext.contentResolver,
            Uri.parse(fileUri)
        )

        val outputData = when (resource.getStatus()) {
            ResourceState.ERROR -> Data.Builder()
                .putString(KEY_DATA_ERROR_RESPONSE_UPLOAD_DOC, resource.getErrorMessage())
                .build()
            ResourceState.SUCCESS -> {
                val response = resource.getData()
                // A null response counts as not fraudulent, so it reaches the success branch with
                // an empty URL array and an empty entity id.
                val isFraud = response?.isFraudulent() == true

                // A fraud verdict is reported under the error key with a localized message, even
                // though the upload call itself succeeded.
                if (isFraud) {
                    Data.Builder()
                        .putString(
                            KEY_DATA_ERROR_RESPONSE_UPLOAD_DOC,
                            appContext.getString(R.string.error_upload_file_error_fraud)
                        )
                        .build()
                } else {
                    Data.Builder()
                        .putStringArray(
                            KEY_DATA_SUCCESS_RESPONSE_UPLOAD_DOC,
                            response?.documentUrls()?.toTypedArray() ?: arrayOf()
                        )
                        .putString(KEY_DATA_SUCCESS_ENTITY_ID, response?.entityId() ?: "")
                        .build()
                }
            }
            // A loading status yields empty output, with neither the error key nor the success
            // keys set.
            ResourceState.LOADING -> Data.Builder().build()
        }

        return Result.success(outputData)
    }

    /**
     * These keys are shared with the code that enqueues this worker and reads its output, so the
     * strings must match on both sides.
     */
    companion object {
        const val KEY_DATA_BANK_NAME = "key-data-bank-name"
        const val KEY_DATA_PASSWORD = "key-data-password"
        const val KEY_DATA_CONTENT_URI = "key-data-content-uri"
        const val KEY_DATA_ERROR_RESPONSE_UPLOAD_DOC = "key-data-error-response-upload-doc"
        const val KEY_DATA_SUCCESS_RESPONSE_UPLOAD_DOC = "key-data-success-response-upload-doc"
        const val KEY_DATA_SUCCESS_ENTITY_ID = "key-data-success-entity-id"
    }
}
