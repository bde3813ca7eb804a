/*
 * A product the dealer bought recently, with company and optional image.
 */
package com.velvinor.partner.domain

interface ProductRecentlyBought {
    val productId: Int
    val name: String
    val companyName: String
    val imagePath: String?
}
