/*
 * Lets ViewModelProvider build the net-banking verification view model with its repository passed
 * in.
 */
package `in`.pelravex.bankconnect.common.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.pelravex.bankconnect.screens.validcredentialbanking.repository.NetBankingRepository
import `in`.pelravex.bankconnect.screens.validcredentialbanking.viewmodel.VerifyNetBankingViewModel

/** Makes the net-banking screen's VerifyNetBankingViewModel over its flow (NetBankingRepository). */
class ViewModelFactory(private val netBankingRepository: NetBankingRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call makes a new view model over the same repository; a request for an unrelated
        // class throws instead of returning null.
        if (modelClass.isAssignableFrom(VerifyNetBankingViewModel::class.java)) {
            return VerifyNetBankingViewModel(netBankingRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
