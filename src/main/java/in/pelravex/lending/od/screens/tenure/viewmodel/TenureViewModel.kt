package `in`.pelravex.lending.od.screens.tenure.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.od.network.OdApiService

/**
 * The terms of drawing the amount the partner app handed in (kept in the lending preferences).
 */
class TenureViewModel : ViewModel() {

    private val service: OdApiService =
        CoreApp.coreComponent.retrofit().create(OdApiService::class.java)

    fun payAmount(): Double = CoreApp.coreComponent.pref().getCreditLineAmount().toDouble()

    fun tenureDetails(): LiveData<DataResult<*>> = liveData {
        emit(service.getTenureDetails(payAmount()).getResult())
    }
}
