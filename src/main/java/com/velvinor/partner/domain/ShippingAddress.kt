/*
 * A saved shipping address with region fields, a numeric pin code, a default flag and an optional
 * landmark.
 */
package com.velvinor.partner.domain

interface ShippingAddress {
    val id: Int
    val isDefault: Boolean
    val state: String
    val district: String
    val subDistrict: String
    val town: String
    val address: String
    val pinCode: Int
    val landmark: String?
}
