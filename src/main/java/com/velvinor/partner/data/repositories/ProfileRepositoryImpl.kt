/*
 * Implements the dealer profile repository: each operation returns a Flow of Resource states,
 * built by request helpers that receive this repository or its arguments. Sign-up, login and
 * password change feed each request result into a follow-up step through flatMapLatest or
 * transformLatest, so a newer result cancels work on the older one. Sign-in data is written by
 * storeAuthenticationData, which validates everything before any write. Local state lives in
 * AppSettings, the SessionManager token and the database behind ProfileDao and FinanceDao, and
 * signOut clears all three. Background actions are handed to scheduleWorkerOneTime with a worker
 * class and return nothing to the caller.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.BuildConfig
import com.velvinor.partner.data.ServerSettings
import android.content.Context
import android.os.Build
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.SessionManager
import com.velvinor.partner.data.api.model.PelraVexDetailsImpl
import com.velvinor.partner.data.api.model.PelraVexTokenData
import com.velvinor.partner.data.api.model.LoginResponse
import com.velvinor.partner.data.database.AppDatabase
import com.velvinor.partner.data.database.dao.FinanceDao
import com.velvinor.partner.data.database.dao.ProfileDao
import com.velvinor.partner.data.database.entity.DealerProfileEntity
import com.velvinor.partner.data.database.entity.FinanceStateEntity
import com.velvinor.partner.data.repositories.worker.BusinessPolicyBannerWorker
import com.velvinor.partner.data.repositories.worker.SendAcceptPrivacyPolicyWorker
import com.velvinor.partner.data.repositories.worker.UserActivityWorker
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.DealerProfileUpdate
import com.velvinor.partner.domain.PelraVexCreditDetails
import com.velvinor.partner.domain.PelraVexDetails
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
import com.velvinor.partner.domain.userId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

/**
 * The internal members let module-level helpers, such as the request objects and functions handed
 * this@ProfileRepositoryImpl below, reach the API, settings and DAOs directly.
 */
