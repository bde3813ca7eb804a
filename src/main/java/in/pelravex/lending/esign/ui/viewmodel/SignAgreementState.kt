package `in`.pelravex.lending.esign.ui.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Held by the e-sign activity: the state it was opened with ("BoosterCreditline",
 * "BoosterOverdraft", or none for the loan journey).
 */
class SignAgreementState : ViewModel() {

    var state: String? = null

    fun status(): String? = state
}
