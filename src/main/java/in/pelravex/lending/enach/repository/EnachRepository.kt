/*
 * Wraps the e-NACH backend calls as suspend functions for the screens. Each call reaches the
 * Retrofit interface through api.service and reads the loan id from pref when the call is made, so
 * a change of active loan applies to the next request. The OTP calls build their JSON body with
 * loanBody, and verifyOtp adds the code to that body.
 */
package `in`.pelravex.lending.enach.repository

import com.google.gson.JsonObject
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.enach.models.MandateDocument
import `in`.pelravex.lending.enach.models.MediaUploadRequest
import `in`.pelravex.lending.enach.models.NachUrlResponse
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The e-NACH journey's data: each call turns the backend's answer into a DataResult; the loan is
 * the active one stored in the lending preferences.
 */
class EnachRepository(val api: EnachService, val pref: LendingCorePref) {

    suspend fun fetchModuleData(): DataResult<CurrentModuleInfo> = api.service.fetchModuleData().getResult()

    /**
     * mode goes out as a query parameter, and Retrofit leaves out a null query value, so null asks
     * for the backend's default mode.
     */
    suspend fun getNachUrl(mode: String?): DataResult<NachUrlResponse> =
        api.service.getNachUrl(pref.getActiveLoanId(), mode).getResult()

    suspend fun getManualMandate(): DataResult<MandateDocument> =
        api.service.getManualMandate(pref.getActiveLoanId()).getResult()

    suspend fun submitPhysicalMandate(request: MediaUploadRequest): DataResult<Message> =
        api.service.submitPhysicalMandate(request).getResult()

    suspend fun sendOtp(): DataResult<Message> = api.service.sendOtp(loanBody()).getResult()

    /**
     * loanBody returns a new object on each call, so the otp property added here never reaches a
     * later sendOtp body.
     */
    suspend fun verifyOtp(otp: String): DataResult<Message> =
        api.service.verifyOtp(loanBody().apply { addProperty("otp", otp) }).getResult()

    /**
     * The body is {"loanApplicationID": id}, with the id taken from the preferences at this
     * moment.
     */
    private fun loanBody() = JsonObject().apply { addProperty("loanApplicationID", pref.getActiveLoanId()) }
}
