/*
 * Maps product request data in two shapes: a list of ProductRequestData into ProductRequestEntity
 * rows, and a single RequestDetail into a ProductRequestDetail. Both run on Dispatchers.Default
 * and fill missing numbers with defaults. Both build the image as resBaseURL, a slash and image,
 * and both build the SKU label from name, unit number, quantity and units in the same format.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ProductRequestData
import com.velvinor.partner.data.api.model.RequestDetail
import com.velvinor.partner.data.database.entity.ProductRequestEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.ProductRequestStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDatabaseFromApi
import com.velvinor.partner.domain.ProductRequestDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ProductRequestResponseMapper {

    suspend fun map(
        response: List<ProductRequestData>,
        resBaseURL: String
    ): List<ProductRequestEntity> {

        // The whole list is mapped inside one context switch and nothing is validated, unlike the
        // package and recently bought mappers.
        return withContext(Dispatchers.Default) {
            response.map {
                // The API status goes through ProductRequestStatusMapping.getDatabaseFromApi and
                // toInt. A missing packageId becomes -1, while missing threshold and
                // offeredQuantity become 0. readReceipt is true only when the value equals 1. Name
                // "Rice", unitNumber 2, quantity 5 and units "kg" give SKU "Rice-2X5kg".
                ProductRequestEntity(
                    requestId = it.requestId,
                    statusId = ProductRequestStatusMapping.values.getDatabaseFromApi(it.status).toInt(),
                    threshold = it.threshold ?: 0,
                    productId = it.productId,
                    productName = it.productName,
                    productImage = "$resBaseURL/${it.image}",
                    productSKU = "${it.productName}-${it.unitNumber}X${it.quantity}${it.units}",
                    packageId = it.packageId ?: -1,
                    acceptedQuantity = it.offeredQuantity ?: 0,
                    readReceipt = it.readReceipt == 1,
                    statusUpdationTime = it.statusUpdationTime,
                    productClass = it.productClass ?: ""
                )
            }
        }
    }

    suspend fun map(response: RequestDetail, resBaseURL: String): ProductRequestDetail {
        return withContext(Dispatchers.Default) {
            // Every property is a getter that reads response each time it is accessed, so defaults
            // and strings are worked out on access rather than inside this withContext block.
            object : ProductRequestDetail {

                override val acceptedQuantity: Int
                    get() = response.offeredQuantity ?: 0

                /**
                 * When missing, basicPrice and convertUnit default to 1f, while bulkDiscount,
                 * netSellingPrice and loyaltyDiscountValue default to 0f.
                 */
                override val basicPrice: Float
                    get() = response.price ?: 1f

                override val bulkDiscount: Float
                    get() = response.bulkDiscount ?: 0f

                override val companyName: String
                    get() = response.productCompany

                override val convertUnit: Float
                    get() = response.convertUnit ?: 1f

                override val netSellingPrice: Float
                    get() = response.netSellingPrice ?: 0f

                override val packageId: Int
                    get() = response.packageId

                override val productClass: String
                    get() = response.productClass ?: ""

                override val productImage: String
                    get() = "$resBaseURL/${response.image}"

                /**
                 * Uses the same name-unitNumberXquantityunits pattern as the list mapper, so
                 * "Rice", 2, 5 and "kg" give "Rice-2X5kg".
                 */
                override val productSKU: String
                    get() = "${response.productName}-${response.unitNumber}X${response.quantity}${response.units}"

                override val productUnit: String
                    get() = response.productUnit

                override val requestId: Int
                    get() = response.requestId

                override val skuQuantity: Int
                    get() = response.quantity

                override val statusUpdationTime: String
                    get() = response.statusUpdationTime

                /**
                 * A missing tax is reported as 0, the same default used for threshold.
                 */
                override val tax: Int
                    get() = response.tax ?: 0

                override val threshold: Int
                    get() = response.threshold ?: 0

                override val unitNumber: Int
                    get() = response.unitNumber

                override val loyaltyDiscountValue: Float
                    get() = response.loyaltyDiscount ?: 0f

            }
        }
    }
}
