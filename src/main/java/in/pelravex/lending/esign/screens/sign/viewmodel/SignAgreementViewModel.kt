package `in`.pelravex.lending.esign.screens.sign.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.esign.di.SignComponentImpl
import `in`.pelravex.lending.esign.models.AgreementResponse
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The agreement screen: the agreement to show, and whether the customer has signed it already
 * (their OTP was verified).
 */
class SignAgreementViewModel : ViewModel() {

    private val repo = SignComponentImpl.repository()

    fun isSigned(): Boolean = CoreApp.coreComponent.pref().getUserPostLoanOtpVerified()

    fun agreement(): LiveData<DataResult<AgreementResponse>> = liveData { emit(repo.getAgreement()) }
}
