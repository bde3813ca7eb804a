package `in`.pelravex.lending.enach.repository

import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.enach.models.MediaUploadResponse
import `in`.pelravex.lending.enach.network.EnachApiService
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

/**
 * The e-NACH calls that take more than the backend's own form: a file upload by its path.
 */
class EnachService(val service: EnachApiService) {

    /** Uploads the file at path as the given kind of document. */
    fun uploadMedia(documentType: String, path: String): Call<BaseResponse<MediaUploadResponse>> {
        val file = File(path)
        val part = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("image/jpeg".toMediaType())
        )
        return service.uploadMedia(documentType.toRequestBody("text/plain".toMediaType()), part)
    }
}
