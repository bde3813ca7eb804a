/*
 * Reads and writes Data as a JSON object with the keys closing_balance and vendor, using boxed
 * Float and Boolean adapters so that a JSON null maps to a Kotlin null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    val options: JsonReader.Options = JsonReader.Options.of("closing_balance", "vendor")

    /**
     * javaObjectType requests the boxed type, whose adapter reads and writes null.
     */
    val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "closingBalance")
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVendor")

    override fun fromJson(reader: JsonReader): Data {
        // Both start as null, so an absent key yields a null property and no missing-property
        // error is raised; a repeated key keeps its last value.
        var closingBalance: Float? = null
        var isVendor: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> closingBalance = nullableFloatAdapter.fromJson(reader)
                1 -> isVendor = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return Data(closingBalance, isVendor)
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        // Only the Data value itself must be non-null; its fields may be null and are passed to
        // the nullable adapters unchanged.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("closing_balance")
        nullableFloatAdapter.toJson(writer, value.closingBalance)
        writer.name("vendor")
        nullableBooleanAdapter.toJson(writer, value.isVendor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Data)"
}
