/*
 * Turns one product search result into a ProductSearchEntity tagged with the query that produced
 * it, working on Dispatchers.Default. The API dispatch label is resolved twice. It is mapped once
 * to its domain value for a consistency check and once to a database id for storage. When the row
 * is built for a suggestion, the display name can include the technical name.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ProductSearchResponse
import com.velvinor.partner.data.database.entity.ProductSearchEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.ProductDispatchLabelMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDatabaseFromApi
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDomainFromApi
import com.velvinor.partner.domain.ProductDispatchLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ProductSearchResponseMapper {

    suspend fun map(
            response: ProductSearchResponse,
            forSuggestion: Boolean,
            query: String,
            baseUrl: String
    ): ProductSearchEntity = withContext(Dispatchers.Default) {
        require(response.name.isNotBlank()) { "Name must not be empty." }
        require(response.companyName.isNotBlank()) { "Company name must not be empty." }
        // This domain value is used only for the check below; the stored dispatchLabelId comes
        // from a separate getDatabaseFromApi lookup.
        val dispatchLabel: ProductDispatchLabel =
                ProductDispatchLabelMapping.values.getDomainFromApi(response.dispatchLabel)
        // A WITHIN_DAYS label requires a nonzero upper day bound, so WITHIN_DAYS with
        // dispatchToDay 0 throws, while every other label accepts 0.
        require(
                dispatchLabel != ProductDispatchLabel.WITHIN_DAYS || response.dispatchToDay != 0
        ) {
            "Product dispatch_label is '$dispatchLabel', but 'dispatch_to_day' is 0."
        }
        ProductSearchEntity(
                productId = response.id,
                query = query,
                name = when {
                    // Only suggestion rows with a non-blank technical name get the combined form,
                    // so name "Urea" with technical name "N46" becomes "Urea (N46)"; search rows
                    // always keep the plain name.
                    forSuggestion && response.technicalName.isNotBlank() ->
                        "${response.name} (${response.technicalName})"
                    else -> response.name
                },
                rank = response.rank ?: 0,
                companyName = response.companyName,
                unit = response.unit,
                imagePath = response.imagePath?.takeIf { it.isNotBlank() }?.let { "$baseUrl/$it" },
                minBaseUnitPriceInclusiveGst = response.minBaseUnitPriceIncGst,
                minBaseUnitPriceInclusiveDiscountInclusiveGst = response.minBaseUnitPriceIncDiscountInclusiveGst,
                minBaseUnitPriceExclusiveGst = response.minBaseUnitPriceExclusiveGst,
                dispatchLabelId = ProductDispatchLabelMapping.values.getDatabaseFromApi(response.dispatchLabel),
                dispatchFromDay = response.dispatchFromDay,
                dispatchToDay = response.dispatchToDay
        )
    }
}
