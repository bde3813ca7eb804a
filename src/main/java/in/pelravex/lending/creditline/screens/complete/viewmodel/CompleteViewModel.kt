package `in`.pelravex.lending.creditline.screens.complete.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.creditline.network.CreditLineApiService
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The status of the credit-line transaction the partner app handed in (its id is kept in the
 * lending preferences).
 */
class CompleteViewModel : ViewModel() {

    private val service: CreditLineApiService =
        CoreApp.coreComponent.retrofit().create(CreditLineApiService::class.java)

    fun paymentResult(): LiveData<DataResult<Message>> = liveData {
        val transactionId = CoreApp.coreComponent.pref().getCreditLineTransactionId()
        emit(service.getPaymentStatus(transactionId).getResult())
    }
}
