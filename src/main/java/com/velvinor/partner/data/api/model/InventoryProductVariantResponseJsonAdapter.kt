/*
 * Converts InventoryProductVariantResponse to and from a JSON object with seven required keys.
 * fromJson streams the object and matches each key by its position in options. It rejects an
 * explicit null at once and skips unknown keys. Only after endObject does it check that every
 * property was seen, and then it builds the response. toJson writes all seven keys in one fixed
 * order, so the order of keys in the output does not depend on the input. The four String
 * properties share one string adapter, while the Int, Double and Boolean properties each have
 * their own.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InventoryProductVariantResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InventoryProductVariantResponse>() {
    /**
     * selectName returns the position of the matched key in this list, so 0 is "id" and 6 is
     * "in_stock"; reordering the list means reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "retailer_id",
        "product_id", "product_variant_id", "description", "price", "in_stock")

    /**
     * Every String property uses this adapter, not only the one named here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "retailerProductVariantId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "retailerId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "price")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "inStock")

    override fun fromJson(reader: JsonReader): InventoryProductVariantResponse {
        // Each local stays null until its key is read, so a null left after endObject means the
        // key never appeared and is reported as missing rather than as null.
        var retailerProductVariantId: String? = null
        var retailerId: Int? = null
        var productId: String? = null
        var variantId: String? = null
        var quantity: String? = null
        var price: Double? = null
        var inStock: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    retailerProductVariantId = stringAdapter.fromJson(reader)
                    if (retailerProductVariantId == null) {
                        // A key that is present with a JSON null fails here, naming both the
                        // property and the JSON key, before the rest of the object is read.
                        throw Util.unexpectedNull("retailerProductVariantId", "id", reader)
                    }
                }
                1 -> {
                    retailerId = intAdapter.fromJson(reader)
                    if (retailerId == null) {
                        throw Util.unexpectedNull("retailerId", "retailer_id", reader)
                    }
                }
                2 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "product_id", reader)
                    }
                }
                3 -> {
                    variantId = stringAdapter.fromJson(reader)
                    if (variantId == null) {
                        throw Util.unexpectedNull("variantId", "product_variant_id", reader)
                    }
                }
                // The "description" key is stored in the quantity property.
                4 -> {
                    quantity = stringAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "description", reader)
                    }
                }
                5 -> {
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                6 -> {
                    inStock = booleanAdapter.fromJson(reader)
                    if (inStock == null) {
                        throw Util.unexpectedNull("inStock", "in_stock", reader)
                    }
                }
                -1 -> {
                    // selectName gives -1 for a name not in options, and both the name and the
                    // value must be consumed so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, because each branch overwrites its local.
        return InventoryProductVariantResponse(
            retailerProductVariantId = retailerProductVariantId ?: throw Util.missingProperty("retailerProductVariantId", "id", reader),
            retailerId = retailerId ?: throw Util.missingProperty("retailerId", "retailer_id", reader),
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            variantId = variantId ?: throw Util.missingProperty("variantId", "product_variant_id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "description", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            inStock = inStock ?: throw Util.missingProperty("inStock", "in_stock", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InventoryProductVariantResponse?) {
        // Only non-null values are accepted; a nullable adapter comes from wrapping this one with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.retailerProductVariantId)
        writer.name("retailer_id")
        intAdapter.toJson(writer, value.retailerId)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("product_variant_id")
        stringAdapter.toJson(writer, value.variantId)
        writer.name("description")
        stringAdapter.toJson(writer, value.quantity)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("in_stock")
        booleanAdapter.toJson(writer, value.inStock)
        writer.endObject()
    }

    /**
     * 53 is the exact length of the result: 21 characters for the prefix, 31 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("InventoryProductVariantResponse")
            .append(')')
    }
}
