/*
 * Reads and writes ProductRequestDetailResponse as a JSON object through Moshi. Each property is
 * delegated to an adapter looked up once from the Moshi instance when this adapter is built.
 * fromJson makes a single pass over the keys, matching each key to a slot in the options table and
 * storing its value in a local variable. The data class is built only after the object is closed.
 * message and data must come out non-null, while code may be null or left out. toJson emits
 * message, data and code in that fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductRequestDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductRequestDetailResponse>() {

    /**
     * The index order here is what the fromJson branches switch on: 0 is message, 1 is data, 2 is
     * code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "message"
        )
    private val productRequestDetailDataAdapter:
        com.squareup.moshi.JsonAdapter<ProductRequestDetailData?> =
        moshi.adapter<ProductRequestDetailData?>(
            ProductRequestDetailData::class.java,
            emptySet(),
            "data"
        )
    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProductRequestDetailResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProductRequestDetailResponse {
        var message: String? = null
        var data: ProductRequestDetailData? = null
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value replaces the earlier one; names not in options
            // give -1 and are discarded along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                1 -> data = productRequestDetailDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data_", "data", reader)
                // A JSON null for code is accepted and simply leaves the local null.
                2 -> code = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so a missing message or data throws
        // here rather than inside the loop.
        return ProductRequestDetailResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductRequestDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        productRequestDetailDataAdapter.toJson(writer, value.data)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
