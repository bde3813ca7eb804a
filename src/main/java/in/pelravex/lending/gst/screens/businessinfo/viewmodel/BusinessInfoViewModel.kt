package `in`.pelravex.lending.gst.screens.businessinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.gst.model.BusinessInfoRequest
import `in`.pelravex.lending.gst.network.GstApiService
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The business-info form: its saved details, the PAN check and the submit. The business name and
 * PAN typed for one business type are kept here so that switching the type back refills them.
 */
class BusinessInfoViewModel : ViewModel() {

    private val service: GstApiService =
        CoreApp.coreComponent.retrofit().create(GstApiService::class.java)

    private var businessName: String = ""
    private var businessPan: String = ""

    fun fetchCurrentModule(): LiveData<DataResult<*>> = liveData {
        emit(service.fetchModuleData().getResult())
    }

    fun fetchBusinessInfo(): LiveData<DataResult<*>> = liveData {
        emit(service.getBusinessInfo().getResult())
    }

    fun submitBusinessInfo(request: BusinessInfoRequest): LiveData<DataResult<*>> = liveData {
        emit(service.submitBusinessInfo(request).getResult())
    }

    fun verifyPan(pan: String): LiveData<DataResult<*>> = liveData {
        emit(service.verifyBusinessPan(pan).getResult())
    }

    /** Five letters, four digits, one letter (upper case), as a PAN is written. */
    fun isValidPan(pan: String): Boolean = PAN_PATTERN.matches(pan)

    fun getBusinessName(): String = businessName

    fun setBusinessName(name: String) {
        businessName = name
    }

    fun getBusinessPan(): String = businessPan

    fun setBusinessPan(pan: String) {
        businessPan = pan
    }

    companion object {
        private val PAN_PATTERN = Regex("[A-Z]{5}[0-9]{4}[A-Z]")
    }
}
