/*
 * Converts FarmerRequestItem to and from a JSON object with the keys is_stock_confirmed, product
 * and quantity. fromJson fills nullable locals as keys arrive in any order and builds the item
 * only after the object ends. A key that is present but null throws unexpectedNull, and a key that
 * never appeared throws missingProperty, and both errors name the property and the JSON key. The
 * nested product object goes through the adapter Moshi supplies for FarmerRequestItemProduct.
 * toJson writes all three keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FarmerRequestItemJsonAdapter(moshi: Moshi) : JsonAdapter<FarmerRequestItem>() {
    /**
     * The index order here matches the when branches 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_stock_confirmed", "product", "quantity")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isStockConfirmed")

    private val farmerRequestItemProductAdapter: JsonAdapter<FarmerRequestItemProduct> =
        moshi.adapter(FarmerRequestItemProduct::class.java, emptySet(), "product")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")

    override fun toString(): String = "GeneratedJsonAdapter(FarmerRequestItem)"

    override fun fromJson(reader: JsonReader): FarmerRequestItem {
        // Null in these locals means the key has not been seen yet. That state is checked only
        // after the loop.
        var isStockConfirmed: Boolean? = null
        var product: FarmerRequestItemProduct? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The property is non-null, so a JSON null fails here at once, before the
                    // missing-key check.
                    isStockConfirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStockConfirmed",
                        "is_stock_confirmed", reader
                    )
                }
                1 -> {
                    product = farmerRequestItemProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
                        "product", reader
                    )
                }
                2 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
            }
        }
        reader.endObject()
        // Each absent key throws. For example, an object with product and quantity but without
        // is_stock_confirmed fails on isStockConfirmed.
        return FarmerRequestItem(
            isStockConfirmed = isStockConfirmed ?: throw Util.missingProperty("isStockConfirmed",
                "is_stock_confirmed", reader
            ),
            product = product ?: throw Util.missingProperty("product", "product", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FarmerRequestItem?) {
        // A null item is rejected instead of being written as JSON null.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("is_stock_confirmed")
        booleanAdapter.toJson(writer, value.isStockConfirmed)
        writer.name("product")
        farmerRequestItemProductAdapter.toJson(writer, value.product)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
