/*
 * Each method wraps one PreLoanApiService call in a new liveData block, so a request runs only
 * when the screen observes the returned LiveData, and calling the same method twice makes two
 * requests.
 */
package `in`.pelravex.lending.preloan.screens.addressconfirm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import `in`.pelravex.lending.preloan.network.PreLoanApiService

/**
 * The address confirmation: verifying a new address or changing one, for the active loan.
 */
class ConfirmAddressViewModel : ViewModel() {

    /**
     * Built from the shared Retrofit instance, so every call here goes against its base URL and
     * client.
     */
    private val service: PreLoanApiService =
        CoreApp.coreComponent.retrofit().create(PreLoanApiService::class.java)

    /**
     * Read from the preferences on each call, not cached here.
     */
    fun getLoanApplicationId(): String? = CoreApp.coreComponent.pref().getActiveLoanId()

    fun verifyAddress(request: KycAddressVerificationRequest): LiveData<DataResult<*>> =
        liveData { emit(service.verifyAddress(request).getResult()) }

    /**
     * Sends the same request type as verifyAddress, to the update endpoint instead.
     */
    fun updateAddress(request: KycAddressVerificationRequest): LiveData<DataResult<*>> =
        liveData { emit(service.updateAddress(request).getResult()) }

    fun currentModuleInfo(): LiveData<DataResult<*>> = liveData { emit(service.fetchModuleData().getResult()) }
}
