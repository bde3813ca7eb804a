/*
 * Converts a CartResponse to and from a JSON object with the keys "message", "code" and "data",
 * handing each value to a Moshi adapter built once in the constructor. Reading accepts the keys in
 * any order, skips unknown keys and requires a non-null message. Writing emits all three keys in a
 * fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * JSON adapter for [CartResponse].
 * Fields: message (String), code (Int?), data (CartResponseData?).
 */
class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {

    /**
     * selectName returns the index in this list (0 message, 1 code, 2 data), or -1 for any other
     * key, and the when in fromJson branches on that index.
     */
    val options: JsonReader.Options = JsonReader.Options.of("message", "code", "data")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")
    val nullableCartResponseDataAdapter: JsonAdapter<CartResponseData?> =
        moshi.adapter(CartResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CartResponse? {
        reader.beginObject()
        var message: String? = null
        var code: Int? = null
        var data: CartResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for message fails here, while an absent message key fails only after
                // the loop ends.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // Both code and data accept null, and if a key repeats, the last value wins.
                1 -> code = nullableIntAdapter.fromJson(reader)
                2 -> data = nullableCartResponseDataAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        if (message == null) throw Util.missingProperty("message", "message", reader)
        return CartResponse(message = message, code = code, data = data)
    }

    override fun toJson(writer: JsonWriter, value: CartResponse?) {
        val response: CartResponse = Objects.requireNonNull<CartResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, response.message)
        writer.name("code")
        // Whether a null code or data appears in the output depends on the writer's serializeNulls
        // setting, which by default drops the name together with the null.
        nullableIntAdapter.toJson(writer, response.code)
        writer.name("data")
        nullableCartResponseDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartResponse)"
}
