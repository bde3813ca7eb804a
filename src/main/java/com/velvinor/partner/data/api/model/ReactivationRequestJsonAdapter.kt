/*
 * Reads and writes ReactivationRequest as a JSON object keyed by log_payload and log_type. The
 * payload goes through a LogPayload adapter and the type through a String adapter, both taken from
 * the supplied Moshi instance. When reading, unknown keys are skipped, and a null or absent value
 * for either key throws. When writing, a null request throws.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReactivationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReactivationRequest>() {
    /**
     * selectName returns the index of a matched name in this list, so the order here must stay in
     * step with the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("log_payload",
        "log_type")

    private val logPayloadAdapter: JsonAdapter<LogPayload> = moshi.adapter(LogPayload::class.java,
        emptySet(), "logPayload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "logType")

    override fun fromJson(reader: JsonReader): ReactivationRequest {
        var logPayload: LogPayload? = null
        var logType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If the same key appears more than once, the later value replaces the earlier
                // one.
                0 -> logPayload = this.logPayloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logPayload", "log_payload", reader)
                1 -> logType = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("logType", "log_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties are required, so a key that never appeared in the object makes
        // missingProperty throw here, after the whole object has been consumed.
        return ReactivationRequest(
            logPayload = logPayload ?: throw Util.missingProperty("logPayload", "log_payload",
                reader),
            logType = logType ?: throw Util.missingProperty("logType", "log_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReactivationRequest?) {
        // Null is rejected rather than written as JSON null; a caller that needs null output wraps
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log_payload")
        this.logPayloadAdapter.toJson(writer, value.logPayload)
        writer.name("log_type")
        this.stringAdapter.toJson(writer, value.logType)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReactivationRequest").append(')')
    }
}
