package `in`.pelravex.lending.kyc.work

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.kyc.network.KycApiService
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads one KYC document through the kyc API: "path" is a picture taken (a file path) or a file
 * picked (a content URI), "type" the document type, "documentId" the document chosen and "direction"
 * its side (1 the back). The media id is kept for the KYC submit (DynamicKycDao, front or back); on
 * success the output carries "mediaId", on failure "error_message".
 */
class PelraVexImageUploaderWork(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    private val service: KycApiService =
        CoreApp.coreComponent.retrofit().create(KycApiService::class.java)

    override suspend fun doWork(): Result {
        val path = inputData.getString("path")
        val type = inputData.getString("type")
        val documentId = inputData.getString("documentId")
        val direction = inputData.getInt("direction", 0)
        if (path.isNullOrEmpty() || type.isNullOrEmpty() || documentId.isNullOrEmpty()) {
            return Result.failure()
        }

        val uri = Uri.parse(path)
        val file: File
        val mimeType: String
        if (uri.scheme == "content") {
            // A picked file is copied out of its provider first, as the upload takes a file.
            mimeType = applicationContext.contentResolver.getType(uri) ?: "application/octet-stream"
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "bin"
            file = File(applicationContext.cacheDir, "$type.$extension")
            val input = applicationContext.contentResolver.openInputStream(uri) ?: return Result.failure()
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
        } else {
            file = File(path)
            mimeType = "image/jpeg"
        }

        val text = "text/plain".toMediaType()
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType.toMediaType()))
        return when (val result = service.uploadMedia(type.toRequestBody(text), part).getResult()) {
            is DataResult.Success -> {
                val mediaId = result.data.mediaID
                val dao = CoreApp.coreComponent.appDb().dynamicKycDao()
                if (direction == 1) dao.upsertBackDynamicKycDocuments(documentId, type, mediaId)
                else dao.upsertFrontDynamicKycDocuments(documentId, type, mediaId)
                Result.success(Data.Builder().putString("mediaId", mediaId).build())
            }
            is DataResult.Failure -> Result.failure(Data.Builder().putString("error_message", result.error.message).build())
            is DataResult.Progress -> Result.failure()
        }
    }
}
