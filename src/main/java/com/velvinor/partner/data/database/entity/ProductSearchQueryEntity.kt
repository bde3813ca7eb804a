/*
 * Holds one search query string with an id that defaults to 0.
 */
package com.velvinor.partner.data.database.entity

data class ProductSearchQueryEntity(
        val id: Int = 0,
        val query: String
)
