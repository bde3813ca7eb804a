package com.velvinor.partner.domain

/** A product that retailers near the dealer buy. */
interface NearByRetailerProduct {
    val productId: Int
    val name: String
    val companyName: String
    val imagePath: String?
}
