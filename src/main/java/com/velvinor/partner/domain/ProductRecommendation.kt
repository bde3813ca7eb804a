package com.velvinor.partner.domain

/** A product the dashboard suggests (popular or recommended). */
interface ProductRecommendation {
    val productId: Int
    val name: String
    val companyName: String
    val imagePath: String?
}
