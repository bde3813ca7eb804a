/*
 * Turns each remote request into a DataResult by asking HybridBlueprint.Remote for a Retrofit Call
 * and passing that Call to the getResult extension, which runs it and wraps the outcome. Only
 * eSignLoan reads preferences: it takes the active loan id from LendingCorePref and combines it
 * with the device location to build its request.
 */
package `in`.pelravex.lending.hybrid.datamanager

import android.location.Location

import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.models.CurrentModuleInfo
import `in`.pelravex.lending.hybrid.models.Message
import `in`.pelravex.lending.hybrid.network.ClientSessionRequest
import `in`.pelravex.lending.hybrid.network.ClientSessionResponse
import `in`.pelravex.lending.hybrid.network.ESignLoanRequest
import `in`.pelravex.lending.hybrid.network.LegalLogsRequest
import `in`.pelravex.lending.hybrid.network.PersonalInfoResponse
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.getResult

internal class HybridRepository(
    private val remote: HybridBlueprint.Remote,
    private val pref: LendingCorePref
) : HybridBlueprint.Repository {

    companion object {
        private val TAG = HybridRepository::class.java.simpleName
        private const val DBG = false
    }

    override suspend fun clientSession(clientSessionRequest: ClientSessionRequest): DataResult<ClientSessionResponse> {
        val apiRequest = remote.clientSession(clientSessionRequest)
        return apiRequest.getResult()
    }

    override suspend fun fetchModuleData(): DataResult<CurrentModuleInfo> {
        val call = remote.fetchModuleData()
        return call.getResult()
    }

    override suspend fun getUserDetails(): DataResult<PersonalInfoResponse> {
        val apiRequest = remote.getUserDetails()
        return apiRequest.getResult()
    }

    override suspend fun legalLogs(legalLogsRequest: LegalLogsRequest): DataResult<Message> {
        val call = remote.legalLogs(legalLogsRequest)
        return call.getResult()
    }

    /**
     * A null location still sends a request. The safe calls yield null, and toString turns each of
     * them into the text "null", so latitude, longitude, altitude and accuracy arrive as the
     * string "null" rather than being left out. For example, a fix at 12.97, 77.59 sends "12.97"
     * and "77.59".
     */
    override suspend fun eSignLoan(location: Location?): DataResult<Message> {
        val eSignLoanRequest = remote.eSignLoan(
            ESignLoanRequest(
                pref.getActiveLoanId(), location?.latitude.toString(), location?.longitude.toString(),
                location?.altitude.toString(), location?.accuracy.toString()
            )
        )
        return eSignLoanRequest.getResult()
    }

}
