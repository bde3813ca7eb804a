/*
 * Turns a content URI into a multipart upload. The statement is copied into a temporary file under
 * the given directory and posted with the stored API key and link id, the bank name and the
 * password. The HTTP outcome is wrapped in a Resource. The work runs on the IO dispatcher, and the
 * temporary file is deleted whatever the outcome.
 */
package `in`.pelravex.bankconnect.screens.uploadstatment.repository

import android.content.ContentResolver
import android.net.Uri
import `in`.pelravex.bankconnect.api.BankApiClient
import `in`.pelravex.bankconnect.data.Resource
import `in`.pelravex.bankconnect.prefs.BankPreferences
import `in`.pelravex.bankconnect.response.UploadStatementResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException

/** Uploads a chosen statement: copies it out of its content URI, then posts it for the session's link. */
class UploadRepository(private val apiClient: BankApiClient, val dataStore: BankPreferences) {

    suspend fun uploadStatement(
        directory: String,
        bankName: String?,
        password: String,
        contentResolver: ContentResolver,
        uri: Uri
    ): Resource<UploadStatementResponse> = withContext(Dispatchers.IO) {
        val file = File(directory, "statement_${System.currentTimeMillis()}.pdf")
        try {
            val input = contentResolver.openInputStream(uri)
                ?: return@withContext Resource.error<UploadStatementResponse>("Cannot open $uri")
            // Both streams are closed by use even if copying throws, and an IOException from here
            // lands in the catch.
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
            val text = "text/plain".toMediaType()
            val response = apiClient.service.uploadStatement(
                dataStore.apiKey.first(),
                dataStore.linkId.first().toRequestBody(text),
                bankName.orEmpty().toRequestBody(text),
                password.toRequestBody(text),
                MultipartBody.Part.createFormData(
                    "file", file.name, file.asRequestBody("application/pdf".toMediaType())
                )
            )
            // A non-2xx response becomes an error carrying the error body's text, or the HTTP
            // status message when there is no error body.
            if (response.isSuccessful) Resource.success(response.body())
            else Resource.error(response.errorBody()?.string() ?: response.message())
        } catch (e: IOException) {
            Resource.error(e.message)
        } finally {
            // Runs on every exit, including the early return when the URI cannot be opened, so the
            // copy is deleted on success and failure alike.
            file.delete()
        }
    }
}
