/*
 * Converts UpdateProductRequest to and from a JSON object with read_receipt, status and
 * reason_for_declining, all optional. fromJson starts every field at null, fills in those whose
 * keys appear and ignores the rest. As a result, a missing key and an explicit JSON null both give
 * null. toJson always names all three keys.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateProductRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateProductRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("read_receipt", "status", "reason_for_declining")

    /**
     * javaObjectType gives the boxed Boolean, so this adapter returns null for a JSON null instead
     * of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "readReceipt")

    /**
     * This one string adapter serves both status and reason_for_declining.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): UpdateProductRequest {
        var readReceipt: Boolean? = null
        var status: String? = null
        var reasonForDeclining: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are no null or presence checks here, so {} decodes to
                // UpdateProductRequest(null, null, null).
                0 -> readReceipt = nullableBooleanAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> reasonForDeclining = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateProductRequest(readReceipt, status, reasonForDeclining)
    }

    override fun toJson(writer: JsonWriter, value: UpdateProductRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("read_receipt")
        // A null field is written as a JSON null only when the writer's serializeNulls setting is
        // on; otherwise the key is left out.
        nullableBooleanAdapter.toJson(writer, value.readReceipt)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("reason_for_declining")
        nullableStringAdapter.toJson(writer, value.reasonForDeclining)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateProductRequest)"
    }
}
