/*
 * Wraps the e-sign backend calls as suspend functions. Each call reaches Retrofit through
 * service.api and reads the active loan id from pref when it runs. verifyOtp is the only call that
 * writes state: a successful check sets the post-loan OTP flag in the preferences before the
 * result is returned. sendOtp and verifyOtp both start from loanBody.
 */
package `in`.pelravex.lending.esign.repository

import android.location.Location
import com.google.gson.JsonObject
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.esign.models.AccountDetails
import `in`.pelravex.lending.esign.models.AgreementResponse
import `in`.pelravex.lending.esign.models.BankDetails
import `in`.pelravex.lending.esign.models.OtpResponse
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.network.ESignLoanRequest

/**
 * The e-sign journey's data: each call turns the backend's answer into a DataResult; the active
 * loan is the one stored in the lending preferences.
 */
class SignRepository(val service: SignService, private val pref: LendingCorePref) {

    suspend fun fetchModuleData(): DataResult<CurrentModuleInfo> = service.api.fetchModuleData().getResult()

    suspend fun getUserDetails(): DataResult<UserDetails> = service.api.getUserDetails().getResult()

    /**
     * The loan id goes as the loanApplicationID query parameter, read at the moment of the call.
     */
    suspend fun getAgreement(): DataResult<AgreementResponse> =
        service.api.getAgreement(pref.getActiveLoanId()).getResult()

    suspend fun sendOtp(): DataResult<OtpResponse> =
        service.api.sendOtp(loanBody()).getResult()

    suspend fun verifyOtp(mobile: String, otp: String): DataResult<Message> {
        // Builds {"loanApplicationID", "mobile", "otp"} on a new object, so nothing carries over
        // from an earlier attempt.
        val body = loanBody().apply {
            addProperty("mobile", mobile)
            addProperty("otp", otp)
        }
        val result = service.api.verifyOtp(body).getResult()
        // Only a Success sets the flag, and any other result leaves the stored value untouched.
        if (result is DataResult.Success) {
            pref.setUserPostLoanOtpVerified(true)
        }
        return result
    }

    /** With no location, the coordinates go as null. */
    suspend fun signAgreement(location: Location?): DataResult<Message> =
        service.api.eSignLoan(
            ESignLoanRequest(
                pref.getActiveLoanId(), location?.latitude?.toString(), location?.longitude?.toString(),
                location?.altitude?.toString(), location?.accuracy?.toString()
            )
        ).getResult()

    suspend fun getApprovedLoans(): DataResult<List<ApprovedLoan>> = service.api.getApprovedLoans().getResult()

    suspend fun getAccountDetails(): DataResult<AccountDetails> = service.api.getAccountDetails().getResult()

    /**
     * The ifsc is sent exactly as given, with no trimming or change of case.
     */
    suspend fun getBankDetails(ifsc: String): DataResult<BankDetails> = service.api.getBankDetails(ifsc).getResult()

    /**
     * Each call builds a new JsonObject, so the properties that verifyOtp adds stay out of the
     * next sendOtp body.
     */
    private fun loanBody() = JsonObject().apply { addProperty("loanApplicationID", pref.getActiveLoanId()) }
}
