package `in`.pelravex.lending.onboarding.repository

import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.onboarding.network.UploadResponse

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Uploads the pictures of the onboarding (the PAN card) to the lending backend, as a multipart
 * form with the document type and the JPEG file.
 */
class UploadService(retrofit: Retrofit) {

    internal interface Api {
        @Multipart
        @POST("v1/user/media/upload")
        fun upload(@Part("documentType") documentType: okhttp3.RequestBody, @Part file: MultipartBody.Part): Call<BaseResponse<UploadResponse>>
    }

    private val api = retrofit.create(Api::class.java)

    fun uploadFile(documentType: String, path: String): Call<BaseResponse<UploadResponse>> {
        val file = File(path)
        return api.upload(
            documentType.toRequestBody("text/plain".toMediaType()),
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        )
    }
}
