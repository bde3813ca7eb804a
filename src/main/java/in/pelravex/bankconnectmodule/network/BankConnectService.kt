package `in`.pelravex.bankconnectmodule.network

import `in`.pelravex.bankconnectmodule.model.BankConnectStartInfo
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.hybrid.models.BaseResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The lending backend's bank connect calls, relative to the environment's base URL (core
 * NetworkModule); the user is told by the headers that TokenInterceptor adds.
 */
interface BankConnectService {

    /** Starts a bank connect session. */
    @GET("v1/bankconnect/session")
    fun getStartInfo(): Call<BaseResponse<BankConnectStartInfo>>

    /** Skips the bank statement step, where the start info allows it. */
    @POST("v1/bankconnect/skip")
    fun skip(): Call<BaseResponse<Message>>

    /** The customer's current module and journey steps. */
    @GET("v1/user/module")
    fun getModuleInfo(): Call<BaseResponse<CurrentModuleInfo>>

    companion object {
        fun create(): BankConnectService = CoreApp.coreComponent.retrofit().create(BankConnectService::class.java)
    }
}
