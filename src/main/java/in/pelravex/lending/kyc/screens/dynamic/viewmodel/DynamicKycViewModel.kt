package `in`.pelravex.lending.kyc.screens.dynamic.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.database.entities.DynamicKycData
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData
import `in`.pelravex.lending.core.database.entities.DynamicKycDocument
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.kyc.network.KycApiService
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest

/**
 * The KYC checklist: the documents asked for, the customer's current address, and the submit of
 * the uploaded documents (their media ids, kept in the KYC table by the upload worker) with the
 * consent and the last known location.
 */
class DynamicKycViewModel : ViewModel() {

    private val service: KycApiService =
        CoreApp.coreComponent.retrofit().create(KycApiService::class.java)
    private val pref: LendingCorePref = CoreApp.coreComponent.pref()

    private var selfieDocData: DynamicKycDocData? = null
    private var addressDocument: DynamicKycDocument? = null
    private var consentText: String? = null
    private var location: Location? = null
    private var submitResult: LiveData<DataResult<*>>? = null

    /** The KYC was handed in and is being checked. */
    fun isSubmitted(): Boolean = pref.getUserKycProcessing()

    /** The stored KYC state: each document's status, re-upload, the current address. */
    fun kycState(): LendingCorePref = pref

    fun kycData(): LiveData<DataResult<DynamicKycData>> = liveData {
        emit(service.getDynamicKyc(pref.getActiveLoanId()).getResult())
    }

    fun selfieDocData(): DynamicKycDocData? = selfieDocData

    fun setSelfieDocData(docData: DynamicKycDocData?) {
        selfieDocData = docData
    }

    fun addressDocument(): DynamicKycDocument? = addressDocument

    fun setAddressDocument(document: DynamicKycDocument?) {
        addressDocument = document
    }

    fun setConsentText(text: String?) {
        consentText = text
    }

    fun updateLocation(location: Location) {
        this.location = location
    }

    /**
     * The customer's current address; with none on file, an empty one (which lacks the required
     * fields, so the screen asks for it).
     */
    fun addressVerification(): LiveData<DataResult<KycAddressVerificationRequest>> = liveData {
        when (val result = service.getAddresses("current").getResult()) {
            is DataResult.Success -> emit(
                DataResult.Success(
                    result.data.addresses.firstOrNull()
                        ?: KycAddressVerificationRequest("", "", "", "", "", false, 0)
                )
            )
            is DataResult.Failure -> emit(DataResult.Failure(result.error))
            is DataResult.Progress -> Unit
        }
    }

    /**
     * One submit at a time: the same answer is handed out until resetSubmit. A successful submit
     * marks the KYC as being checked.
     */
    fun submitKyc(): LiveData<DataResult<*>> = submitResult ?: liveData<DataResult<*>> {
        val body = JsonObject().apply {
            addProperty("loanApplicationID", pref.getActiveLoanId())
            addProperty("consentText", consentText)
            add("documents", Gson().toJsonTree(CoreApp.coreComponent.appDb().dynamicKycDao().getDynamicKycMediaList()))
            location?.let {
                addProperty("latitude", it.latitude)
                addProperty("longitude", it.longitude)
            }
        }
        val result = service.submitKyc(body).getResult()
        if (result is DataResult.Success) {
            pref.setUserKycProcessing(true)
        }
        emit(result)
    }.also { submitResult = it }

    fun resetSubmit() {
        submitResult = null
    }
}
