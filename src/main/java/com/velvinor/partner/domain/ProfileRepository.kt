/*
 * Declares the dealer account operations. Most of them return a Flow of Resource that the caller
 * collects for loading, success or failure. hasProfile and signOut suspend instead.
 * logUserActivity and updateShowBusinessPolicyBanner return Unit, so their outcome never reaches
 * the caller.
 */
package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

/** The dealer's account: sign-in, profile, credit, shipping addresses and phone numbers. */
interface ProfileRepository {

    /**
     * Sign-up and both log-in routes deliver the same DealerProfile result.
     */
    fun signUp(info: SignUpUserInformation): Flow<Resource<DealerProfile>>

    fun logInWithOtp(phoneNumber: String, otp: String): Flow<Resource<DealerProfile>>

    fun logInWithPassword(phoneNumber: String, password: String): Flow<Resource<DealerProfile>>

    suspend fun hasProfile(): Boolean

    suspend fun signOut()

    fun changePassword(password: String): Flow<Resource<DealerProfile>>

    /**
     * forceRefresh defaults to true here but to false in getAllShippingAddresses, so plain calls
     * of the two behave differently.
     */
    fun getProfile(forceRefresh: Boolean = true): Flow<Resource<DealerProfile>>

    fun editProfile(update: DealerProfileUpdate): Flow<Resource<DealerProfile>>

    /**
     * A success may carry a null FinanceState.
     */
    fun getFinanceState(userId: Int): Flow<Resource<FinanceState?>>

    fun getPelravexToken(): Flow<Resource<PelraVexDetails>>

    fun getPelravexCreditDetails(): Flow<Resource<PelraVexCreditDetails>>

    fun getPelraVexBannerStatus(): Flow<Resource<PelravexBannerStatus>>

    fun updatePelraVexBannerVisibility(status: PelravexBannerStatus): Flow<Resource<Unit>>

    fun requestIncreasedCreditLimit(userId: Int, infoId: Int): Flow<Resource<Unit>>

    /**
     * A success may carry a null address.
     */
    fun getShippingAddress(addressId: Int): Flow<Resource<ShippingAddress?>>

    fun getAllShippingAddresses(forceRefresh: Boolean = false): Flow<Resource<List<ShippingAddress>>>

    fun addShippingAddress(addressTemplate: ShippingAddressTemplate): Flow<Resource<Int>>

    fun editShippingAddress(addressUpdate: ShippingAddressUpdate): Flow<Resource<Unit>>

    fun removeShippingAddress(addressId: Int): Flow<Resource<Unit>>

    fun setDefaultShippingAddress(id: Int): Flow<Resource<Unit>>

    /**
     * A success may carry a null Int.
     */
    fun addAdditionalNumber(contactNumber: String): Flow<Resource<Int?>>

    fun updateAdditionalNumber(businessPhoneId: Int): Flow<Resource<Unit>>

    fun deleteAdditionalNumber(businessPhoneId: Int): Flow<Resource<Unit>>

    /**
     * The two OTP requests differ: boarding delivers OneTimePasswordInfo, while a password change
     * delivers only a Boolean.
     */
    fun requestOneTimePasswordForBoarding(phoneNumber: String): Flow<Resource<OneTimePasswordInfo>>

    fun getAddressByGstin(gstin: String): Flow<Resource<GstinAddress>>

    fun verifyPhoneNumber(phoneNumber: String, otp: String): Flow<Resource<Boolean>>

    fun requestOneTimePasswordForPasswordChange(phoneNumber: String): Flow<Resource<Boolean>>

    fun logUserActivity()

    fun updateShowBusinessPolicyBanner()
}
