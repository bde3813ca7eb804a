/*
 * Reads and writes CartItems JSON through one shared Int adapter, mapping package_id to packageId
 * and quantity to quantity. Parsing loops over the object's keys, keeps the last value seen for
 * each known key, and skips all other keys. After the object closes, it requires both fields.
 * Writing always emits package_id and then quantity.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartItemsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartItems>() {
    private val options: JsonReader.Options = JsonReader.Options.of("package_id", "quantity")

    /**
     * This one adapter serves both integer fields; "packageId" is only the label given at lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "packageId")

    override fun fromJson(reader: JsonReader): CartItems {
        var packageId: Int? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 matches the first entry of options, so keys must match "package_id"
                // exactly; "packageId" in JSON would be skipped as unknown.
                0 -> packageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageId",
                        "package_id", reader)
                1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                        "quantity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"package_id":5} reaches here with quantity still null and throws missingProperty for
        // quantity.
        return CartItems(
            packageId = packageId ?: throw Util.missingProperty("packageId", "package_id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartItems?) {
        // This adapter does not write null; callers that need null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("package_id")
        intAdapter.toJson(writer, value.packageId)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    /**
     * The 38 sizes the builder's buffer and has no effect on the result.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CartItems").append(')')
    }
}
