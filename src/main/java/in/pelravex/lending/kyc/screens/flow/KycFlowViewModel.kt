package `in`.pelravex.lending.kyc.screens.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Held by the KYC activity, so its screens share the two sides of a document chosen so far (a
 * file's URI or a photo's path; null when not chosen or retaken).
 */
class KycFlowViewModel : ViewModel() {

    private val frontDocumentUri = MutableLiveData<String?>(null)
    private val backDocumentUri = MutableLiveData<String?>(null)

    fun frontDocumentUri(): MutableLiveData<String?> = frontDocumentUri

    fun backDocumentUri(): MutableLiveData<String?> = backDocumentUri

    fun setAddressProofFrontImageUri(uri: String?) {
        frontDocumentUri.value = uri
    }

    fun setAddressProofBackImageUri(uri: String?) {
        backDocumentUri.value = uri
    }
}
