/*
 * Converts between PODPaymentMethodResponse and a JSON object with keys "message", "data" and
 * "code", using Moshi. The three field adapters are fetched once from the Moshi instance passed in
 * and then reused on every call. fromJson reads the keys in whatever order they arrive, passes
 * each value to its field's adapter, and requires message and data once the object ends. toJson
 * writes the three keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PODPaymentMethodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PODPaymentMethodResponse>() {
    /**
     * selectName returns 0, 1 or 2 in this key order, so the when branches in fromJson must stay
     * in step with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "message")

    private val pODMethodResponseAdapter: JsonAdapter<PODMethodResponse> =
        moshi.adapter<PODMethodResponse>(PODMethodResponse::class.java, emptySet(), "data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(PODPaymentMethodResponse)"

    override fun fromJson(reader: JsonReader): PODPaymentMethodResponse {
        var message: String? = null
        var data: PODMethodResponse? = null
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for message or data fails here, while a key that never
                // appears is caught only after the loop.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader
                )

                1 -> data = pODMethodResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )

                // code may be null or absent, and in either case it stays null and is passed on as
                // null.
                2 -> code = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value to keep the reader aligned, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        message = message
            ?: throw Util.missingProperty("message", "message", reader)
        data = data ?: throw Util.missingProperty("data_", "data", reader)
        return PODPaymentMethodResponse(message, data, code)
    }

    override fun toJson(writer: JsonWriter, value_: PODPaymentMethodResponse?) {
        val nonNullValue = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, nonNullValue.message)
        writer.name("data")
        pODMethodResponseAdapter.toJson(writer, nonNullValue.data)
        writer.name("code")
        nullableIntAdapter.toJson(writer, nonNullValue.code)
        writer.endObject()
    }
}
