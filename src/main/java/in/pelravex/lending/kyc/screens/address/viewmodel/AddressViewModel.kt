package `in`.pelravex.lending.kyc.screens.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.kyc.network.DropDownItem
import `in`.pelravex.lending.kyc.network.KycApiService
import `in`.pelravex.lending.kyc.network.PinCodeDetails
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest

/**
 * The current address form: the saved address, the state and city lists, the pin code lookup and
 * handing in the address for the active loan.
 */
class AddressViewModel : ViewModel() {

    private val service: KycApiService =
        CoreApp.coreComponent.retrofit().create(KycApiService::class.java)

    fun userInfo(): LendingCorePref = CoreApp.coreComponent.pref()

    /**
     * The customer's current address; with none on file, an empty one (which lacks the required
     * fields).
     */
    fun addressData(): LiveData<DataResult<KycAddressVerificationRequest>> = liveData {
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

    /** The states ("state"), or the cities of a state ("city"). */
    fun getDropdownItems(type: String, state: String? = null): LiveData<DataResult<ArrayList<DropDownItem>>> =
        liveData { emit(service.getDropdownItems(type, state).getResult()) }

    fun getPinCodeDetails(pinCode: String): LiveData<DataResult<PinCodeDetails>> =
        liveData { emit(service.getPinCodeDetails(pinCode).getResult()) }

    fun submitAddress(request: KycAddressVerificationRequest): LiveData<DataResult<Unit>> = liveData {
        request.loanApplicationId = userInfo().getActiveLoanId()
        when (val result = service.submitAddress(request).getResult()) {
            is DataResult.Success -> emit(DataResult.Success(Unit))
            is DataResult.Failure -> emit(DataResult.Failure(result.error))
            is DataResult.Progress -> emit(DataResult.Progress(result.loading))
        }
    }
}
