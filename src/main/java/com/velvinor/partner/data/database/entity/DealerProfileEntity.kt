/*
 * Defines the Room row for the dealer profile, which is also the domain DealerProfile, so a stored
 * row can be returned as is. Account status and credit partner are saved as integer ids and become
 * domain values only when read. Address parts, deactivation reason and accepted privacy version
 * are columns without DealerProfile overrides.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velvinor.partner.data.api.model.UserContacts
import com.velvinor.partner.data.repositories.mapper.state_mapping.ProfileAccountStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.ProfileCreditPartnerMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDomainFromDatabase
import com.velvinor.partner.domain.DealerProfile

@Entity(
    tableName = "dealer_profile",
)
data class DealerProfileEntity(
    @PrimaryKey
    override val id: Int,
    override val companyName: String,
    override val userName: String,
    override val phoneNumber: String,
    override val email: String?,
    override val image: String?,
    val address: String?,
    val town: String?,
    val subDistrict: String?,
    val district: String?,
    val state: String?,
    val country: String?,
    val pinCode: String?,
    override val gstin: String?,
    override val canReceiveSms: Boolean,
    override val canReceivePush: Boolean,
    val statusId: Int,
    val creditPartnerId: Int,
    val deactivationReason: String?,
    val acceptedPrivacyVersion: Int?,
    override val showBusinessPolicyBanner: Boolean,
    override val userContacts: List<UserContacts>
) : DealerProfile {
    /**
     * This is not a column. The value is worked out again on each access by looking up the stored
     * statusId in ProfileAccountStatusMapping.values through getDomainFromDatabase.
     */
    override val accountStatus: DealerProfile.AccountStatus
        get() = getDomainFromDatabase(ProfileAccountStatusMapping.values, statusId)

    /**
     * As with accountStatus, the value is computed on each read from creditPartnerId, using
     * ProfileCreditPartnerMapping.values. Changing that mapping changes how rows already stored
     * are read, without any schema change.
     */
    override val creditPartner: DealerProfile.CreditPartner
        get() = getDomainFromDatabase(ProfileCreditPartnerMapping.values, creditPartnerId)

}
