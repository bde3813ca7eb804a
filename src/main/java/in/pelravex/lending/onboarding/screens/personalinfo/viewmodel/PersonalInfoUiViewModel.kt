package `in`.pelravex.lending.onboarding.screens.personalinfo.viewmodel

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.onboarding.network.DeviceMatchResponse
import `in`.pelravex.lending.onboarding.network.OnBoardingService
import `in`.pelravex.lending.onboarding.network.PersonalInfoRequest

/**
 * The personal-info form: its heading (the current module), the details that prefill it, and its
 * submission. mobile is the matched device's number, set once the details arrive.
 */
class PersonalInfoUiViewModel : ViewModel() {

    /** The customer the SDK was set up for (LendingCorePref). */
    class CustomerData(private val pref: LendingCorePref) {
        val lendingCustomerId: String?
            get() = pref.getLendingCustomerId()
    }

    private val service = CoreApp.coreComponent.retrofit().create(OnBoardingService::class.java)

    var mobile: String? = null

    fun customerData(): CustomerData = CustomerData(CoreApp.coreComponent.pref())

    fun fetchPersonalInfo(): LiveData<DataResult<DeviceMatchResponse>> = liveData { emit(service.deviceMatch().getResult()) }

    fun fetchModuleInfo(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(service.getModuleInfo().getResult()) }

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun submitPersonalInfo(name: String, email: String, deviceId: String?): LiveData<DataResult<Message>> =
        liveData { emit(service.submitPersonalInfo(PersonalInfoRequest(name, email, deviceId)).getResult()) }
}
