/*
 * Converts JSON objects to and from CartItemRequest with Moshi, passing each field to an Int or
 * String adapter fetched once from the supplied Moshi instance. Reading matches keys against a
 * fixed name table, skips unknown keys, and fails on a null or absent field. Writing emits
 * quantity and then status.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartItemRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartItemRequest>() {
    /**
     * The order sets the indices that selectName returns: 0 for quantity and 1 for status, with -1
     * for any other key; the branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    override fun fromJson(reader: JsonReader): CartItemRequest {
        var quantity: Int? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, with the field and the reader path in the error,
                // instead of leaving quantity unset.
                0 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                        "quantity", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both halves of the unknown pair are dropped, so
                    // {"quantity":2,"note":"x","status":"a"} still reads as quantity 2, status
                    // "a".
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key read zero times is still null and fails in missingProperty; a repeated key keeps
        // its last value, since each match overwrites the variable.
        return CartItemRequest(
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartItemRequest?) {
        if (value == null) {
            // Only non-null values can be written; wrapping with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * The 40 is only the builder's initial capacity, not a size limit.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CartItemRequest").append(')')
    }
}
