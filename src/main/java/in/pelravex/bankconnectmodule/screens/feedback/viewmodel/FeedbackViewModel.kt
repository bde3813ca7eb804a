package `in`.pelravex.bankconnectmodule.screens.feedback.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.bankconnectmodule.network.BankConnectService
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult

/** The bank connect result: where the journey goes next. */
class FeedbackViewModel : ViewModel() {

    private val service = BankConnectService.create()

    fun fetchCurrentModule(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(service.getModuleInfo().getResult()) }

    /** Skips the bank statement step, then gives the module that follows. */
    fun skip(): LiveData<DataResult<CurrentModuleInfo>> = liveData {
        when (val skipped = service.skip().getResult()) {
            is DataResult.Failure -> emit(DataResult.failure(skipped.error))
            else -> emit(service.getModuleInfo().getResult())
        }
    }
}
