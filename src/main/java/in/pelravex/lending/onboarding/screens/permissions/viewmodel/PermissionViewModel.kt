package `in`.pelravex.lending.onboarding.screens.permissions.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.onboarding.network.LegalLogsRequest
import `in`.pelravex.lending.onboarding.network.OnBoardingService

/**
 * The permission step: the consent text the customer agreed to, with the latest location fix,
 * is logged once response is observed (a fix that has not come yet is sent as no location).
 */
class PermissionViewModel : ViewModel() {

    private val service = CoreApp.coreComponent.retrofit().create(OnBoardingService::class.java)

    private var loanPurpose: String = ""

    private var location: Location? = null

    fun setLoanPurpose(text: String) {
        loanPurpose = text
    }

    fun setLocationData(location: Location) {
        this.location = location
    }

    val response: LiveData<DataResult<Message>> = liveData {
        val request = LegalLogsRequest(
            loanPurpose,
            location?.latitude?.toString(),
            location?.longitude?.toString(),
            location?.altitude?.toString(),
            location?.accuracy?.toString()
        )
        emit(service.submitLegalLogs(request).getResult())
    }
}
