/*
 * Reads and writes the response envelope with keys "code", "message" and "data", handing "data" to
 * the RequestResult adapter that Moshi resolves. fromJson accepts the three keys in any order and
 * rejects JSON null for each as it arrives. It checks for absence only after endObject. toJson
 * emits them in the fixed order code, message, data.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestedProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestedProductResponse>() {

    /**
     * selectName returns the position in this list, so the 0, 1 and 2 branches below must keep
     * matching this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val requestResultAdapter: JsonAdapter<RequestResult> =
        moshi.adapter(RequestResult::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): RequestedProductResponse {
        var code: Int? = null
        var message: String? = null
        // Named data_, which is also the property name reported in the errors below, while the
        // JSON key stays "data".
        var data_: RequestResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)

                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)

                2 -> data_ = requestResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects or arrays included, so
                    // unknown keys of any shape are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code": 200, "message": "ok"} with no "data" gets here and throws
        // missingProperty for data_.
        return RequestedProductResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestedProductResponse?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        requestResultAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RequestedProductResponse").append(')')
    }
}
