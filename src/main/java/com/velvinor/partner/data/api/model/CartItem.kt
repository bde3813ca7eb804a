/*
 * Describes one cart line as the server returns it, with each JSON key mapped to a Kotlin property
 * by Moshi. A line carries pricing, discount, tax, dispatch-window, stock and change-tracking
 * data.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter for this class. A JSON key that is missing or null for a
 * non-null property makes parsing fail. Only the properties typed with ? may be absent or null.
 * The flags for stock and restriction are read as Int values, while the change and request flags
 * are read as Boolean.
 */
@JsonClass(generateAdapter = true)
data class CartItem(
    @Json(name = "cart_item_id")
    val cartItemId: Int,
    @Json(name = "product_id")
    val productId: Int,
    @Json(name = "package_id")
    val packageId: Int,
    @Json(name = "initial_quantity")
    val initialQuantity: Int,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "status")
    val status: String,
    @Json(name = "package_price")
    val packagePrice: Float,
    @Json(name = "product_name")
    val productName: String,
    @Json(name = "discount_rate")
    val discountRate: Float,
    @Json(name = "discount_per_unit_in_inr")
    val discountPerUnitINR: Float,
    @Json(name = "quantity_limit")
    val quantityLimit: Float,
    @Json(name = "quantity_bought")
    val quantityBought: Float,
    @Json(name = "tax")
    val tax: Float,
    @Json(name = "dispatch_label")
    val dispatchLabel: String,
    @Json(name = "dispatch_from_day")
    val dispatchFromDay: Int,
    @Json(name = "dispatch_to_day")
    val dispatchToDay: Int,
    @Json(name = "is_in_stock")
    val isInStock: Int,
    @Json(name = "is_restricted")
    val isRestricted: Int,
    @Json(name = "is_changed")
    val isChanged: Boolean,
    @Json(name = "changed_values")
    val changedValues: ChangedValues?,
    @Json(name = "pic_path")
    val imagePath: String?,
    @Json(name = "company_name")
    val companyName: String,
    @Json(name = "date_abandoned")
    val dateAbandoned: String?,
    @Json(name = "abandoned_by")
    val abandonedBy: String?,
    @Json(name = "convert_unit")
    val convertUnit: Float,
    @Json(name = "unit_no")
    val unitNumber: Int,
    @Json(name = "units")
    val units: String,
    @Json(name = "sku")
    val sku: String,
    @Json(name = "base_unit")
    val baseUnit: String,
    @Json(name = "base_unit_price_inclusive_gst")
    val baseUnitPriceInclusiveGST: Float,
    @Json(name = "initial_discount_value")
    val initialDiscountValue: Float,
    @Json(name = "is_request")
    val isRequest: Boolean?,
    @Json(name = "warehouse_available_for_sale_stock")
    val wareHouseStock: Int?,
    @Json(name = "product_classification")
    val productClass: String?,
)
