package com.velvinor.partner.data.repositories

import android.content.Context
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.SessionManager
import com.velvinor.partner.data.api.model.PelraVexDetailsImpl
import com.velvinor.partner.data.api.model.PelraVexTokenData
import com.velvinor.partner.data.api.model.LoginResponse
import com.velvinor.partner.data.database.AppDatabase
import com.velvinor.partner.data.database.dao.FinanceDao
import com.velvinor.partner.data.database.dao.ProfileDao
import com.velvinor.partner.data.repositories.worker.BusinessPolicyBannerWorker
import com.velvinor.partner.data.repositories.worker.SendAcceptPrivacyPolicyWorker
import com.velvinor.partner.data.repositories.worker.UserActivityWorker
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.DealerProfileUpdate
import com.velvinor.partner.domain.PelraVexCreditDetails
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.FinanceState
import com.velvinor.partner.domain.PelravexBannerStatus
import com.velvinor.partner.domain.GstinAddress
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OneTimePasswordInfo
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.ShippingAddress
import com.velvinor.partner.domain.ShippingAddressTemplate
import com.velvinor.partner.domain.ShippingAddressUpdate
import com.velvinor.partner.domain.SignUpUserInformation
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class ProfileRepositoryImpl(
    private val appContext: Context,
    private val partnerApiService: PartnerAPIService,
    private val sessionManager: SessionManager,
    private val appSettings: AppSettings,
    private val database: AppDatabase,
    private val profileDao: ProfileDao,
    private val financeDao: FinanceDao
) : ProfileRepository {

    // Resource server of the current build flavour
    private val resBaseUrl: String = when ("production") {
        "production" -> "https://resources.prod.backend.example"
        "internal" -> "https://resources.test.backend.example"
        "dev" -> "https://resources.develop.backend.example"
        else -> throw Exception("Invalid Build type")
    }

    /**
     * The order is type check, then credential storage, then the privacy-policy worker, so the
     * worker only starts once a dealer session exists. Every value the request emits is swapped
     * for a forced profile load, and a newer value cancels the previous load.
     */
    override fun signUp(info: SignUpUserInformation): Flow<Resource<DealerProfile>> =
        networkBoundRequest(
            fetch = {
                val response = partnerApiService.signUp(info)
                checkLoginUserType(response)
                storeAuthenticationData(response.authToken, response.userId, response.businessId, info.phoneNumber)
                sendAcceptPrivacyPolicy(appContext)
            }
        ).flatMapLatest { getProfile(true) }

    override fun logInWithOtp(phoneNumber: String, otp: String): Flow<Resource<DealerProfile>> =
        login(phoneNumber, null, otp)

    override fun logInWithPassword(
        phoneNumber: String,
        password: String
    ): Flow<Resource<DealerProfile>> =
        login(phoneNumber, password, null)

    /**
     * The two public wrappers always pass exactly one of password or otp and leave the other null.
     */
    fun login(
        phoneNumber: String,
        password: String?,
        otp: String?
    ): Flow<Resource<DealerProfile>> =
        networkBoundRequest(
            fetch = {
                val response = partnerApiService.login(phoneNumber, password, otp)
                checkLoginUserType(response)
                storeAuthenticationData(response.authToken, response.userId, response.businessId, phoneNumber)
            }
        ).flatMapLatest { getProfile(true) }

    private fun checkLoginUserType(response: LoginResponse) {
        // This runs before storeAuthenticationData, so a non-dealer account throws here and none
        // of its credentials are saved.
        require(response.userType == "dealer") {
            "Unknown user type! Can't login for type ${response.userType}.Only dealer allowed."
        }
    }

    private suspend fun storeAuthenticationData(
        authToken: String,
        userId: Int,
        businessId: Int,
        mobileNumber: String
    ) {
        // All three checks run before any write, so a rejected login response leaves the stored
        // session untouched; require throws IllegalArgumentException.
        require(!authToken.isBlank()) { "Can not store empty auth token." }
        require(userId > 0) { "Can not store invalid userId." }
        require(businessId > 0) { "Can not store invalid businessId." }
        // The logged-in flag is set last, so it only becomes true once the ids, number and token
        // are stored.
        appSettings.setBusinessId(businessId)
        appSettings.setUserMobileNumber(mobileNumber)
        appSettings.setUserId(userId)
        sessionManager.setAuthToken(authToken)
        appSettings.setUserLoggedIn(true)
    }

    private fun sendAcceptPrivacyPolicy(appContext: Context) {
        appContext.scheduleWorkerOneTime(SendAcceptPrivacyPolicyWorker::class.java)
    }

    /**
     * first() takes only the value current at call time, so a later change to the user id is not
     * seen.
     */
    private suspend fun getUserId() = appSettings.getUserId().first()

    /**
     * Both checks run before saving, so a blank key or token throws and the stored PelraVex details
     * stay as they were.
     */
    private suspend fun savePelraVexDetails(data: PelraVexTokenData) {
        require(!data.apiKey.isBlank()) { "PelraVex api key can not be blank" }
        require(!data.userToken.isBlank()) { "PelraVex User Token can not be blank" }
        appSettings.setPelraVexDetails(PelraVexDetailsImpl("", data.apiKey, data.userToken))
    }

    /**
     * This counts cached profile rows only; it does not check the login state.
     */
    override suspend fun hasProfile(): Boolean {
        return profileDao.getDealerProfileCount() > 0
    }

    /**
     * Settings are cleared and the token is blanked before the tables are wiped, all on
     * Dispatchers.Default.
     */
    override suspend fun signOut() {
        withContext(Dispatchers.Default) {
            appSettings.removeUserData()
            sessionManager.setAuthToken("")
            database.clearTables()
        }
    }

    override fun changePassword(password: String): Flow<Resource<DealerProfile>> =
        networkBoundRequest(
            fetch = { partnerApiService.changePassword(password) }
        ).flatMapLatest { getProfile(true) }

    /**
     * The API is called when forceRefresh is set or when no profile row is cached yet (null).
     */
    override fun getProfile(forceRefresh: Boolean): Flow<Resource<DealerProfile>> =
        networkBoundResource(
            query = { profileDao.getDealerProfile() },
            fetch = { partnerApiService.getProfile() },
            saveFetchResult = { profileDao.insertDealerProfile(it) },
            shouldFetch = { forceRefresh || it == null }
        )

    override fun editProfile(update: DealerProfileUpdate): Flow<Resource<DealerProfile>> =
        networkBoundRequest(
            fetch = { partnerApiService.editProfile(update) }
        ).flatMapLatest { getProfile(true) }

    /**
     * shouldFetch is always true, so every collection calls the API, while any row already stored
     * for businessId is still read through the query.
     */
    override fun getFinanceState(businessId: Int): Flow<Resource<FinanceState>> =
        networkBoundResource(
            query = { financeDao.getFinanceState(businessId) },
            fetch = { partnerApiService.getFinanceState(businessId) },
            saveFetchResult = { financeDao.insertFinanceState(it) },
            shouldFetch = { true }
        )

    /**
     * The returned object is built from the same values that were just saved to settings.
     */
    override fun getPelravexToken(): Flow<Resource<PelraVexDetails?>> =
        networkBoundRequest(
            fetch = {
                val tokenData = partnerApiService.getPelraVexToken()
                savePelraVexDetails(tokenData)
                PelraVexDetailsImpl("", tokenData.apiKey, tokenData.userToken)
            }
        )

    /**
     * The user id is read when the request runs, not when the flow is created.
     */
    override fun getPelravexCreditDetails(): Flow<Resource<PelraVexCreditDetails?>> =
        networkBoundRequest(
            fetch = { partnerApiService.getPelraVexCreditDetails(getUserId()) }
        )

    override fun getPelraVexBannerStatus(): Flow<Resource<PelravexBannerStatus?>> =
        networkBoundRequest(
            fetch = { partnerApiService.getPelraVexBannerStatus() }
        )

    override fun updatePelraVexBannerVisibility(status: PelravexBannerStatus): Flow<Resource<Unit?>> =
        networkBoundRequest(
            fetch = { partnerApiService.updatePelraVexBannerStatus(status) }
        )

    override fun requestIncreasedCreditLimit(businessId: Int, creditLimit: Int): Flow<Resource<Unit>> =
        networkBoundRequest(
            fetch = { partnerApiService.requestIncreasedCreditLimit(businessId, creditLimit) }
        )

    /**
     * This reads the local table only and never calls the API. Loading comes first, then each
     * change to the row emits Success, including Success(null) when no address has that id.
     */
    override fun getShippingAddress(addressId: Int) = flow<Resource<ShippingAddress?>> {
        emit(Loading(null))
        profileDao.getShippingAddress(addressId).collect { address -> emit(Success(address)) }
    }

    /**
     * An empty cached list counts as missing, so if the server returns no addresses, every call
     * fetches again even without forceRefresh.
     */
    override fun getAllShippingAddresses(forceRefresh: Boolean): Flow<Resource<List<ShippingAddress>>> =
        networkBoundResource(
            query = { profileDao.getAllShippingAddresses() },
            fetch = { partnerApiService.getAllShippingAddresses() },
            saveFetchResult = { profileDao.insertShippingAddresses(it) },
            shouldFetch = { forceRefresh || it.isEmpty() }
        )

    override fun addShippingAddress(addressTemplate: ShippingAddressTemplate): Flow<Resource<Int>> =
        networkBoundRequest(
            fetch = { partnerApiService.addShippingAddress(addressTemplate) }
        )

    override fun editShippingAddress(addressUpdate: ShippingAddressUpdate): Flow<Resource<Unit>> =
        networkBoundRequest(
            fetch = { partnerApiService.editShippingAddress(addressUpdate) }
        )

    override fun removeShippingAddress(addressId: Int): Flow<Resource<Unit>> =
        networkBoundRequest(
            fetch = { partnerApiService.removeShippingAddress(addressId) }
        )

    override fun setDefaultShippingAddress(id: Int): Flow<Resource<Unit?>> =
        networkBoundRequest(
            fetch = { partnerApiService.setDefaultShippingAddress(id) }
        )

    override fun addAdditionalNumber(contactNumber: String): Flow<Resource<Int?>> =
        networkBoundRequest(
            fetch = { partnerApiService.addAdditionalNumber(contactNumber) }
        )

    override fun updateAdditionalNumber(businessPhoneId: Int): Flow<Resource<Unit?>> =
        networkBoundRequest(
            fetch = { partnerApiService.updateAdditionalNumber(businessPhoneId) }
        )

    override fun deleteAdditionalNumber(businessPhoneId: Int): Flow<Resource<Unit?>> =
        networkBoundRequest(
            fetch = { partnerApiService.deleteAdditionalNumber(businessPhoneId) }
        )

    override fun requestOneTimePasswordForBoarding(phoneNumber: String): Flow<Resource<OneTimePasswordInfo>> =
        networkBoundRequest(
            fetch = { partnerApiService.requestOneTimePassword(phoneNumber, "native") }
        )

    override fun getAddressByGstin(
        gstin: String,
        state: String?,
        city: String?,
    ): Flow<Resource<GstinAddress?>> =
        networkBoundRequest(
            fetch = { partnerApiService.getAddressByGstin(gstin, state, city) }
        )

    override fun verifyPhoneNumber(phoneNumber: String, otp: String): Flow<Resource<Boolean>> =
        networkBoundRequest(
            fetch = { partnerApiService.verifyPhoneNumber(phoneNumber, otp) }
        )

    override fun requestOneTimePasswordForPasswordChange(phoneNumber: String): Flow<Resource<Boolean>> =
        networkBoundRequest(
            fetch = { partnerApiService.requestOneTimePasswordForPasswordChange(phoneNumber) }
        )

    /**
     * This only schedules the one-time worker and returns without waiting for it to run.
     */
    override fun logUserActivity() {
        appContext.scheduleWorkerOneTime(UserActivityWorker::class.java)
    }

    override fun updateShowBusinessPolicyBanner() {
        appContext.scheduleWorkerOneTime(BusinessPolicyBannerWorker::class.java)
    }
}
