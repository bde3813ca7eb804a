/*
 * Builds the single dealer profile database entity from the profile API response list, working on
 * Dispatchers.Default. Only the first list element is read. Optional text fields turn blank into
 * null, and the image path becomes an absolute URL under baseResUrl. The account status string is
 * lowercased and read twice: once to choose a status id and once to extract a deactivation reason.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ProfileResponse
import com.velvinor.partner.data.database.entity.DealerProfileEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.ProfileAccountStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.ProfileCreditPartnerMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDatabaseFromApi
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDatabaseFromDomain
import com.velvinor.partner.domain.DealerProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

object ProfileResponseMapper {

    suspend fun map(
            responseList: List<ProfileResponse>,
            baseResUrl: String
    ): DealerProfileEntity = withContext(Dispatchers.Default) {
        // Checked before first(), which would otherwise fail on an empty list with
        // NoSuchElementException rather than this message.
        if (responseList.isEmpty())
            throw IllegalArgumentException("Can't map profile. No profile in response list found.")

        // Any further elements in the list are ignored.
        val profile = responseList.first()
        // Any failed check below throws IllegalArgumentException, and no entity is produced.
        require(profile.id > 0) { "Can't map id ${profile.id}." }
        require(profile.name.isNotBlank()) { "Can't map blank name." }
        require(profile.phoneNumber.isNotBlank()) { "Can't map blank phoneNumber." }
        require(profile.accountStatus.isNotBlank()) { "Can't map blank account status." }
        // The SMS and push flags are true only when the value converts to exactly 1; 0, 2 or any
        // other number gives false.
        DealerProfileEntity(
                id = profile.id,
                companyName = profile.name,
                userName = profile.userName,
                phoneNumber = profile.phoneNumber,
                email = profile.email?.takeIf { it.isNotBlank() },
                image = profile.imagePath.takeIf { !it.isNullOrBlank() }?.let { "$baseResUrl/$it" },
                address = profile.address.takeIf { !it.isNullOrBlank() },
                // The town is dropped when the address is blank.
                town = profile.town.takeUnless { profile.address?.isBlank() == true },
                subDistrict = profile.subDistrict,
                district = profile.district,
                state = profile.state,
                country = profile.country,
                pinCode = profile.pinCode,
                gstin = profile.gstin.takeIf { !it.isNullOrBlank() },
                canReceiveSms = profile.canReceiveSms.toInt() == 1,
                canReceivePush = profile.canReceivePush.toInt() == 1,
                statusId = profile.accountStatus
                        .lowercase(Locale.getDefault())
                        .let { status ->
                            if (status.lowercase(Locale.getDefault()).contains("deactivated")) {
                                // Any status containing "deactivated", such as
                                // "deactivated_by_admin", gets the DEACTIVATED id whatever its
                                // suffix, so the suffixed variants need no API mapping entries of
                                // their own.
                                ProfileAccountStatusMapping.values
                                        .getDatabaseFromDomain(DealerProfile.AccountStatus.DEACTIVATED)
                            } else {
                                // Other statuses are looked up by their lowercased API text, so
                                // "Active" and "ACTIVE" resolve alike.
                                ProfileAccountStatusMapping.values.getDatabaseFromApi(status)
                            }
                        },
                creditPartnerId = ProfileCreditPartnerMapping.values.getDatabaseFromApi(profile.creditPartner),
                // A deactivated status carries its cause after "_by_".
                deactivationReason = profile.accountStatus.lowercase(Locale.getDefault()).let {
                    // Only deactivated statuses carry a reason; every other status stores null.
                    if (it.lowercase(Locale.getDefault()).contains("deactivated")) {
                        // "deactivated_by_admin" splits into ["deactivated", "admin"] and yields
                        // "admin", while a status without "_by_" gives a single element and
                        // getOrNull(1) returns null.
                        it.split("_by_").getOrNull(1)
                    } else null
                },
                acceptedPrivacyVersion = profile.acceptedPrivacyVersion,
                showBusinessPolicyBanner = profile.showBusinessPolicyBanner,
                userContacts = profile.userContacts
        )
    }
}
