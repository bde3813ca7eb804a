/*
 * Holds the statements screen's state: a closing-balance stream that fills _amountPayable, and
 * on-demand statement downloads that each fill their own LiveData. Construction starts the balance
 * load and clears the order notification count. Callers must set statementsDateRange and type
 * before downloadAccountStatement, because collectAccountStatement reads them with !!.
 */
package com.velvinor.partner.feature_order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.ClosingBalance
import com.velvinor.partner.domain.OrderRepository
import com.velvinor.partner.domain.PaymentRepository
import com.velvinor.partner.domain.Resource
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StatementsViewModel(
    val orderRepository: OrderRepository,
    val paymentRepository: PaymentRepository,
    private val appSettings: AppSettings
) : ViewModel() {

    private var loadAmountPayableJob: Job? = null
    val _amountPayable = MutableLiveData<Resource<ClosingBalance?>>()

    var statementsDateRange: DateRange? = null
    var type: String? = null

    fun loadAmountPayable() {
        // Cancelling the previous job keeps one balance collection running, so repeated calls
        // never feed _amountPayable from two flows.
        loadAmountPayableJob?.cancel()
        loadAmountPayableJob = viewModelScope.launch {
            paymentRepository.getClosingBalance().collect {
                _amountPayable.value = it
            }
        }
    }

    /** Asks the backend for the statement of the chosen range and type, as HTML. */
    fun downloadAccountStatement(): LiveData<Resource<String?>> {
        // Each call gets a fresh LiveData, so one download's results stay apart from earlier ones.
        val liveData = MutableLiveData<Resource<String?>>()
        viewModelScope.launch { collectAccountStatement(this@StatementsViewModel, liveData) }
        return liveData
    }

    init {
        loadAmountPayable()
        viewModelScope.launch {
            appSettings.clearOrderNotificationCount()
        }
    }

    companion object {
        val STATEMENTS_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale("en"))
    }
}
