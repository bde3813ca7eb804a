package `in`.pelravex.lending.enach.common.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Held by the e-NACH activity: the product it was opened for ("BoosterCreditline",
 * "BoosterOverdraft", or none for the loan journey), which decides where its screens go back to.
 */
class EnachViewModel : ViewModel() {

    var productType: String? = null
        private set

    fun getState(): String? = productType

    fun setState(state: String?) {
        productType = state
    }
}
