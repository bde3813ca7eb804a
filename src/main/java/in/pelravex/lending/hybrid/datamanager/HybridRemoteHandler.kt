/*
 * Implements the remote side of HybridBlueprint by forwarding each request to HybridApiService and
 * handing back the Retrofit Call without executing it. Running the call and turning its body into
 * a result is left to the caller, which in HybridRepository is the getResult extension.
 */
package `in`.pelravex.lending.hybrid.datamanager

import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.hybrid.models.CurrentModuleInfo
import `in`.pelravex.lending.hybrid.models.Message
import `in`.pelravex.lending.hybrid.network.ClientSessionRequest
import `in`.pelravex.lending.hybrid.network.ClientSessionResponse
import `in`.pelravex.lending.hybrid.network.ESignLoanRequest
import `in`.pelravex.lending.hybrid.network.HybridApiService
import `in`.pelravex.lending.hybrid.network.LegalLogsRequest
import `in`.pelravex.lending.hybrid.network.PersonalInfoResponse

import retrofit2.Call

internal class HybridRemoteHandler(
    private val service: HybridApiService
) : HybridBlueprint.Remote {

    override suspend fun clientSession(clientSessionRequest: ClientSessionRequest)
            : Call<BaseResponse<ClientSessionResponse>> =
        service.clientSession(clientSessionRequest)

    override fun fetchModuleData(): Call<BaseResponse<CurrentModuleInfo>> =
        service.fetchModuleData()

    override suspend fun getUserDetails(): Call<BaseResponse<PersonalInfoResponse>> =
        service.getUserDetails()

    /**
     * Maps to the service's submitLegalLogs, so the interface name and the endpoint method name
     * differ here.
     */
    override fun legalLogs(legalLogsRequest: LegalLogsRequest): Call<BaseResponse<Message>> =
        service.submitLegalLogs(legalLogsRequest)

    override fun eSignLoan(eSignLoanRequest: ESignLoanRequest): Call<BaseResponse<Message>> =
        service.eSignLoan(eSignLoanRequest)

}
