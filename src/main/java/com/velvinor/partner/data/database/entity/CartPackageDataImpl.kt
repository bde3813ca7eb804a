/*
 * Pairs a package id with its initial quantity as CartPackageData.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.CartPackageData

data class CartPackageDataImpl(
    override val packageId: Int,
    override val initialQuantity: Int
) : CartPackageData
