package `in`.pelravex.lending.kyc.screens.confirmaddress.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.kyc.network.KycApiService
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest

/**
 * The address fetched for review. An address from the Aadhaar eKYC (the eKYC flag the eKYC screen
 * stores) can only be confirmed, not edited.
 */
class ConfirmAddressViewModel : ViewModel() {

    private val service: KycApiService =
        CoreApp.coreComponent.retrofit().create(KycApiService::class.java)

    fun addressState(): LendingCorePref = CoreApp.coreComponent.pref()

    fun isAddressFromProof(): Boolean = addressState().getEkycFlow()

    /**
     * The customer's current address; with none on file, an empty one (which lacks the required
     * fields).
     */
    fun addressResult(): LiveData<DataResult<KycAddressVerificationRequest>> = liveData {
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
}
