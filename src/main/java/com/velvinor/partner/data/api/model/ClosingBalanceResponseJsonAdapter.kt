/*
 * Reads and writes ClosingBalanceResponse as a JSON object with message, data and code keys.
 * fromJson collects each key into a nullable local and rejects an explicit null for message or
 * data at once. After the object ends it also rejects a missing message or data, while code may be
 * absent or null. toJson writes the three keys in a fixed order and hands data to the Moshi
 * adapter for Data.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ClosingBalanceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClosingBalanceResponse>() {
    /**
     * Indices 0–2 here select the branches in fromJson, so this order must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "message")

    private val dataAdapter: JsonAdapter<Data> =
        moshi.adapter<Data>(Data::class.java, emptySet(), "data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ClosingBalanceResponse {
        reader.beginObject()
        var message: String? = null
        var data_: Data? = null
        var code: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws JsonDataException naming both
                // the Kotlin property and the JSON key.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> data_ = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> code = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ClosingBalanceResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClosingBalanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    /**
     * Capacity 44 equals the length of the built string.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ClosingBalanceResponse").append(')')
    }
}
