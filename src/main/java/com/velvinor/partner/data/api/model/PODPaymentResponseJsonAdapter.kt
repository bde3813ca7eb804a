/*
 * Converts between PODPaymentResponse and a JSON object with keys "method", "is_visible" and
 * "is_usable", using Moshi. fromJson collects each known key's value into a nullable local and
 * skips unknown keys. It builds the result only when all three keys were present and non-null. One
 * string adapter and one boolean adapter, both fetched at construction, serve every field in both
 * directions.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PODPaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PODPaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("method", "is_visible", "is_usable")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "method")

    /**
     * The primitive boolean adapter is requested once and is reused for both is_visible and
     * is_usable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isVisible")

    override fun toString(): String = "GeneratedJsonAdapter(PODPaymentResponse)"

    override fun fromJson(reader: JsonReader): PODPaymentResponse {
        var method: String? = null
        var isVisible: Boolean? = null
        var isUsable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value wins, because each branch only reassigns its
            // local.
            when (reader.selectName(options)) {
                0 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "method",
                    "method",
                    reader
                )

                1 -> isVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isVisible",
                    "is_visible",
                    reader
                )

                2 -> isUsable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isUsable",
                    "is_usable",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in this order, so an object that lacks both method and
        // is_usable fails on method first.
        method = method ?: throw Util.missingProperty("method", "method", reader)
        isVisible = isVisible ?: throw Util.missingProperty("isVisible", "is_visible", reader)
        isUsable = isUsable ?: throw Util.missingProperty("isUsable", "is_usable", reader)
        return PODPaymentResponse(method, isVisible, isUsable)
    }

    override fun toJson(writer: JsonWriter, value_: PODPaymentResponse?) {
        // A null value throws, so callers that may hold null need this adapter wrapped with
        // nullSafe().
        val nonNullValue = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, nonNullValue.method)
        writer.name("is_visible")
        booleanAdapter.toJson(writer, nonNullValue.isVisible)
        writer.name("is_usable")
        booleanAdapter.toJson(writer, nonNullValue.isUsable)
        writer.endObject()
    }
}
