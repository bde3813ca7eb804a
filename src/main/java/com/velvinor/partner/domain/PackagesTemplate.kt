package com.velvinor.partner.domain

/** A product, and optionally the package and quantity, that the dealer requests. */
data class PackagesTemplate(
    val productId: Int,
    val packageId: Int?,
    val quantity: Int?
)
