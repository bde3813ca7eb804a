/*
 * Converts ProductRequestResponse to and from a JSON object using Moshi. The delegate adapters for
 * String, ProductRequestDataObject and nullable Int are resolved from Moshi in the constructor and
 * reused on every call. fromJson scans the object once, sends each recognised key to its adapter
 * and keeps the result in a local variable. After endObject it assembles the data class. toJson
 * refuses a null value and writes message, data and code in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductRequestResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductRequestResponse>() {

    /**
     * The positions in this table are the numbers returned by selectName: 0 is message, 1 is data,
     * 2 is code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "message")
    private val productRequestDataObjectAdapter:
        com.squareup.moshi.JsonAdapter<ProductRequestDataObject?> =
        moshi.adapter<ProductRequestDataObject?>(ProductRequestDataObject::class.java, emptySet(),
            "data")
    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProductRequestResponse")
        append(')') }

    override fun fromJson(reader: JsonReader): ProductRequestResponse {
        var message: String? = null
        var data: ProductRequestDataObject? = null
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names return -1, and their values are skipped whole, so extra server
            // fields do nothing; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for message or data fails right away, naming both the
                // Kotlin property and the JSON key.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                1 -> data = productRequestDataObjectAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data_", "data", reader)
                2 -> code = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that was never seen throws missingProperty here, whereas code may stay
        // null without error.
        return ProductRequestResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductRequestResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        productRequestDataObjectAdapter.toJson(writer, value.data)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
