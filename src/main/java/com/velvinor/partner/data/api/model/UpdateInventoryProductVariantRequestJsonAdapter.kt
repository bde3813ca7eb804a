/*
 * Converts UpdateInventoryProductVariantRequest to and from a JSON object with price and in_stock.
 * fromJson reads the keys in any order into nullable locals and skips unknown keys. Only after the
 * closing brace does it check that both keys were present. toJson writes price first, then
 * in_stock.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateInventoryProductVariantRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateInventoryProductVariantRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("price", "in_stock")

    /**
     * An integer in the JSON, such as 12, is read through this adapter as 12.0.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "price")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "inStock")

    override fun fromJson(reader: JsonReader): UpdateInventoryProductVariantRequest {
        var price: Double? = null
        var inStock: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If price appears twice, the later value replaces the earlier one.
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }

                1 -> {
                    inStock = booleanAdapter.fromJson(reader)
                    // The same null rule applies as for price, so {"in_stock":null} throws a
                    // JsonDataException naming inStock and in_stock.
                    if (inStock == null) {
                        throw Util.unexpectedNull("inStock", "in_stock", reader)
                    }
                }

                -1 -> {
                    // Unknown keys are discarded, so {"price":9.5,"in_stock":true,"sku":"a"}
                    // decodes to price 9.5 and inStock true.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails the read. Arguments are evaluated left to right, so price is checked
        // first and {} reports price as the missing property.
        return UpdateInventoryProductVariantRequest(
            price ?: throw Util.missingProperty("price", "price", reader),
            inStock ?: throw Util.missingProperty("inStock", "in_stock", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateInventoryProductVariantRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        // Writing goes through the double adapter, which refuses NaN or infinite values unless the
        // writer is lenient.
        doubleAdapter.toJson(writer, value.price)

        writer.name("in_stock")
        booleanAdapter.toJson(writer, value.inStock)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateInventoryProductVariantRequest)"
    }
}
