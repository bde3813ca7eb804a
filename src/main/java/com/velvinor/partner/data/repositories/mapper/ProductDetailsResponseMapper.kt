/*
 * Turns a product-details API response, which must hold exactly one product, into one
 * ProductDetailsEntity for the database. The method checks the list size first, then the product's
 * name, company name and dispatch fields. Any failed check throws IllegalArgumentException through
 * require. The raw dispatch label is passed through ProductDispatchLabelMapping twice: once to get
 * the domain enum for the check, and once to get the database id that is stored.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ProductDetailsResponse
import com.velvinor.partner.data.database.entity.ProductDetailsEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.ProductDispatchLabelMapping
import com.velvinor.partner.domain.ProductDispatchLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ProductDetailsResponseMapper {

    /**
     * id and userId only appear in failure messages; the stored productId comes from the response
     * itself.
     */
    suspend fun map(response: ProductDetailsResponse, baseResUrl: String, id: Int, userId: Int): ProductDetailsEntity {
        return withContext(Dispatchers.Default) {
            val data = response.data
            // An empty list fails here and a list of two or more fails on the next line, so
            // first() below cannot throw.
            require(data.products.isNotEmpty()) { "Can not map ProductDetails with empty result! for the product id $id for user $userId" }
            require(data.products.size == 1) { "Can not map ProductDetails with multiple products! for the product id $id for user $userId" }

            val details = data.products.first()
            withContext(Dispatchers.Default) {
                val checkedResponse = requireNotNull(details)
                require(checkedResponse.name.isNotBlank()) { "Name must not be empty. Product id: $id" }
                require(checkedResponse.companyName.isNotBlank()) { "Company name must not be empty. Product id: $id for user $userId" }
                val dispatchLabel = ProductDispatchLabelMapping.getDomainFromApi(checkedResponse.dispatchLabel)
                // Only WITHIN_DAYS needs a nonzero upper day; any other label passes with
                // dispatchToDay at 0.
                if (dispatchLabel == ProductDispatchLabel.WITHIN_DAYS) {
                    require(checkedResponse.dispatchToDay != 0) { "Product dispatch_label is '$dispatchLabel', but 'dispatch_to_day' is 0. Product id: $id for user $userId" }
                }

                // Null technicalName and description are stored as empty strings. For imagePath,
                // null or blank is stored as null, and any other value is joined with a slash, so
                // "img/a.png" becomes "$baseResUrl/img/a.png".
                ProductDetailsEntity(
                    productId = checkedResponse.id,
                    name = checkedResponse.name,
                    technicalName = checkedResponse.technicalName.orEmpty(),
                    companyName = checkedResponse.companyName,
                    description = checkedResponse.description.orEmpty(),
                    unit = checkedResponse.unit,
                    imagePath = checkedResponse.imagePath?.takeIf { imagePath ->
                        imagePath.isNotBlank()
                    }?.let { imagePath ->
                        "$baseResUrl/$imagePath"
                    },
                    goodsAndServiceTax = checkedResponse.goodsAndServiceTax,
                    discountRate = checkedResponse.discountRate,
                    discountPerUnitInInr = checkedResponse.discountPerUnitInInr,
                    categoryDiscount = checkedResponse.categoryDiscount,
                    quantityBought = checkedResponse.quantityBought,
                    quantityLimit = checkedResponse.quantityLimit,
                    dispatchLabelId = ProductDispatchLabelMapping.getDatabaseFromApi(checkedResponse.dispatchLabel),
                    dispatchFromDay = checkedResponse.dispatchFromDay,
                    dispatchToDay = checkedResponse.dispatchToDay,
                    productDescription = checkedResponse.productDescription

                )
            }
        }
    }

}
