/*
 * Profile values plus two nested enums; email, image and gstin may be null.
 */
package com.velvinor.partner.domain

/** The signed-in dealer's profile. */
interface DealerProfile {
    val id: Int
    val companyName: String
    val userName: String
    val phoneNumber: String
    val email: String?
    val image: String?
    val gstin: String?
    val canReceiveSms: Boolean
    val canReceivePush: Boolean
    val showBusinessPolicyBanner: Boolean
    val userContacts: List<UserContacts>
    val accountStatus: AccountStatus
    val creditPartner: CreditPartner

    /**
     * DEACTIVATED is the state that AccountRepository.sendRequestForAccountReactivation asks to
     * lift.
     */
    enum class AccountStatus {
        ACTIVE,
        TEMPORARILY_ACTIVE,
        DEACTIVATED
    }

    enum class CreditPartner {
        NOT_AVAILABLE,
        PELRAVEX,
        INDIFI
    }
}