class ProfileRepositoryImpl(
    internal val appContext: Context,
    internal val partnerApiService: PartnerAPIService,
    private val sessionManager: SessionManager,
    internal val appSettings: AppSettings,
    private val database: AppDatabase,
    internal val profileDao: ProfileDao,
    internal val financeDao: FinanceDao
) : ProfileRepository {

    // Resource server of the current build flavour
    internal val resBaseUrl: String = ServerSettings.resourceBaseUrl ?: when (BuildConfig.FLAVOR) {
        "production" -> "https://resources.prod.backend.example"
        "internal" -> "https://resources.test.backend.example"
        "dev" -> "https://resources.develop.backend.example"
        else -> throw Exception("Invalid Build type")
    }

    /**
     * Credentials are stored by the request before its Success; every value the request emits is
     * swapped for the profile flow, and a newer value cancels the previous one.
     */
    override fun signUp(info: SignUpUserInformation): Flow<Resource<DealerProfileEntity>> =
        signUpNetworkBoundRequest(info, info).flatMapLatest { signUpResourceFlow(it) }

    /**
     * Exactly one of password and otp is non-null on each path into login.
     */
    override fun logInWithOtp(phoneNumber: String, otp: String): Flow<Resource<DealerProfileEntity>> =
        login(phoneNumber, null, otp)

    override fun logInWithPassword(
        phoneNumber: String,
        password: String
    ): Flow<Resource<DealerProfileEntity>> =
        login(phoneNumber, password, null)

    /**
     * Each value from loginFlow is replaced by the flow from profileFlowFor; when a new value
     * arrives, collection of the previous profile flow is cancelled.
     */
    fun login(
        phoneNumber: String,
        password: String?,
        otp: String?
    ): Flow<Resource<DealerProfileEntity>> =
        loginFlow(phoneNumber, password, otp).flatMapLatest { profileFlowFor(it) }

    internal fun checkLoginUserType(response: LoginResponse) {
        // The comparison is exact and case-sensitive, so "Dealer" fails too; failure throws
        // IllegalArgumentException with the message below.
        require(response.userType == "dealer") {
            "Unknown user type! Can't login for type ${response.userType}.Only dealer allowed."
        }
    }

    internal suspend fun storeAuthenticationData(
        authToken: String,
        userId: Int,
        businessId: Int,
        mobileNumber: String
    ) {
        // All three checks run before any write, so input such as userId 0 throws and leaves the
        // stored session untouched.
        require(!authToken.isBlank()) { "Can not store empty auth token." }
        require(userId > 0) { "Can not store invalid userId." }
        require(businessId > 0) { "Can not store invalid businessId." }
        // Each write happens only if the previous ones returned, and the logged-in flag is written
        // last, so a failure on an earlier write never leaves the flag set.
        appSettings.setBusinessId(businessId)
        appSettings.setUserMobileNumber(mobileNumber)
        appSettings.setUserId(userId)
        sessionManager.setAuthToken(authToken)
        appSettings.setUserLoggedIn(true)
    }

    /**
     * The parameter shadows the appContext property, so the worker is scheduled on whichever
     * context the caller passes.
     */
    internal fun sendAcceptPrivacyPolicy(appContext: Context) {
        appContext.scheduleWorkerOneTime(SendAcceptPrivacyPolicyWorker::class.java)
    }

    /**
     * first() takes only the value current at call time, so a later change to the user id is not
     * seen; an id that is not stored reads as 0.
     */
    internal suspend fun getUserId() = appSettings.userId.first()

    /**
     * Both checks run before saving, so a blank key or token throws and the stored PelraVex details
     * stay as they were.
     */
    internal suspend fun savePelraVexDetails(data: PelraVexTokenData) {
        require(!data.apiKey.isBlank()) { "PelraVex api key can not be blank" }
        require(!data.userToken.isBlank()) { "PelraVex User Token can not be blank" }
        appSettings.setPelraVexDetails(PelraVexDetailsImpl("", data.apiKey, data.userToken))
    }

    override suspend fun hasProfile(): Boolean {
        // Any positive count, not just one, reports that a profile exists.
        return profileDao.getDealerProfileCount() > 0
    }

    override suspend fun signOut() {
        // Settings are cleared first, then the token is overwritten with an empty string, then the
        // tables are cleared; an exception in one step skips the later ones.
        withContext(Dispatchers.Default) {
            appSettings.removeUserData()
            sessionManager.setAuthToken("")
            database.clearTables()
        }
    }

    /**
     * transformLatest gives emitChangePasswordState the downstream collector, and a newer value
     * cancels the emission still running for the previous one.
     */
    override fun changePassword(password: String): Flow<Resource<DealerProfileEntity>> =
        changePasswordFlow(password).transformLatest { emitChangePasswordState(this, it) }

    /**
     * The API is called when forceRefresh is set; otherwise, and when the call fails, the cached
     * profile is served.
     */
    override fun getProfile(forceRefresh: Boolean): Flow<Resource<DealerProfileEntity>> =
        getProfileResource(forceRefresh)

    /**
     * Works like changePassword: each result of editProfileRequest is turned into emissions by
     * transformEditProfileResource, and only the latest one runs to completion.
     */
    override fun editProfile(update: DealerProfileUpdate): Flow<Resource<DealerProfileEntity>> =
        editProfileRequest(update).transformLatest { transformEditProfileResource(this, it) }

    /**
     * Every collection calls the API; the state stored for the user is served afterwards.
     */
    override fun getFinanceState(userId: Int): Flow<Resource<FinanceStateEntity?>> =
        getFinanceState(userId, userId, userId, userId)

    /**
     * A new request object is built on each collection, and with() makes it the receiver so
     * invoke() emits through this flow's collector.
     */
    override fun getPelravexToken(): Flow<Resource<PelraVexDetails>> =
        flow { with(PelravexTokenNetworkBoundRequest(this@ProfileRepositoryImpl)) { invoke() } }

    override fun getPelravexCreditDetails(): Flow<Resource<PelraVexCreditDetails>> =
        pelravexCreditDetailsFlow()

    override fun getPelraVexBannerStatus(): Flow<Resource<PelravexBannerStatus>> =
        pelraVexBannerStatusFlow()

    override fun updatePelraVexBannerVisibility(status: PelravexBannerStatus): Flow<Resource<Unit>> =
        updatePelraVexBannerVisibilityFlow(status)

    override fun requestIncreasedCreditLimit(userId: Int, infoId: Int): Flow<Resource<Unit>> =
        requestIncreasedCreditLimitFlow(userId, userId, infoId)

    /**
     * Loading(null) always comes first, then one Success per DAO emission, which is null when no
     * address has that id; the flow lasts as long as the DAO flow does.
     */
    override fun getShippingAddress(addressId: Int) = flow<Resource<ShippingAddress?>> {
        emit(Loading(null))
        profileDao.getShippingAddress(addressId).collect { address -> emit(Success(address)) }
    }

    override fun getAllShippingAddresses(forceRefresh: Boolean): Flow<Resource<List<ShippingAddress>>> =
        allShippingAddressesFlow(forceRefresh)

    /**
     * The builder runs on each collection, so every collector starts its own add request against
     * the same template.
     */
    override fun addShippingAddress(addressTemplate: ShippingAddressTemplate): Flow<Resource<Int>> =
        flow { addShippingAddressNetworkBound(this@ProfileRepositoryImpl, addressTemplate, addressTemplate) }

    override fun editShippingAddress(addressUpdate: ShippingAddressUpdate): Flow<Resource<Unit>> =
        flow {
            // The request runs inside the flow builder, so nothing is sent until the returned flow
            // is collected.
            editShippingAddressNetworkBoundRequest(this@ProfileRepositoryImpl, addressUpdate, addressUpdate, addressUpdate)
        }

    override fun removeShippingAddress(addressId: Int): Flow<Resource<Unit>> =
        removeShippingAddressFlow(addressId)

    override fun setDefaultShippingAddress(id: Int): Flow<Resource<Unit>> =
        setDefaultShippingAddressFlow(id, id, id)

    /**
     * Like addShippingAddress, each collection runs a separate add request for the contact number.
     */
    override fun addAdditionalNumber(contactNumber: String): Flow<Resource<Int?>> =
        flow { addAdditionalNumberNetworkBound(this@ProfileRepositoryImpl, contactNumber) }

    override fun updateAdditionalNumber(businessPhoneId: Int): Flow<Resource<Unit>> =
        updateAdditionalNumberNetworkBoundRequest(businessPhoneId)

    override fun deleteAdditionalNumber(businessPhoneId: Int): Flow<Resource<Unit>> =
        deleteAdditionalNumberFlow(businessPhoneId)

    /**
     * The second argument is a fixed string, not taken from the caller.
     */
    override fun requestOneTimePasswordForBoarding(phoneNumber: String): Flow<Resource<OneTimePasswordInfo>> =
        requestOneTimePasswordForBoardingFlow(phoneNumber, "native")

    /**
     * The request names the device as the device registration does: "android" and the SDK level.
     */
    override fun getAddressByGstin(gstin: String): Flow<Resource<GstinAddress>> =
        addressByGstinNetworkBoundRequest(gstin, "android", Build.VERSION.SDK_INT.toString())

    /**
     * The check and its result come from verifyPhoneNumberFlow.
     */
    override fun verifyPhoneNumber(phoneNumber: String, otp: String): Flow<Resource<Boolean>> =
        verifyPhoneNumberFlow(phoneNumber, otp)

    override fun requestOneTimePasswordForPasswordChange(phoneNumber: String): Flow<Resource<Boolean>> =
        requestOneTimePasswordForPasswordChangeFlow(phoneNumber)

    /**
     * The call only schedules the worker on the application context and returns immediately, so
     * the caller gets no result or error.
     */
    override fun logUserActivity() {
        appContext.scheduleWorkerOneTime(UserActivityWorker::class.java)
    }

    /**
     * Like logUserActivity, this only schedules a one-time worker and reports nothing back.
     */
    override fun updateShowBusinessPolicyBanner() {
        appContext.scheduleWorkerOneTime(BusinessPolicyBannerWorker::class.java)
    }
}
