/*
 * Turns a product package API response into ProductPackageEntity rows, one per entry in
 * response.data.packages, copying each field across as is. Each entry is checked and built inside
 * withContext(Dispatchers.Default), so the context switch happens once per package.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ProductPackageResponse
import com.velvinor.partner.data.database.entity.ProductPackageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ProductPackageResponseMapper {
    suspend fun map(response: ProductPackageResponse): List<ProductPackageEntity> {
        return response.data.packages.map {
            withContext(Dispatchers.Default) {
                // require throws IllegalArgumentException when sku is empty or only whitespace, so
                // one bad package fails the whole call instead of being skipped.
                require(it.sku.isNotBlank()) { "SKU must not be empty." }
                ProductPackageEntity(
                    id = it.id,
                    productId = it.productId,
                    unitNumber = it.unitNumber,
                    quantity = it.quantity,
                    quantityLimit = it.quantityLimit,
                    unit = it.unit,
                    baseUnit = it.baseUnit,
                    price = it.price,
                    stock = it.stock,
                    sku = it.sku,
                    discountRate = it.discountRate,
                    baseUnitPriceInclusiveTax = it.baseUnitPriceInclusiveTax,
                    convertUnit = it.convertUnit
                )
            }
        }
    }
}
