/*
 * Turns a file path and two text values into a multipart upload and emits the single backend
 * result as LiveData. The service and the prefs both come from CoreApp's core component.
 */
package `in`.pelravex.lending.kyc.screens.addressproof.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.kyc.network.KycApiService
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Hands in the Aadhaar offline eKYC document (the zip and its share code) for a loan. */
class AddressProofViewModel : ViewModel() {

    private val service: KycApiService =
        CoreApp.coreComponent.retrofit().create(KycApiService::class.java)

    val lendingPref: LendingCorePref = CoreApp.coreComponent.pref()

    fun uploadEkycDocument(loanApplicationId: String, shareCode: String, path: String): LiveData<DataResult<*>> =
        liveData {
            // File(path) does not check that the file exists; OkHttp reads the zip's bytes only
            // when the request body is written.
            val file = File(path)
            val text = "text/plain".toMediaType()
            // The loan id and the share code go as plain-text parts, and the zip goes as the part
            // "file" under the file's own name.
            val part = MultipartBody.Part.createFormData(
                "file", file.name, file.asRequestBody("application/zip".toMediaType())
            )
            // Emits one result and no Progress first, so the screen has to show its own loading
            // state.
            emit(service.uploadEkycDocument(loanApplicationId.toRequestBody(text), shareCode.toRequestBody(text), part).getResult())
        }
}
