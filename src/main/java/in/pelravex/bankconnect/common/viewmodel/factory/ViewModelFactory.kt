package `in`.pelravex.bankconnect.common.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.pelravex.bankconnect.screens.validcredentialbanking.repository.NetBankingFlowArgs
import `in`.pelravex.bankconnect.screens.validcredentialbanking.viewmodel.VerifyNetBankingViewModel

/** Makes the net-banking screen's VerifyNetBankingViewModel over its flow (NetBankingFlowArgs). */
class ViewModelFactory(private val netBankingFlowArgs: NetBankingFlowArgs) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VerifyNetBankingViewModel::class.java)) {
            return VerifyNetBankingViewModel(netBankingFlowArgs) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
