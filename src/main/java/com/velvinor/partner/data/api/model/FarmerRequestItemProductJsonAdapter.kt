/*
 * Converts FarmerRequestItemProduct to and from a JSON object with the string keys id and name.
 * Unknown keys are skipped. fromJson throws if either value is null or missing, and toJson writes
 * id first and then name.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FarmerRequestItemProductJsonAdapter(moshi: Moshi) : JsonAdapter<FarmerRequestItemProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * Both properties are Strings, so this single adapter serves id and name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(FarmerRequestItemProduct)"

    override fun fromJson(reader: JsonReader): FarmerRequestItemProduct {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null id throws here, and if id repeats, the later value replaces the
                    // earlier one.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws at this point. For example, an object holding only id
        // fails on name.
        return FarmerRequestItemProduct(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FarmerRequestItemProduct?) {
        // A null product is rejected instead of being written as JSON null.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
