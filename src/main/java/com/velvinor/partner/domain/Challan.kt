package com.velvinor.partner.domain

/** A delivery note with the packages it ships. */
interface Challan {
    val id: Int
    val date: String
    val images: List<String>?
    val notes: String?
    val totalShipmentPrice: Double
    val isShipped: Boolean
    val packages: List<ChallanPackage>
}
