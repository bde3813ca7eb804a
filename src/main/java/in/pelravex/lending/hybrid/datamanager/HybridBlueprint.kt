/*
 * Declares the lending data contracts in two layers. Remote returns Retrofit Calls that have not
 * been run yet. Repository exposes suspend functions that yield DataResults, so callers above it
 * get results without handling a Call themselves.
 */
package `in`.pelravex.lending.hybrid.datamanager

import android.location.Location

import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.hybrid.models.CurrentModuleInfo
import `in`.pelravex.lending.hybrid.models.Message
import `in`.pelravex.lending.hybrid.network.ClientSessionRequest
import `in`.pelravex.lending.hybrid.network.ClientSessionResponse
import `in`.pelravex.lending.hybrid.network.ESignLoanRequest
import `in`.pelravex.lending.hybrid.network.LegalLogsRequest
import `in`.pelravex.lending.hybrid.network.PersonalInfoResponse

import retrofit2.Call

/**
 * The two layers of the lending data: Remote hands out the backend's calls (HybridRemoteHandler),
 * Repository runs them into DataResults (HybridRepository).
 */
interface HybridBlueprint {

    interface Remote {
        /**
         * This one suspends, yet it still only returns the Call; running it is left to the caller,
         * as with the members that do not suspend.
         */
        suspend fun clientSession(clientSessionRequest: ClientSessionRequest): Call<BaseResponse<ClientSessionResponse>>

        fun fetchModuleData(): Call<BaseResponse<CurrentModuleInfo>>

        suspend fun getUserDetails(): Call<BaseResponse<PersonalInfoResponse>>

        fun legalLogs(legalLogsRequest: LegalLogsRequest): Call<BaseResponse<Message>>

        fun eSignLoan(eSignLoanRequest: ESignLoanRequest): Call<BaseResponse<Message>>
    }

    interface Repository {
        suspend fun clientSession(clientSessionRequest: ClientSessionRequest): DataResult<ClientSessionResponse>

        suspend fun fetchModuleData(): DataResult<CurrentModuleInfo>

        suspend fun getUserDetails(): DataResult<PersonalInfoResponse>

        suspend fun legalLogs(legalLogsRequest: LegalLogsRequest): DataResult<Message>

        /**
         * Unlike Remote.eSignLoan, the caller passes only a location, which may be null when no
         * fix is known, and does not build the request itself.
         */
        suspend fun eSignLoan(location: Location?): DataResult<Message>
    }
}
