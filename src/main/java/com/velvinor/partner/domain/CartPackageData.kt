/*
 * A package and its quantity, as CartRepository.getCartPackages emits them for a cart id.
 */
package com.velvinor.partner.domain

interface CartPackageData {
    val packageId: Int
    val initialQuantity: Int
}
