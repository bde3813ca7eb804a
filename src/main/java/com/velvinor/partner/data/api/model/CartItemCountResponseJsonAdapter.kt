/*
 * Turns a cart-count JSON object into a CartItemCountResponse and writes one back out, handing
 * each field to a Moshi adapter obtained once at construction. When reading, the adapter collects
 * fields in any order, skips unknown keys, and checks for missing required keys only after the
 * object is closed.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartItemCountResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemCountResponse>() {
    /**
     * The order of these names sets the indices that selectName returns below, so 0 is message, 1
     * is data and 2 is code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "message"
    )
    private val countDataAdapter = moshi.adapter<CountData>(
        CountData::class.java,
        emptySet(), "countData"
    )

    /**
     * Using the boxed Integer type lets this adapter yield null for code instead of failing.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "code"
    )
    override fun fromJson(reader: JsonReader): CartItemCountResponse {
        var message: String? = null
        var countData: CountData? = null
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the key matched none of the option names.
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> countData = countDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countData", "data", reader)
                // A null or absent code is accepted and left as null.
                2 -> code = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared reaches this point still null and fails as a missing property.
        // An explicit JSON null fails earlier, inside the loop, as an unexpected null.
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }
        if (countData == null) {
            throw Util.missingProperty("countData", "data", reader)
        }

        return CartItemCountResponse(
            message = message,
            countData = countData,
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value: CartItemCountResponse?) {
        if (value == null) {
            // A null value can only be written if this adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        countDataAdapter.toJson(writer, value.countData)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartItemCountResponse)"
    }
}
