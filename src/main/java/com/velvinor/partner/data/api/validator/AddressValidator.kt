/*
 * Filters profile addresses from the API before they are stored. Each address runs a chain of
 * field checks inside catchExceptions, which logs any thrown exception and reports failure, so
 * that address is dropped. Addresses that pass are kept in input order, and defaults are counted
 * as they are kept. If more than one kept address is default, all but the first have their flag
 * cleared.
 */
package com.velvinor.partner.data.api.validator

import com.velvinor.partner.data.api.model.ProfileAddressResponse
import com.velvinor.partner.data.repositories.AddressException
import timber.log.Timber

object AddressValidator {

    /**
     * Validates the provided profile addresses and drops the invalid ones.
     * If more than one address is marked as default, only the first one keeps the flag.
     */
    fun validateAddresses(
        userId: Int,
        responseList: List<ProfileAddressResponse>
    ): List<ProfileAddressResponse> {
        // Holds only the addresses that pass every check, in their original order.
        val addToSaveStorage = mutableListOf<ProfileAddressResponse>()

        // Counts defaults among kept addresses only, because the increment runs after validation
        // succeeds.
        var defaultCount = 0
        responseList.forEach { profileAddressResponse ->
            if (catchExceptions {
                    // isDefault must be exactly 0 or 1, so a value such as 2 or -1 fails here
                    // before any other check runs.
                    if (profileAddressResponse.isDefault !in 0..1) {
                        throw AddressException("Can't map shipping-address with invalid default addresses is_default: ${profileAddressResponse.isDefault} addressId:${profileAddressResponse.id}")
                    }
                    if (profileAddressResponse.country.isBlank()) {
                        throw AddressException("Can't map shipping-address with empty country! for user $userId addressId:${profileAddressResponse.id}")
                    }
                    if (profileAddressResponse.state.isBlank()) {
                        throw AddressException("Can't map shipping-address with empty state! for user $userId addressId:${profileAddressResponse.id}")
                    }
                    if (profileAddressResponse.district.isBlank()) {
                        throw AddressException("Can't map shipping-address with empty district! for user $userId addressId:${profileAddressResponse.id}")
                    }
                    if (profileAddressResponse.subDistrict.isBlank()) {
                        throw AddressException("Can't map shipping-address with empty subDistrict! for user $userId addressId:${profileAddressResponse.id}")
                    }
                    if (profileAddressResponse.address.isBlank()) {
                        throw AddressException("Can't map shipping-address with empty address! for user $userId addressId:${profileAddressResponse.id}")
                    }
                    // Zero is accepted; only negative pin codes are rejected.
                    if (profileAddressResponse.pinCode < 0) {
                        throw AddressException("Can't map shipping-address with incorrect PinCode: ${profileAddressResponse.pinCode} for user $userId addressId:${profileAddressResponse.id}")
                    }
                }) {
                if (profileAddressResponse.isDefault == DEFAULT_ADDRESS_ID) {
                    defaultCount++
                }
                addToSaveStorage += profileAddressResponse
            }
        }

        // Keep the default flag only on the first default address
        if (defaultCount > 1) {
            Timber.e(AddressException("More than one default address for user $userId"))
            // For example, if kept indexes 1 and 3 are default, defaultCount is 2 and
            // firstDefaultIdx is 1, so only index 3 is reset to 0.
            val firstDefaultIdx = addToSaveStorage.indexOfFirst { it.isDefault == DEFAULT_ADDRESS_ID }
            val addresses = addToSaveStorage.mapIndexed { index, address ->
                if (index != firstDefaultIdx && address.isDefault == DEFAULT_ADDRESS_ID) {
                    // This changes the response object itself, so the caller's instances also lose
                    // the flag; the returned list holds the same objects.
                    address.isDefault = 0
                }
                address
            }
            return addresses
        }

        return addToSaveStorage
    }

    /**
     * Runs the checks and turns any Exception into false after logging it, so one bad address
     * never stops the loop.
     */
    private inline fun catchExceptions(block: () -> Unit): Boolean {
        return try {
            block()
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    /**
     * The isDefault value that marks an address as default.
     */
    private const val DEFAULT_ADDRESS_ID = 1
}
