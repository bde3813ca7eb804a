/*
 * Exception for address failures whose message falls back to fixed text when the reason is null.
 */
package com.velvinor.partner.data.repositories

class AddressException(
        reason: String?
) : Exception(reason ?: "Unknown error cause")
