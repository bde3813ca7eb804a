package `in`.pelravex.lending.kyc.screens.capture.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.kyc.network.KycApiService
import java.io.File
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads both sides of a document, front then back, and keeps each side's media id in the KYC
 * table for the checklist's submit.
 */
class DocumentCaptureViewModel(application: Application) : AndroidViewModel(application) {

    private val service: KycApiService =
        CoreApp.coreComponent.retrofit().create(KycApiService::class.java)

    /**
     * Each side is a picked file's content URI or a photo's path. The first failed side ends the
     * upload with its failure; the answer on success is the document id.
     */
    fun uploadBothSides(documentId: String, documentType: String, front: String, back: String): LiveData<DataResult<*>> =
        liveData<DataResult<*>>(Dispatchers.IO) {
            val dao = CoreApp.coreComponent.appDb().dynamicKycDao()
            for ((side, source) in listOf(0 to front, 1 to back)) {
                val (file, mimeType) = localFile(source, "$documentType-$side")
                val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType.toMediaType()))
                val result = service.uploadMedia(documentType.toRequestBody("text/plain".toMediaType()), part).getResult()
                if (result !is DataResult.Success) {
                    emit(result)
                    return@liveData
                }
                if (side == 0) dao.upsertFrontDynamicKycDocuments(documentId, documentType, result.data.mediaID)
                else dao.upsertBackDynamicKycDocuments(documentId, documentType, result.data.mediaID)
            }
            emit(DataResult.Success(documentId))
        }

    /** A content URI is copied out of its provider, as the upload takes a file. */
    private fun localFile(source: String, name: String): Pair<File, String> {
        val uri = Uri.parse(source)
        if (uri.scheme != "content") return File(uri.path ?: source) to "image/jpeg"
        val resolver = getApplication<Application>().contentResolver
        val mimeType = resolver.getType(uri) ?: "application/octet-stream"
        val file = File(getApplication<Application>().cacheDir, name)
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file to mimeType
    }
}
