/*
 * Holds one item row with product, package, SKU and quantity fields and exposes it as a
 * RequestItem; id and productName stay outside that interface.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.RequestItem

data class RequestItemEntity(
    val id: Int,
    override val productId: Int,
    override val packageId: Int,
    override val image: String,
    override val companyName: String,
    override val units: String,
    override val sku: String,
    override val quantity: Int,
    val productName: String,
    override val productClass: String
) : RequestItem
